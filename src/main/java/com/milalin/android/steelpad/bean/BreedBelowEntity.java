/*
 * Models a response with a two-level list: data holds named groups, and each group's value list
 * holds items with name, id, subId, introduce, pic and an issub flag. Group getters return their
 * name and list raw, so either may be null, while item string getters pass through
 * StringUtils.nullToEmpty. DataBean and ValuesBean are non-static inner classes, so each instance
 * belongs to an instance of the class that encloses it.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class BreedBelowEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public class DataBean {

        private String name;

        private List<ValuesBean> value;

        /**
         * Returned raw, unlike the item getters, so a group name can be null.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ValuesBean> getValue() {
            return value;
        }

        public void setValue(List<ValuesBean> value) {
            this.value = value;
        }

        public class ValuesBean {
            private String name;
            private String id;
            private String subId;
            private String introduce;
            private String pic;
            private boolean issub;

            /**
             * The accessor is named issub rather than isIssub; it returns the stored flag
             * directly, which is false until set, as for any boolean field.
             */
            public boolean issub(){
                return issub;
            }

            public void setIssub(boolean issub){
                this.issub = issub;
            }

            public String getName() {
                return StringUtils.nullToEmpty(name);
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return StringUtils.nullToEmpty(id);
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSubId() {
                return StringUtils.nullToEmpty(subId);
            }

            public void setSubId(String subId) {
                this.subId = subId;
            }

            public String getIntroduce() {
                return StringUtils.nullToEmpty(introduce);
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getPic() {
                return StringUtils.nullToEmpty(pic);
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
