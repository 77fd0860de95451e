/*
 * A Room statement that deletes every row of open_ads_dto, compiled once and reused through
 * acquire and release.
 */
package com.google.sdk_bmik;

public final class DeleteOpenAdsDtoQuery extends androidx.room.SharedSQLiteStatement {
    public DeleteOpenAdsDtoQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM open_ads_dto";
    }
}
