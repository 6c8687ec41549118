/*
 * Maps AppStatisticsEntity objects to and from the AppStatistics SQLite table for DBFlow. The
 * untyped overrides cast the model and forward to typed methods. Those methods fill ContentValues,
 * bind the positional parameters of the SQL strings at the end, or read a cursor row back into the
 * entity. Column names, Property constants and bind positions must stay in step: the INSERT,
 * UPDATE and CREATE strings list the columns in the order the bind methods use. The auto-increment
 * `_id` column is the only key; it is held in model.rowId and written back through
 * updateAutoIncrement.
 */
package com.milalin.android.steelpad.statistics;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * AppStatistics 表的模型适配器
 */

public final class AppStatisticsAdapter extends ModelAdapter {

    /**
     * Each Property names one column for typed queries. Some column names differ from the entity
     * fields: `id` stores recordId, `fun` stores function, and `_id` stores rowId.
     */
    public static final Property<Long> ROW_ID = new Property<Long>(AppStatisticsEntity.class, "_id");
    public static final Property<Long> START_TIME = new Property<Long>(AppStatisticsEntity.class, "startTime");
    public static final Property<Long> END_TIME = new Property<Long>(AppStatisticsEntity.class, "endTime");
    public static final Property<String> STAT_ID = new Property<String>(AppStatisticsEntity.class, "id");
    public static final Property<String> TYPE = new Property<String>(AppStatisticsEntity.class, "type");
    public static final Property<String> MODULE_ID = new Property<String>(AppStatisticsEntity.class, "moduleId");
    public static final Property<String> BREED_ID = new Property<String>(AppStatisticsEntity.class, "breedId");
    public static final Property<String> CHANNEL_ID = new Property<String>(AppStatisticsEntity.class, "channelId");
    public static final Property<String> PARENT_CHANNEL_ID = new Property<String>(AppStatisticsEntity.class, "parentChannelId");
    public static final Property<String> SOURCE = new Property<String>(AppStatisticsEntity.class, "source");
    public static final Property<String> FUN = new Property<String>(AppStatisticsEntity.class, "fun");
    public static final Property<String> USER_ID = new Property<String>(AppStatisticsEntity.class, "userId");
    public static final Property<String> MACHINE_CODE = new Property<String>(AppStatisticsEntity.class, "machineCode");

