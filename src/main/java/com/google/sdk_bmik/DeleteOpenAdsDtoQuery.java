package com.google.sdk_bmik;

/**
 * Query that empties open_ads_dto; there is no WHERE clause.
 */
public final class DeleteOpenAdsDtoQuery extends n1.v_2 {
    public DeleteOpenAdsDtoQuery(n1.p_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM open_ads_dto";
    }
}
