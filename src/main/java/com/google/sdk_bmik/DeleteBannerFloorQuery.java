package com.google.sdk_bmik;

/**
 * Empties the whole banner_floor_dto table, because there is no WHERE clause.
 */
public final class DeleteBannerFloorQuery extends n1.v_2 {
    public DeleteBannerFloorQuery(n1.p_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM banner_floor_dto";
    }
}
