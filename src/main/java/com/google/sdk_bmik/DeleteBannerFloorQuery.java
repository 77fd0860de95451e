/*
 * Room shared statement that deletes every row of banner_floor_dto; Room reuses the compiled
 * statement between runs.
 */
package com.google.sdk_bmik;

public final class DeleteBannerFloorQuery extends androidx.room.SharedSQLiteStatement {
    public DeleteBannerFloorQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM banner_floor_dto";
    }
}
