/*
 * Plain holder for one index entry: the setters fill the values one by one and the getters read
 * them back unchanged. Every field is a String, and nothing here parses or formats a number.
 */
package com.milalin.android.steelpad.bean;

/**
 * 品种首页左右两侧指数轮播的一条指数。
 */
public class BreedIndexBean {

    /**
     * breedId is only set in this class, through setBreedId.
     */
    private String breedId;
    private String name;
    private String alias;
    /**
     * value, raise and percent stay as the strings received, so any arithmetic or sign check needs
     * parsing by the caller.
     */
    private String value;
    private String raise;
    private String percent;
    private String url;

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRaise() {
        return raise;
    }

    public void setRaise(String raise) {
        this.raise = raise;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
