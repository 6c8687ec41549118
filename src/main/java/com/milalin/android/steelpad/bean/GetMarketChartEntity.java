/*
 * Models a chart response as a spec string and a list of date/price points bound from the "datas"
 * array, with string getters passed through StringUtils.nullToEmpty and getDatas returning the
 * list field as is, which stays null until it is set or parsed.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class GetMarketChartEntity extends BaseEntity {

    @SerializedName("spec")
    private String spec;
    @SerializedName("datas")
    private List<DatasEntity> datas;


    public String getSpec() {
        return StringUtils.nullToEmpty(spec);
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public List<DatasEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasEntity> datas) {
        this.datas = datas;
    }

    /**
     * Static, so each point can be built without an enclosing GetMarketChartEntity; date and price
     * both stay strings, which leaves any date or number parsing to the caller.
     */
    public static class DatasEntity {

        @SerializedName("date")
        private String date;
        @SerializedName("price")
        private String price;

        public String getPrice() {
            return StringUtils.nullToEmpty(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDate() {
            return StringUtils.nullToEmpty(date);
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
