package com.google.sdk_bmik;

/**
 * Coroutine body that resets the inter floor cache and clears the full ads table.
 */
public final class ClearFullAdsCoroutine extends hb.i_2 implements nb.o_2 {
    public final AdConfigRepository holder;

    public ClearFullAdsCoroutine(AdConfigRepository adConfigRepository, fb.d_2 continuation2) {
        super(2, continuation2);
        this.holder = adConfigRepository;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation2) {
        return new ClearFullAdsCoroutine(this.holder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearFullAdsCoroutine clearFullAdsCoroutine = (ClearFullAdsCoroutine) create((xb.f0_2) obj, (fb.d_2) obj2);
        bb.x_2 unit = bb.x_2.a;
        return clearFullAdsCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        // The cache is reset to 0 and null before the delete, so it is reset even if the delete
        // throws.
        this.holder.interFloorCache = new bb.j_2<>(new Long(0L), null);
        AdsDao dao = (AdsDao) this.holder.fileDao;
        dao.database.b();
        r1.e_2 statement = dao.deleteFullAdsStatement.acquire();
        dao.database.c();
        try {
            statement.B();
            dao.database.m();
        } finally {
            dao.database.j();
            dao.deleteFullAdsStatement.release(statement);
        }
        return bb.x_2.a;
    }
}
