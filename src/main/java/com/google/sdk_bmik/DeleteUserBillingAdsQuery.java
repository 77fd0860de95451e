/*
 * Room shared statement that deletes every row of user_billing_ads_dto; Room reuses the compiled
 * statement between runs.
 */
package com.google.sdk_bmik;

public final class DeleteUserBillingAdsQuery extends androidx.room.SharedSQLiteStatement {
    public DeleteUserBillingAdsQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM user_billing_ads_dto";
    }
}
