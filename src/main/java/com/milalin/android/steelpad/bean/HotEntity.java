/*
 * Wraps a list of hot titles, each holding one title string read through StringUtils.nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class HotEntity extends BaseEntity{

    private List<HotTitleBean> hotTitle;

    public List<HotTitleBean> getHotTitle() {
        return hotTitle;
    }

    public void setHotTitle(List<HotTitleBean> hotTitle) {
        this.hotTitle = hotTitle;
    }

    public static class HotTitleBean {

        private String title;

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
