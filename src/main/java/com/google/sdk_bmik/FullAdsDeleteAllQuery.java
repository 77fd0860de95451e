/*
 * Room shared statement whose SQL deletes all rows of full_ads_dto without bind arguments.
 */
package com.google.sdk_bmik;

public final class FullAdsDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public FullAdsDeleteAllQuery(androidx.room.RoomDatabase p_2) {
        super(p_2);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM full_ads_dto";
    }
}
