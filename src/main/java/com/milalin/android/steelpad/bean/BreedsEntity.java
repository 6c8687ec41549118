/*
 * Models a three-level selectable tree in which BreedsEntity holds SonEntity children and
 * SonEntity holds SonsEntity children, each level bound from a "son" key and each node carrying an
 * id, a name and a check flag bound from "check". All three types are static nested or top-level
 * and Serializable, so nodes can be built and serialized without an enclosing instance. Check
 * flags are independent per node: setting a parent's flag changes none of its children, so any
 * cascading selection has to walk the son lists itself.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class BreedsEntity implements Serializable{

    /**
     * Starts false, but because "check" is also a JSON key, a response that carries it sets the
     * value.
     */
    @SerializedName("check")
    private boolean check = false;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("son")
    private List<SonEntity> son;

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return StringUtils.nullToEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list, which is null for a node whose key was absent, so callers that
     * iterate it must check first.
     */
    public List<SonEntity> getSon() {
        return son;
    }

    public void setSon(List<SonEntity> son) {
        this.son = son;
    }

    public static class SonEntity implements Serializable {
        @SerializedName("check")
        private boolean check = false;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("son")
        private List<SonsEntity> son;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Follows the same rule as the top-level son list: the stored reference is returned and
         * may be null.
         */
        public List<SonsEntity> getSon() {
            return son;
        }

        public void setSon(List<SonsEntity> son) {
            this.son = son;
        }

        /**
         * Leaf level: SonsEntity has no son list, so the tree stops at depth three.
         */
        public static class SonsEntity implements Serializable{
            @SerializedName("check")
            private boolean check = false;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;

            public String getId() {
                return StringUtils.nullToEmpty(id);
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return StringUtils.nullToEmpty(name);
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
