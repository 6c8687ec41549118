package com.milalin.android.steelpad.statistics;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.c_2;
import com.raizlabs.android.dbflow.sql.language.a.a_2;
import com.raizlabs.android.dbflow.sql.language.a.c;
import com.raizlabs.android.dbflow.sql.language.u;
import com.raizlabs.android.dbflow.sql.language.w;
import com.raizlabs.android.dbflow.sql.language.x;
import com.raizlabs.android.dbflow.structure.b.i;
import com.raizlabs.android.dbflow.structure.b.j;
import com.raizlabs.android.dbflow.structure.g;

/**
 * AppStatistics 表的模型适配器
 */

public final class AppStatisticsAdapter extends g {

    /**
     * Each constant pairs an AppStatisticsEntity field with its unquoted column name. STAT_ID is
     * the text column "id", which is separate from the integer primary key "_id".
     */
    public static final c<Long> ROW_ID = new c<Long>(AppStatisticsEntity.class, "_id");
    public static final c<Long> START_TIME = new c<Long>(AppStatisticsEntity.class, "startTime");
    public static final c<Long> END_TIME = new c<Long>(AppStatisticsEntity.class, "endTime");
    public static final c<String> STAT_ID = new c<String>(AppStatisticsEntity.class, "id");
    public static final c<String> TYPE = new c<String>(AppStatisticsEntity.class, "type");
    public static final c<String> MODULE_ID = new c<String>(AppStatisticsEntity.class, "moduleId");
    public static final c<String> BREED_ID = new c<String>(AppStatisticsEntity.class, "breedId");
    public static final c<String> CHANNEL_ID = new c<String>(AppStatisticsEntity.class, "channelId");
    public static final c<String> PARENT_CHANNEL_ID = new c<String>(AppStatisticsEntity.class, "parentChannelId");
    public static final c<String> SOURCE = new c<String>(AppStatisticsEntity.class, "source");
    /**
     * The column is named "fun", while the entity field it carries is model.function.
     */
    public static final c<String> FUN = new c<String>(AppStatisticsEntity.class, "fun");
    public static final c<String> USER_ID = new c<String>(AppStatisticsEntity.class, "userId");
    public static final c<String> MACHINE_CODE = new c<String>(AppStatisticsEntity.class, "machineCode");

    /**
     * The order follows the CREATE TABLE statement in j(), with the primary key first.
     */
    public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{ROW_ID, START_TIME, END_TIME,
            STAT_ID, TYPE, MODULE_ID, BREED_ID, CHANNEL_ID, PARENT_CHANNEL_ID, SOURCE, FUN, USER_ID, MACHINE_CODE};

    // 基类的非泛型入口,转交给下面的类型化实现
    @Override
    public void a(ContentValues values, Object model) {
        putValuesWithId(values, (AppStatisticsEntity) model);
    }

    @Override
    public void a(com.raizlabs.android.dbflow.structure.b.g statement, Object model) {
        bindInsertValues(statement, (AppStatisticsEntity) model);
    }

    @Override
    public void a(com.raizlabs.android.dbflow.structure.b.g statement, Object model, int start) {
        bindValues(statement, (AppStatisticsEntity) model, start);
    }

    @Override
    public void a(j cursor, Object model) {
        loadFromCursor(cursor, (AppStatisticsEntity) model);
    }

    @Override
    public void a(Object model, Number rowId) {
        setId((AppStatisticsEntity) model, rowId);
    }

    @Override
    public boolean a(Object model, i wrapper) {
        return exists((AppStatisticsEntity) model, wrapper);
    }

    @Override
    public Number a_(Object model) {
        return getId((AppStatisticsEntity) model);
    }

    @Override
    public u b(Object model) {
        return getPrimaryCondition((AppStatisticsEntity) model);
    }

    @Override
    public void b(ContentValues values, Object model) {
        putValues(values, (AppStatisticsEntity) model);
    }

    @Override
    public void b(com.raizlabs.android.dbflow.structure.b.g statement, Object model) {
        bindId(statement, (AppStatisticsEntity) model);
    }

    @Override
    public void c(com.raizlabs.android.dbflow.structure.b.g statement, Object model) {
        bindUpdateValues(statement, (AppStatisticsEntity) model);
    }

    @Override
    public Object k() {
        return newModel();
    }