    /**
     * The order follows the CREATE TABLE statement in getCreationQuery(), with the primary key first.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ROW_ID, START_TIME, END_TIME,
            STAT_ID, TYPE, MODULE_ID, BREED_ID, CHANNEL_ID, PARENT_CHANNEL_ID, SOURCE, FUN, USER_ID, MACHINE_CODE};

    // 基类的非泛型入口,转交给下面的类型化实现
    @Override
    public void bindToContentValues(ContentValues values, Object model) {
        putValuesWithId(values, (AppStatisticsEntity) model);
    }

    @Override
    public void bindToStatement(DatabaseStatement statement, Object model) {
        // This is the full insert that includes `_id`, matching the thirteen placeholders of
        // getCompiledStatementQuery.
        bindInsertValues(statement, (AppStatisticsEntity) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Object model, int start) {
        // This is the insert without `_id`, so SQLite chooses the key. The start value shifts
        // every position by the same amount.
        bindValues(statement, (AppStatisticsEntity) model, start);
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
        loadFromCursor(cursor, (AppStatisticsEntity) model);
    }

    @Override
    public void updateAutoIncrement(Object model, Number rowId) {
        // The key SQLite generated is stored in rowId, so later update, delete and exists calls
        // address that same row.
        setId((AppStatisticsEntity) model, rowId);
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper wrapper) {
        return exists((AppStatisticsEntity) model, wrapper);
    }

    @Override
    public Number getAutoIncrementingId(Object model) {
        return getId((AppStatisticsEntity) model);
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return getPrimaryCondition((AppStatisticsEntity) model);
    }

    @Override
    public void bindToInsertValues(ContentValues values, Object model) {
        putValues(values, (AppStatisticsEntity) model);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, Object model) {
        // Fills the single placeholder of getDeleteStatementQuery with the key.
        bindId(statement, (AppStatisticsEntity) model);
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, Object model) {
        bindUpdateValues(statement, (AppStatisticsEntity) model);
    }

    @Override
    public Object newInstance() {
        return newModel();
    }

    public AppStatisticsAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AppStatisticsEntity> getModelClass() {
        return AppStatisticsEntity.class;
    }

    @Override
    public final String getTableName() {
        return ("`AppStatistics`");
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backticks, so "startTime" and "`startTime`" reach the
        // same case. Any other name throws, including an entity field name such as "recordId"
        // whose column is "id".
        switch (QueryBuilder.quoteIfNeeded(name)) {
            case "`_id`":
                return ROW_ID;
            case "`startTime`":
                return START_TIME;
            case "`endTime`":
                return END_TIME;
            case "`id`":
                return STAT_ID;
            case "`type`":
                return TYPE;
            case "`moduleId`":
                return MODULE_ID;
            case "`breedId`":
                return BREED_ID;
            case "`channelId`":
                return CHANNEL_ID;
            case "`parentChannelId`":
                return PARENT_CHANNEL_ID;
            case "`source`":
                return SOURCE;
            case "`fun`":
                return FUN;
            case "`userId`":
                return USER_ID;
            case "`machineCode`":
                return MACHINE_CODE;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public final void setId(AppStatisticsEntity model, Number rowId) {
        // Converts whatever Number type the insert reports into the long that rowId holds.
        model.rowId = rowId.longValue();
    }

    public final Number getId(AppStatisticsEntity model) {
        return model.rowId;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "_id";
    }

    public final OperatorGroup getPrimaryCondition(AppStatisticsEntity model) {
        // Builds the clause `_id` = rowId. exists uses it, and DBFlow uses it through
        // getPrimaryConditionClause to find this model's row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ROW_ID.eq(model.rowId));
        return clause;
    }


    /**
     * `_id` is left out, so an insert from these values lets AUTOINCREMENT choose the key.
     * startTime and endTime are written on every call, and each string column may be put as null.
     */
    public final void putValues(ContentValues values, AppStatisticsEntity model) {
        values.put("`startTime`", model.startTime);
        values.put("`endTime`", model.endTime);
        values.put("`id`", model.recordId != null ? model.recordId : null);
        values.put("`type`", model.type != null ? model.type : null);
        values.put("`moduleId`", model.moduleId != null ? model.moduleId : null);
        values.put("`breedId`", model.breedId != null ? model.breedId : null);
        values.put("`channelId`", model.channelId != null ? model.channelId : null);
        values.put("`parentChannelId`", model.parentChannelId != null ? model.parentChannelId : null);
        values.put("`source`", model.source != null ? model.source : null);
        values.put("`fun`", model.function != null ? model.function : null);
        values.put("`userId`", model.userId != null ? model.userId : null);
        values.put("`machineCode`", model.machineCode != null ? model.machineCode : null);
    }

    public final void putValuesWithId(ContentValues values, AppStatisticsEntity model) {
        // The key column is put first, then the same twelve columns as putValues, for callers that
        // need the whole row including its key.
        values.put("`_id`", model.rowId != null ? model.rowId : null);
        putValues(values, model);
    }

    /**
     * Positions start+1 to start+12 follow the column order of the INSERT in getInsertStatementQuery(). With start 0
     * they fill its 12 placeholders. With start 1, as bindInsertValues uses, they fill positions 2
     * to 13 of getCompiledStatementQuery(). Reordering a column here requires the same change in both SQL strings.
     */
    public final void bindValues(DatabaseStatement statement, AppStatisticsEntity model, int start) {
        statement.bindLong(start + 1, model.startTime);
        statement.bindLong(start + 2, model.endTime);
        statement.bindStringOrNull(start + 3, model.recordId);
        statement.bindStringOrNull(start + 4, model.type);
        statement.bindStringOrNull(start + 5, model.moduleId);
        statement.bindStringOrNull(start + 6, model.breedId);
        statement.bindStringOrNull(start + 7, model.channelId);
        statement.bindStringOrNull(start + 8, model.parentChannelId);
        statement.bindStringOrNull(start + 9, model.source);
        statement.bindStringOrNull(start + 10, model.function);
        statement.bindStringOrNull(start + 11, model.userId);
        statement.bindStringOrNull(start + 12, model.machineCode);
    }

    /**
     * Position 1 is `_id` in getCompiledStatementQuery(). The shared bindValues call then fills positions 2 to 13.
     */
    public final void bindInsertValues(DatabaseStatement statement, AppStatisticsEntity model) {
        // A null rowId binds SQL NULL. For an INTEGER PRIMARY KEY column, SQLite then assigns a
        // new key instead of storing NULL.
        statement.bindNumberOrNull(1, model.rowId);
        bindValues(statement, model, 1);
    }

