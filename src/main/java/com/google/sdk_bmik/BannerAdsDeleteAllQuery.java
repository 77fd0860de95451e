/*
 * Room shared statement whose SQL removes every row from banner_ads_dto, taking no bind arguments.
 */
package com.google.sdk_bmik;

public final class BannerAdsDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public BannerAdsDeleteAllQuery(androidx.room.RoomDatabase p_2) {
        super(p_2);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM banner_ads_dto";
    }
}
