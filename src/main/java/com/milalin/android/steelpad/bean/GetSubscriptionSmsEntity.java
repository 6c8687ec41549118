/*
 * Models a two-level subscription listing: the response holds a hasNotice string and a list of
 * SmsBean groups, each group being a title plus a list of PacksBean entries with ids, name, notice
 * flag and rights. String getters at all three levels pass through StringUtils.nullToEmpty, and
 * both list getters return the raw field, which stays null until set or parsed. Setters store
 * values and list references as given.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * 功能描述：获取订阅专辑
 */
public class GetSubscriptionSmsEntity extends BaseEntity {

    private String hasNotice;
    private List<SmsBean> sms;

    public String getHasNotice() {
        return StringUtils.nullToEmpty(hasNotice);
    }

    public void setHasNotice(String hasNotice) {
        this.hasNotice = hasNotice;
    }

    public List<SmsBean> getSms() {
        return sms;
    }

    public void setSms(List<SmsBean> sms) {
        this.sms = sms;
    }

    public static class SmsBean {

        private String title;

        private List<PacksBean> packs;

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<PacksBean> getPacks() {
            return packs;
        }

        public void setPacks(List<PacksBean> packs) {
            this.packs = packs;
        }

        /**
         * Nested static inside SmsBean, so code outside refers to it as
         * GetSubscriptionSmsEntity.SmsBean.PacksBean.
         */
        public static class PacksBean{

            private String id;
            private String subId;
            private String isNotice;
            private String name;
            private String rights;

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

            public String getIsNotice() {
                return StringUtils.nullToEmpty(isNotice);
            }

            public void setIsNotice(String isNotice) {
                this.isNotice = isNotice;
            }

            public String getName() {
                return StringUtils.nullToEmpty(name);
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRights() {
                return StringUtils.nullToEmpty(rights);
            }

            public void setRights(String rights) {
                this.rights = rights;
            }
        }
    }
}
