/*
 * A Room statement that deletes every row of rewarded_ads_dto, compiled once and reused through
 * acquire and release.
 */
package com.google.sdk_bmik;

public final class DeleteRewardedAdsDtoQuery extends androidx.room.SharedSQLiteStatement {
    public DeleteRewardedAdsDtoQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM rewarded_ads_dto";
    }
}
