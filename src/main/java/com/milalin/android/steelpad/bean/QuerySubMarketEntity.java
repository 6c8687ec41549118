/*
 * Gson maps a response with a numeric tableId, a tableName string and an options list of
 * OptionsBean, each holding a status and a code read through nullToEmpty.
 */
package com.milalin.android.steelpad.bean;

import com.google.gson.annotations.SerializedName;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class QuerySubMarketEntity extends BaseEntity {

    /**
     * tableId is a primitive int, so it reads back as 0 rather than null when the key is missing,
     * and a non-numeric value makes deserialization fail.
     */
    @SerializedName("tableId")
    private int tableId;
    @SerializedName("tableName")
    private String tableName;
    @SerializedName("options")
    private List<OptionsBean> options;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getTableName() {
        return StringUtils.nullToEmpty(tableName);
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Returns the stored list, or null if the key was absent.
     */
    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public static class OptionsBean {

        @SerializedName("status")
        private String status;
        @SerializedName("code")
        private String code;

        public String getStatus() {
            return StringUtils.nullToEmpty(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCode() {
            return StringUtils.nullToEmpty(code);
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
