package com.google.sdk_bmik;

/**
 * Removes every row of open_ads_dto through the DAO's shared statement.
 */
public final class ClearOpenAdsDtoAction extends hb.i_2 implements nb.o_2 {
    public final AdConfigRepository repository;

    public ClearOpenAdsDtoAction(AdConfigRepository adConfigRepository, fb.d_2 continuation) {
        super(2, continuation);
        this.repository = adConfigRepository;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new ClearOpenAdsDtoAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearOpenAdsDtoAction) create((xb.f0_2) obj, (fb.d_2) obj2)).invokeSuspend(bb.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        AdsDao adsDao = (AdsDao) this.repository.fileDao;
        adsDao.database.b();
        r1.e_2 statement = adsDao.openAdsStatement.acquire();
        adsDao.database.c();
        try {
            statement.B();
            adsDao.database.m();
        } finally {
            adsDao.database.j();
            adsDao.openAdsStatement.release(statement);
        }
        return bb.x_2.a;
    }
}
