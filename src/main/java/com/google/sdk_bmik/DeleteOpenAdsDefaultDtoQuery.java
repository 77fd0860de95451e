/*
 * A Room statement that deletes every row of open_ads_default_dto, compiled once and reused
 * through acquire and release.
 */
package com.google.sdk_bmik;

public final class DeleteOpenAdsDefaultDtoQuery extends androidx.room.SharedSQLiteStatement {
    public DeleteOpenAdsDefaultDtoQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM open_ads_default_dto";
    }
}
