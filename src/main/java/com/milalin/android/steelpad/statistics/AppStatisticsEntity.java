/*
 * Models one statistics record as a DBFlow BaseModel: a time span given by start and end times,
 * plus string fields for record, module, breed and channel ids, type, source, function, user and
 * machine code. Each field has a getter and setter, and toString renders them all. No setter
 * checks its input, so endTime may be earlier than startTime and any string may be null.
 */
package com.milalin.android.steelpad.statistics;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class AppStatisticsEntity extends BaseModel {

    /**
     * Public and boxed, unlike the other fields, so it starts as null. No getter or setter is
     * declared for it.
     */
    public Long rowId;

    /**
     * Both times are raw longs with no unit or ordering enforced here, and both stay 0 until set.
     */
    long startTime;
    long endTime;

    /**
     * These fields are package-private, so classes in this package can read and write them
     * directly as well as through the accessors.
     */
    String recordId;
    String type;
    String moduleId;
    String breedId;
    String channelId;
    String parentChannelId;
    String source;
    String function;
    String userId;
    String machineCode;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getBreedId() {
        return breedId;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getParentChannelId() {
        return parentChannelId;
    }

    public void setParentChannelId(String parentChannelId) {
        this.parentChannelId = parentChannelId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    @Override
    public String toString() {
        // Prints recordId under the label id and function under fun, so the labels differ from the
        // field names. rowId is left out, and a null string prints as the word null.
        return "AppStatistics{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", id='" + recordId + '\'' +
                ", type='" + type + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", breedId='" + breedId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", parentChannelId='" + parentChannelId + '\'' +
                ", source='" + source + '\'' +
                ", fun='" + function + '\'' +
                ", userId='" + userId + '\'' +
                ", machineCode='" + machineCode + '\'' +
                '}';
    }
}
