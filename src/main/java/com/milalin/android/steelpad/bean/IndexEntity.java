/*
 * Models the home page payload: two url strings, notice strings and a message count, a module
 * list, an article list, and a subBreeds list whose entries nest indicator rows, channels and
 * adverts. Gson fills each field by its @SerializedName key. The nested classes are static, so
 * Gson can create them without an enclosing IndexEntity instance.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

/**
 * Home page payload; string getters fall back through nullToEmpty, while every list getter returns the
 * parsed list, possibly null.
 */
public class IndexEntity extends BaseEntity{


    /**
     * Both url strings come back through nullToEmpty, so a caller that builds a link from an
     * absent value gets the fallback text rather than null.
     */
    @SerializedName("gySupplyUrl")
    private String gySupplyUrl;
    @SerializedName("domainUrl")
    private String domainUrl;


    /**
     * Notice values are kept as Strings, not booleans. The getters return them unchanged apart
     * from the nullToEmpty fallback and leave interpretation to the caller.
     */
    @SerializedName("smsNotice")
    private String smsNotice;
    @SerializedName("communityNotice")
    private String communityNotice;
    @SerializedName("myInfoNotice")
    private String myInfoNotice;
    /**
     * smsNum is a String, so showing or comparing it as a count needs a parse at the call site.
     */
    @SerializedName("smsNum")
    private String smsNum;


    /**
     * Holds the module entries. getModule returns this list itself, which is null when the key is
     * absent.
     */
    @SerializedName("module")
    private List<ModuleBean> module;

    public String getGySupplyUrl() {
        return StringUtils.nullToEmpty(gySupplyUrl);
    }

    public void setGySupplyUrl(String gySupplyUrl) {
        this.gySupplyUrl = gySupplyUrl;
    }

    public String getDomainUrl() {
        return StringUtils.nullToEmpty(domainUrl);
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public String getSmsNotice() {
        return StringUtils.nullToEmpty(smsNotice);
    }

    public void setSmsNotice(String smsNotice) {
        this.smsNotice = smsNotice;
    }

    public String getCommunityNotice() {
        return StringUtils.nullToEmpty(communityNotice);
    }

    public void setCommunityNotice(String communityNotice) {
        this.communityNotice = communityNotice;
    }

    public String getMyInfoNotice() {
        return StringUtils.nullToEmpty(myInfoNotice);
    }

    public void setMyInfoNotice(String myInfoNotice) {
        this.myInfoNotice = myInfoNotice;
    }

    public String getSmsNum() {
        return StringUtils.nullToEmpty(smsNum);
    }

    public void setSmsNum(String smsNum) {
        this.smsNum = smsNum;
    }

    public List<ModuleBean> getModule() {
        return module;
    }

    public void setModule(List<ModuleBean> module) {
        this.module = module;
    }

    /**
     * Declared after the accessors above. Gson binds by key, so this placement has no effect on
     * parsing.
     */
    @SerializedName("articles")
    private List<ArticlesEntity> articles;
    /**
     * Each sub-breed carries its own nested lists, so a caller walking subBreeds must null-check
     * at two levels: this list, and each entry's xpics, channels and adv.
     */
    @SerializedName("subBreeds")
    private List<SubBreedsBean> subBreeds;

    public List<ArticlesEntity> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticlesEntity> articles) {
        this.articles = articles;
    }

    public List<SubBreedsBean> getSubBreeds() {
        return subBreeds;
    }

    public void setSubBreeds(List<SubBreedsBean> subBreeds) {
        this.subBreeds = subBreeds;
    }



    /**
     * One home module entry; string getters fall back through nullToEmpty.
     */
    public static class ModuleBean {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("ico")
        private String ico;

       /**
        * The JSON key is "notice", yet it is exposed through getFroum and setFroum. Gson reads
        * fields directly, so the accessor names play no part in parsing, and a search for
        * getNotice finds nothing.
        */
       @SerializedName("notice")
        private String notice;

        public String getFroum() {
            return StringUtils.nullToEmpty(notice);
        }

        public void setFroum(String Froum) {
            this.notice = Froum;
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

        public String getIco() {
            return StringUtils.nullToEmpty(ico);
        }

        public void setIco(String ico) {
            this.ico = ico;
        }
    }

    /**
     * One sub-breed entry. Its text fields for icon, id, VIP flag, name and picture are each read
     * through nullToEmpty, and its three lists are returned as parsed.
     */
    public static class SubBreedsBean {
        @SerializedName("ico")
        private String ico;
        @SerializedName("id")
        private String id;
        /**
         * isVip is a String, so the caller decides which values count as true. The getter only
         * applies nullToEmpty.
         */
        @SerializedName("isVip")
        private String isVip;
        @SerializedName("name")
        private String name;


        /**
         * breedPic is returned through nullToEmpty like ico, so an absent picture yields that
         * fallback rather than null.
         */
        @SerializedName("breedPic")
        private String breedPic;
        @SerializedName("xpics")
        private List<XpicsBean> xpics;
        @SerializedName("channels")
        private List<ChannelsBean> channels;

        @SerializedName("adv")
        private List<AdvBean> adv;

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

        public String getIsVip() {
            return StringUtils.nullToEmpty(isVip);
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBreedPic() {
            return StringUtils.nullToEmpty(breedPic);
        }

        public void setBreedPic(String breedPic) {
            this.breedPic = breedPic;
        }

        public List<XpicsBean> getXpics() {
            return xpics;
        }

        public void setXpics(List<XpicsBean> xpics) {
            this.xpics = xpics;
        }

        public List<ChannelsBean> getChannels() {
            return channels;
        }

        public void setChannels(List<ChannelsBean> channels) {
            this.channels = channels;
        }

        public List<AdvBean> getAdv() {
            return adv;
        }

        public void setAdv(List<AdvBean> adv) {
            this.adv = adv;
        }


        /**
         * One advert item; all fields fall back through nullToEmpty, so an absent url yields that
         * fallback rather than null.
         */
        public static class AdvBean {
            /**
             * type is free text from the server. Nothing here restricts it to a fixed set of
             * values.
             */
            @SerializedName("type")
            private String type;
            @SerializedName("src")
            private String src;
            @SerializedName("url")
            private String url;
            @SerializedName("title")
            private String title;
            @SerializedName("id")
            private String id;

            public String getType() {
                return StringUtils.nullToEmpty(type);
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSrc() {
                return StringUtils.nullToEmpty(src);
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public String getUrl() {
                return StringUtils.nullToEmpty(url);
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return StringUtils.nullToEmpty(title);
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getId() {
                return StringUtils.nullToEmpty(id);
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Carries the same keys as GetXpicEntity.DatasBean except url, so both indicator row types
         * parse value, raise, name, percent and alias alike.
         */
        public static class XpicsBean {
            @SerializedName("value")
            private String value;
            @SerializedName("raise")
            private String raise;
            @SerializedName("name")
            private String name;

            /**
             * percent and raise stay Strings, so any numeric formatting or sign handling happens
             * in the caller.
             */
            @SerializedName("percent")
            private String percent;
            @SerializedName("alias")
            private String alias;


            public String getValue() {
                return StringUtils.nullToEmpty(value);
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getRaise() {
                return StringUtils.nullToEmpty(raise);
            }

            public void setRaise(String raise) {
                this.raise = raise;
            }

            public String getName() {
                return StringUtils.nullToEmpty(name);
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAlias() {
                return StringUtils.nullToEmpty(alias);
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }
            public String getPercent() {
                return StringUtils.nullToEmpty(percent);
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }
        }
    }
}
