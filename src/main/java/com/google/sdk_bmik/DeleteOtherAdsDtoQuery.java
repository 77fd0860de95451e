package com.google.sdk_bmik;

/**
 * Query that empties other_ads_dto; there is no WHERE clause.
 */
public final class DeleteOtherAdsDtoQuery extends n1.v_2 {
    public DeleteOtherAdsDtoQuery(n1.p_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM other_ads_dto";
    }
}
