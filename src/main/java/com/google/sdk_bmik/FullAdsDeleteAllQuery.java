package com.google.sdk_bmik;

/**
 * Deletes every row of full_ads_dto; the query has no WHERE clause.
 */
public final class FullAdsDeleteAllQuery extends n1.v_2 {
    public FullAdsDeleteAllQuery(n1.p_2 p_2) {
        super(p_2);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM full_ads_dto";
    }
}