    /**
     * This binds 14 positions for getUpdateStatementQuery(). Position 1 is the new `_id` in SET, positions 2 to 13 are
     * the remaining columns in table order, and position 14 is the `_id` in the WHERE clause. The
     * same rowId fills both 1 and 14, so the key stays unchanged.
     */
    public final void bindUpdateValues(DatabaseStatement statement, AppStatisticsEntity model) {
        statement.bindNumberOrNull(1, model.rowId);
        statement.bindLong(2, model.startTime);
        statement.bindLong(3, model.endTime);
        statement.bindStringOrNull(4, model.recordId);
        statement.bindStringOrNull(5, model.type);
        statement.bindStringOrNull(6, model.moduleId);
        statement.bindStringOrNull(7, model.breedId);
        statement.bindStringOrNull(8, model.channelId);
        statement.bindStringOrNull(9, model.parentChannelId);
        statement.bindStringOrNull(10, model.source);
        statement.bindStringOrNull(11, model.function);
        statement.bindStringOrNull(12, model.userId);
        statement.bindStringOrNull(13, model.machineCode);
        statement.bindNumberOrNull(14, model.rowId);
    }

    public final void bindId(DatabaseStatement statement, AppStatisticsEntity model) {
        statement.bindNumberOrNull(1, model.rowId);
    }

    public final boolean exists(AppStatisticsEntity model, DatabaseWrapper wrapper) {
        // A rowId of zero or less makes exists return false without touching the database. For
        // rowId 5 it looks for a row where `_id` = 5. A null rowId does not short-circuit and
        // still runs the query.
        return ((model.rowId != null && model.rowId > 0) || model.rowId == null) &&
                SQLite.selectCountOf()
                        .from(AppStatisticsEntity.class)
                        .where(new SQLOperator[]{getPrimaryCondition(model)})
                        .hasData(wrapper);
    }

    public final AppStatisticsEntity newModel() {
        return new AppStatisticsEntity();
    }

    @Override
    public final String getInsertStatementQuery() {
        // Twelve placeholders with no `_id`. bindValues fills them with start 0.
        return ("INSERT INTO `AppStatistics`(`startTime`,`endTime`,`id`,`type`,`moduleId`,`breedId`,`channelId`,`parentChannelId`,`source`,`fun`,`userId`,`machineCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Thirteen placeholders with `_id` first. bindInsertValues fills them.
        return ("INSERT INTO `AppStatistics`(`_id`,`startTime`,`endTime`,`id`,`type`,`moduleId`,`breedId`,`channelId`,`parentChannelId`,`source`,`fun`,`userId`,`machineCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The column order in SET matches positions 1 to 13 of bindUpdateValues, and the WHERE
        // placeholder is position 14.
        return ("UPDATE `AppStatistics` SET `_id`=?,`startTime`=?,`endTime`=?,`id`=?,`type`=?,`moduleId`=?,`breedId`=?,`channelId`=?,`parentChannelId`=?,`source`=?,`fun`=?,`userId`=?,`machineCode`=? WHERE `_id`=?");
    }

    @Override
    public final String getDeleteStatementQuery() {
        // One placeholder, filled by bindId with rowId.
        return ("DELETE FROM `AppStatistics` WHERE `_id`=?");
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table and its rows untouched. A column added to this
        // string therefore does not appear in a table that was already created.
        return ("CREATE TABLE IF NOT EXISTS `AppStatistics`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `startTime` INTEGER, `endTime` INTEGER, `id` TEXT, `type` TEXT, `moduleId` TEXT, `breedId` TEXT, `channelId` TEXT, `parentChannelId` TEXT, `source` TEXT, `fun` TEXT, `userId` TEXT, `machineCode` TEXT)");
    }

    public final void loadFromCursor(FlowCursor cursor, AppStatisticsEntity model) {
        // Columns are read by name, so the order of columns in the cursor does not matter. The
        // OrDefault getters give a default value where a column is missing or null.
        model.rowId = cursor.getLongOrDefault("_id");
        model.startTime = cursor.getLongOrDefault("startTime");
        model.endTime = cursor.getLongOrDefault("endTime");
        // The `id` column fills recordId; the key was read into rowId above.
        model.recordId = cursor.getStringOrDefault("id");
        model.type = cursor.getStringOrDefault("type");
        model.moduleId = cursor.getStringOrDefault("moduleId");
        model.breedId = cursor.getStringOrDefault("breedId");
        model.channelId = cursor.getStringOrDefault("channelId");
        model.parentChannelId = cursor.getStringOrDefault("parentChannelId");
        model.source = cursor.getStringOrDefault("source");
        // The `fun` column fills the function field, mirroring the mapping in putValues and
        // bindValues.
        model.function = cursor.getStringOrDefault("fun");
        model.userId = cursor.getStringOrDefault("userId");
        model.machineCode = cursor.getStringOrDefault("machineCode");
    }

}
