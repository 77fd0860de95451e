/*
 * A Room statement that deletes every row of other_ads_dto, compiled once and reused through
 * acquire and release.
 */
package com.google.sdk_bmik;

public final class DeleteOtherAdsDtoQuery extends androidx.room.SharedSQLiteStatement {
    public DeleteOtherAdsDtoQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM other_ads_dto";
    }
}
