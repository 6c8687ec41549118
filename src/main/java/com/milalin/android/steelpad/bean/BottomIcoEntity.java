/*
 * Gson model of the bottom-tab answer: the JSON key module fills a list of ModuleBean, and each
 * getter returns its string exactly as parsed.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the bottom-icon request: one module a bottom tab, in tab order, each with its name,
 * its icons (normal and chosen) and, for the tabs that show a web page, the page's url.
 */
public class BottomIcoEntity extends BaseEntity {

    /**
     * The JSON key is module. Gson leaves this null when the key is absent, so check it before
     * iterating.
     */
    @SerializedName("module")
    private List<ModuleBean> modules;

    public List<ModuleBean> getModules() {
        return modules;
    }

    /**
     * No getter here guards against null, so a tab without a url key reports null.
     */
    public static class ModuleBean {
        private String name;
        private String ico;
        private String icoChoose;
        private String url;

        public String getName() {
            return name;
        }

        public String getIco() {
            return ico;
        }

        public String getIcoChoose() {
            return icoChoose;
        }

        public String getUrl() {
            return url;
        }
    }
}
