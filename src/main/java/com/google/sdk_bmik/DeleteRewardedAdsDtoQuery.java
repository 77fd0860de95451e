package com.google.sdk_bmik;

/**
 * Query that empties rewarded_ads_dto; there is no WHERE clause.
 */
public final class DeleteRewardedAdsDtoQuery extends n1.v_2 {
    public DeleteRewardedAdsDtoQuery(n1.p_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM rewarded_ads_dto";
    }
}