    public AppStatisticsAdapter(com.raizlabs.android.dbflow.config.c databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AppStatisticsEntity> a() {
        return AppStatisticsEntity.class;
    }

    @Override
    public final String b() {
        return ("`AppStatistics`");
    }

    /**
     * Only the backtick-quoted form of a name reaches a case. Any name that matches none of this
     * table's columns throws, so a column from another table fails loudly instead of mapping to
     * the wrong property.
     */
    @Override
    public final c a(String name) {
        switch (c_2.f(name)) {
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
        model.rowId = rowId.longValue();
    }

    public final Number getId(AppStatisticsEntity model) {
        return model.rowId;
    }

    @Override
    public final a_2[] e() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String d() {
        return "_id";
    }

    /**
     * The row is identified only by rowId, so two entities with equal data but different rowIds
     * count as different rows.
     */
    public final u getPrimaryCondition(AppStatisticsEntity model) {
        u clause = u.i();
        clause.b(ROW_ID.b(model.rowId));
        return clause;
    }


    /**
     * "_id" is left out here so that an insert without it lets AUTOINCREMENT assign the key.
     * putValuesWithId adds it when the key must be written explicitly.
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
        values.put("`_id`", model.rowId != null ? model.rowId : null);
        putValues(values, model);
    }

    /**
     * Positions start+1 to start+12 follow the column order of the INSERT in f(). With start 0
     * they fill its 12 placeholders. With start 1, as bindInsertValues uses, they fill positions 2
     * to 13 of g(). Reordering a column here requires the same change in both SQL strings.
     */
    public final void bindValues(com.raizlabs.android.dbflow.structure.b.g statement, AppStatisticsEntity model, int start) {
        statement.a(start + 1, model.startTime);
        statement.a(start + 2, model.endTime);
        statement.b(start + 3, model.recordId);
        statement.b(start + 4, model.type);
        statement.b(start + 5, model.moduleId);
        statement.b(start + 6, model.breedId);
        statement.b(start + 7, model.channelId);
        statement.b(start + 8, model.parentChannelId);
        statement.b(start + 9, model.source);
        statement.b(start + 10, model.function);
        statement.b(start + 11, model.userId);
        statement.b(start + 12, model.machineCode);
    }

    /**
     * Position 1 is `_id` in g(). The shared bindValues call then fills positions 2 to 13.
     */
    public final void bindInsertValues(com.raizlabs.android.dbflow.structure.b.g statement, AppStatisticsEntity model) {
        statement.b(1, model.rowId);
        bindValues(statement, model, 1);
    }

    /**
     * This binds 14 positions for h(). Position 1 is the new `_id` in SET, positions 2 to 13 are
     * the remaining columns in table order, and position 14 is the `_id` in the WHERE clause. The
     * same rowId fills both 1 and 14, so the key stays unchanged.
     */
    public final void bindUpdateValues(com.raizlabs.android.dbflow.structure.b.g statement, AppStatisticsEntity model) {
        statement.b(1, model.rowId);
        statement.a(2, model.startTime);
        statement.a(3, model.endTime);
        statement.b(4, model.recordId);
        statement.b(5, model.type);
        statement.b(6, model.moduleId);
        statement.b(7, model.breedId);
        statement.b(8, model.channelId);
        statement.b(9, model.parentChannelId);
        statement.b(10, model.source);
        statement.b(11, model.function);
        statement.b(12, model.userId);
        statement.b(13, model.machineCode);
        statement.b(14, model.rowId);
    }

    public final void bindId(com.raizlabs.android.dbflow.structure.b.g statement, AppStatisticsEntity model) {
        statement.b(1, model.rowId);
    }

    public final boolean exists(AppStatisticsEntity model, i wrapper) {
        // A rowId of zero or below returns false without querying. A null or positive rowId runs a
        // lookup by primary key through the given wrapper.
        return ((model.rowId != null && model.rowId > 0) || model.rowId == null) &&
                x.b()
                        .a(AppStatisticsEntity.class)
                        .a(new w[]{getPrimaryCondition(model)})
                        .e(wrapper);
    }

    public final AppStatisticsEntity newModel() {
        return new AppStatisticsEntity();
    }

    @Override
    public final String f() {
        // This has 12 placeholders with no `_id`, matching bindValues with start 0.
        return ("INSERT INTO `AppStatistics`(`startTime`,`endTime`,`id`,`type`,`moduleId`,`breedId`,`channelId`,`parentChannelId`,`source`,`fun`,`userId`,`machineCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
    }

    @Override
    public final String g() {
        // This has 13 placeholders with `_id` first, matching bindInsertValues.
        return ("INSERT INTO `AppStatistics`(`_id`,`startTime`,`endTime`,`id`,`type`,`moduleId`,`breedId`,`channelId`,`parentChannelId`,`source`,`fun`,`userId`,`machineCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
    }

    @Override
    public final String h() {
        return ("UPDATE `AppStatistics` SET `_id`=?,`startTime`=?,`endTime`=?,`id`=?,`type`=?,`moduleId`=?,`breedId`=?,`channelId`=?,`parentChannelId`=?,`source`=?,`fun`=?,`userId`=?,`machineCode`=? WHERE `_id`=?");
    }

    @Override
    public final String i() {
        return ("DELETE FROM `AppStatistics` WHERE `_id`=?");
    }

    @Override
    public final String j() {
        // IF NOT EXISTS keeps an existing table and its rows when this runs again.
        return ("CREATE TABLE IF NOT EXISTS `AppStatistics`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `startTime` INTEGER, `endTime` INTEGER, `id` TEXT, `type` TEXT, `moduleId` TEXT, `breedId` TEXT, `channelId` TEXT, `parentChannelId` TEXT, `source` TEXT, `fun` TEXT, `userId` TEXT, `machineCode` TEXT)");
    }

    /**
     * Columns are looked up by their unquoted names, unlike the backtick-quoted keys used in
     * putValues.
     */
    public final void loadFromCursor(j cursor, AppStatisticsEntity model) {
        model.rowId = cursor.e("_id");
        model.startTime = cursor.e("startTime");
        model.endTime = cursor.e("endTime");
        model.recordId = cursor.a("id");
        model.type = cursor.a("type");
        model.moduleId = cursor.a("moduleId");
        model.breedId = cursor.a("breedId");
        model.channelId = cursor.a("channelId");
        model.parentChannelId = cursor.a("parentChannelId");
        model.source = cursor.a("source");
        model.function = cursor.a("fun");
        model.userId = cursor.a("userId");
        model.machineCode = cursor.a("machineCode");
    }

}
