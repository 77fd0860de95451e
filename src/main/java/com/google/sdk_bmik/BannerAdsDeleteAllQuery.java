package com.google.sdk_bmik;

/**
 * Deletes every row of banner_ads_dto; the query has no WHERE clause.
 */
public final class BannerAdsDeleteAllQuery extends n1.v_2 {
    public BannerAdsDeleteAllQuery(n1.p_2 p_2) {
        super(p_2);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM banner_ads_dto";
    }
}
