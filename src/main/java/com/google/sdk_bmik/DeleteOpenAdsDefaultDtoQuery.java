package com.google.sdk_bmik;

public final class DeleteOpenAdsDefaultDtoQuery extends n1.v_2 {
    public DeleteOpenAdsDefaultDtoQuery(n1.p_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM open_ads_default_dto";
    }
}
