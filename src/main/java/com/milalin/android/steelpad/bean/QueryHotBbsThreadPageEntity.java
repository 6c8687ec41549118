/*
 * Gson maps a response holding a hotBbsThreads array into a list of HotBbsThreadsEntity, each
 * carrying an id, title and highlight that are read back through StringUtils.nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class QueryHotBbsThreadPageEntity extends BaseEntity {

    @SerializedName("hotBbsThreads")
    private List<HotBbsThreadsEntity> hotBbsThreads;

    public List<HotBbsThreadsEntity> getHotBbsThreads() {
        // Can be null when the response omits the list; the getters of each thread still fall back
        // to nullToEmpty.
        return hotBbsThreads;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setHotBbsThreads(List<HotBbsThreadsEntity> hotBbsThreads) {
        this.hotBbsThreads = hotBbsThreads;
    }

    /**
     * Static nested with an implicit no-argument constructor, so Gson can instantiate it directly;
     * unlike several sibling entities, neither it nor the outer class implements Serializable.
     */
    public static class HotBbsThreadsEntity {

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("highlight")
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
