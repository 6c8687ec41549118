/*
 * Holds a list of sections read from JSON, each with id, title and subjectId strings and a list of
 * ArticlesEntity. The outer class and SectionsBean both implement Serializable, so the whole tree
 * can go through Java serialization as long as every object it reaches is serializable too. Lists
 * are stored and returned by reference and are null when their key is absent.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class SectionsEntity extends BaseEntity implements Serializable {

    @SerializedName("sections")
    private List<SectionsBean> sections;

    public List<SectionsBean> getSections() {
        return sections;
    }

    public void setSections(List<SectionsBean> sections) {
        this.sections = sections;
    }

    public static class SectionsBean implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("subjectId")
        private String subjectId;
        @SerializedName("articles")
        private List<ArticlesEntity> articles;

        /**
         * Returns the articles list itself; it is null when the key was absent and empty for an
         * empty array.
         */
        public List<ArticlesEntity> getArticles() {
            return articles;
        }

        public void setArticles(List<ArticlesEntity> articles) {
            this.articles = articles;
        }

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

        public String getSubjectId() {
            return StringUtils.nullToEmpty(subjectId);
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }
    }
}
