/*
 * Holds a list of forum thread entries, each with id, title and highlight strings read through
 * nullToEmpty. The outer list getter returns the parsed list unchanged.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Function: 论坛热点
 */

public class HotForumEntity extends BaseEntity{

    private List<HotBbsThreadsBean> hotBbsThreads;

    public List<HotBbsThreadsBean> getHotBbsThreads() {
        return hotBbsThreads;
    }

    public void setHotBbsThreads(List<HotBbsThreadsBean> hotBbsThreads) {
        this.hotBbsThreads = hotBbsThreads;
    }

    public static class HotBbsThreadsBean {

        /**
         * These names double as JSON keys; getters fall back through nullToEmpty.
         */
        private String id;
        private String title;
        /**
         * highlight is a String, not a boolean, and is passed on as received apart from the
         * nullToEmpty fallback.
         */
        private String highlight;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHighlight() {
            return StringUtils.nullToEmpty(highlight);
        }

        public void setHighlight(String highlight) {
            this.highlight = highlight;
        }
    }
}
