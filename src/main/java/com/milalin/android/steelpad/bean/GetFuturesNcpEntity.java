/*
 * Gson model of futures quotes: the keys array becomes a list of Key, each holding a name, a
 * price, a raise and a percent. Every getter on Key passes its field through
 * StringUtils.nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class GetFuturesNcpEntity extends BaseEntity {

    @SerializedName("keys")
    private List<Key> keys;

    public List<Key> getKeys() {
        return keys;
    }

    /**
     * One futures quote.
     */
    public static class Key {

        @SerializedName("name")
        private String name;
        /**
         * price, raise and percent are kept as strings, so their sign or numeric value needs
         * parsing by the caller.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("raise")
        private String raise;
        @SerializedName("percent")
        private String percent;

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public String getPrice() {
            return StringUtils.nullToEmpty(price);
        }

        public String getRaise() {
            return StringUtils.nullToEmpty(raise);
        }

        public String getPercent() {
            return StringUtils.nullToEmpty(percent);
        }
    }
}
