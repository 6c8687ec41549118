/*
 * Models the home-screen response: three scalar strings plus three lists of nested items,
 * bottomAdvs, subBreeds and topAdvs. No field carries @SerializedName, so under Gson's default
 * naming each JSON key must match its Java field name exactly, and renaming a field changes the
 * key it reads. Every String getter, in the outer class and in all three nested classes, goes
 * through StringUtils.nullToEmpty. The three list getters return the stored list, which is null
 * when its key is missing.
 */
package com.milalin.android.steelpad.bean;

import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class MainEntity extends BaseEntity{
    private String bottomChannelId;
    /**
     * isNotice and smsNum are kept as strings; parse smsNum before using it as a number.
     */
    private String isNotice;
    private String smsNum;
    private List<BottomAdvsEntity> bottomAdvs;
    private List<SubBreedsEntity> subBreeds;
    private List<TopAdvsEntity> topAdvs;

    public String getBottomChannelId() {
        return StringUtils.nullToEmpty(bottomChannelId);
    }

    public void setBottomChannelId(String bottomChannelId) {
        this.bottomChannelId = bottomChannelId;
    }

    public String getIsNotice() {
        return StringUtils.nullToEmpty(isNotice);
    }

    public void setIsNotice(String isNotice) {
        this.isNotice = isNotice;
    }

    public String getSmsNum() {
        return StringUtils.nullToEmpty(smsNum);
    }

    public void setSmsNum(String smsNum) {
        this.smsNum = smsNum;
    }

    /**
     * Returns the stored list without copying, so changes made through it alter this object; the
     * same holds for the other two list getters.
     */
    public List<BottomAdvsEntity> getBottomAdvs() {
        return bottomAdvs;
    }

    public void setBottomAdvs(List<BottomAdvsEntity> bottomAdvs) {
        this.bottomAdvs = bottomAdvs;
    }

    public List<SubBreedsEntity> getSubBreeds() {
        return subBreeds;
    }

    public void setSubBreeds(List<SubBreedsEntity> subBreeds) {
        this.subBreeds = subBreeds;
    }

    public List<TopAdvsEntity> getTopAdvs() {
        return topAdvs;
    }

    public void setTopAdvs(List<TopAdvsEntity> topAdvs) {
        this.topAdvs = topAdvs;
    }

    /**
     * BottomAdvsEntity and TopAdvsEntity declare the same six fields but are separate types, so a
     * change to one does not carry over to the other, and one cannot be passed where the other is
     * expected.
     */
    public static class BottomAdvsEntity {
        /**
         * id : 300
         * title : 广告2
         * needLogin : 2
         * link : 2
         */

        private String id;
        private String title;
        /**
         * pic and padPic are two independent image strings with their own getters; neither falls
         * back to the other when empty.
         */
        private String pic;
        private String padPic;
        /**
         * needLogin is text, as the sample value 2 shows, so callers compare strings rather than
         * test a boolean.
         */
        private String needLogin;
        private String link;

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

        public String getPic() {
            return StringUtils.nullToEmpty(pic);
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
        public String getPadPic() {
            return StringUtils.nullToEmpty(padPic);
        }

        public void setPadPic(String padPic) {
            this.padPic = padPic;
        }
        public String getNeedLogin() {
            return StringUtils.nullToEmpty(needLogin);
        }

        public void setNeedLogin(String needLogin) {
            this.needLogin = needLogin;
        }

        public String getLink() {
            return StringUtils.nullToEmpty(link);
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * One breed entry with id and name as in the sample above, plus an ico string that the sample
     * leaves out.
     */
    public static class SubBreedsEntity {
        /**
         * id : 25
         * name : 型钢
         */

        private String id;
        private String name;
        private String ico;

        public String getIco() {
            return StringUtils.nullToEmpty(ico);
        }

        public void setIco(String ico) {
            this.ico = ico;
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
    }

    /**
     * Same six fields as BottomAdvsEntity, filled from the topAdvs key instead. The field order
     * differs, but Gson matches by name, so order has no effect on decoding.
     */
    public static class TopAdvsEntity {
        /**
         * id : 300
         * title : 广告2
         * needLogin : 2
         * link : 2
         */

        private String id;
        private String title;
        private String pic;
        private String needLogin;
        private String padPic;
        private String link;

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

        public String getPic() {
            return StringUtils.nullToEmpty(pic);
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getNeedLogin() {
            return StringUtils.nullToEmpty(needLogin);
        }

        public void setNeedLogin(String needLogin) {
            this.needLogin = needLogin;
        }

        public String getPadPic() {
            return StringUtils.nullToEmpty(padPic);
        }

        public void setPadPic(String padPic) {
            this.padPic = padPic;
        }
        public String getLink() {
            return StringUtils.nullToEmpty(link);
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
