/*
 * Gson model of the breed home page: two independent lists, modules for the menu and
 * articleChannels for the tabs. Every string getter in both nested classes goes through
 * StringUtils.nullToEmpty, while the list getters return the fields as held, so either list can be
 * null.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Breed home page: menu modules and article channels.
 */
public class GetBreedIndexEntity extends BaseEntity {

    /**
     * The list keeps the JSON array order.
     */
    @SerializedName("modules")
    private List<Module> modules;
    /**
     * This is filled independently of modules, so either list can be present without the other.
     */
    @SerializedName("articleChannels")
    private List<ArticleChannel> articleChannels;

    public List<Module> getModules() {
        return modules;
    }

    public List<ArticleChannel> getArticleChannels() {
        return articleChannels;
    }

    /**
     * One breed menu entry.
     */
    public static class Module {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * type is kept as a string and is not checked against any set of values here.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("ico")
        private String ico;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public String getType() {
            return StringUtils.nullToEmpty(type);
        }

        public String getIco() {
            return StringUtils.nullToEmpty(ico);
        }
    }

    /**
     * One article channel tab.
     */
    public static class ArticleChannel {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * This is carried the same way as Module.type, as an unchecked string.
         */
        @SerializedName("type")
        private String type;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public String getType() {
            return StringUtils.nullToEmpty(type);
        }
    }
}
