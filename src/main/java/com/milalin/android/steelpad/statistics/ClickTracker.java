/*
 * Records click, search and page-stay events as rows in a local database table and hands them out
 * as one JSON array for upload. Every public track method funnels into save, which fills one
 * AppStatisticsEntity and saves it. getRecords reads every stored row, and clear deletes the whole
 * table.
 */
package com.milalin.android.steelpad.statistics;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击和页面停留统计：每条记录存入 AppStatistics 表，由首页上传
 */
public class ClickTracker {

    /**
     * Created lazily; getInstance is synchronized so that two threads cannot create two trackers.
     */
    private static ClickTracker instance;

    public static synchronized ClickTracker getInstance() {
        if (instance == null) {
            instance = new ClickTracker();
        }
        return instance;
    }

    /**
     * 广告点击：类型、广告id、点击时间
     */
    public void track(String type, String id, long time, String userId, String machineCode) {
        // A click has no duration, so start and end are both the click time, and the ad id goes
        // into recordId.
        save(time, time, id, type, "", "", "", "", "", "", userId, machineCode);
    }

    /**
     * 模块内的点击事件：模块、类型、来源
     */
    public void trackEvent(String moduleId, String type, String source, String userId, String machineCode) {
        long now = System.currentTimeMillis();
        save(now, now, "", type, moduleId, "", "", "", source, "", userId, machineCode);
    }

    /**
     * 搜索
     */
    public void trackSearch(String userId, String machineCode) {
        long now = System.currentTimeMillis();
        // A search event carries only the marker "search" in the function column; every other
        // column is empty.
        save(now, now, "", "", "", "", "", "", "", "search", userId, machineCode);
    }

    /**
     * 页面停留：从显示到隐藏的时间段
     */
    public void savePageRecord(long startTime, long endTime, String extraName, String extraType, String breedId,
                               String trackName, String extraId, String subType, String sourceKey,
                               String userId, String machineCode, String pageKey) {
        // Fields are stored under other names: extraId as recordId, extraType as type, pageKey as
        // moduleId, trackName as channelId, extraName as parentChannelId, sourceKey as source and
        // subType as function.
        save(startTime, endTime, extraId, extraType, pageKey, breedId, trackName, extraName, sourceKey, subType, userId, machineCode);
    }

    /**
     * 未上传的全部记录，json 数组
     */
    public String getRecords() {
        ModelAdapter<AppStatisticsEntity> adapter = FlowManager.getModelAdapter(AppStatisticsEntity.class);
        List<AppStatisticsEntity> records = new ArrayList<>();
        // A raw query over the adapter's table name loads every row, and each row is filled
        // through the model adapter.
        FlowCursor cursor = FlowManager.getWritableDatabaseForTable(AppStatisticsEntity.class)
                .rawQuery("SELECT * FROM " + adapter.getTableName(), null);
        try {
            while (cursor.moveToNext()) {
                AppStatisticsEntity record = adapter.newInstance();
                adapter.loadFromCursor(cursor, record);
                records.add(record);
            }
        } finally {
            // Closed in finally, so a failed row load does not leak the cursor.
            cursor.close();
        }
        // No rows gives an empty string rather than "[]"; otherwise Gson serializes the list with
        // one JSON object per row.
        return records.isEmpty() ? "" : new Gson().toJson(records);
    }

    /**
     * 上传成功后清空
     */
    public void clear() {
        // Deletes every row, including any row saved after getRecords ran.
        Delete.table(AppStatisticsEntity.class);
    }

    private void save(long startTime, long endTime, String id, String type, String moduleId, String breedId,
                      String channelId, String parentChannelId, String source, String function,
                      String userId, String machineCode) {
        // Every argument is stored as given; the callers pass empty strings for columns that an
        // event does not use.
        AppStatisticsEntity record = new AppStatisticsEntity();
        record.setStartTime(startTime);
        record.setEndTime(endTime);
        record.setRecordId(id);
        record.setType(type);
        record.setModuleId(moduleId);
        record.setBreedId(breedId);
        record.setChannelId(channelId);
        record.setParentChannelId(parentChannelId);
        record.setSource(source);
        record.setFunction(function);
        record.setUserId(userId);
        record.setMachineCode(machineCode);
        record.save();
    }
}
