package com.google.sdk_bmik;

/**
 * Coroutine body that clears the ads table through the DAO's shared delete statement.
 */
public final class DeleteAdsTableCoroutine extends hb.i_2 implements nb.o_2 {
    public final AdConfigRepository holder;

    public DeleteAdsTableCoroutine(AdConfigRepository adConfigRepository, fb.d_2 continuation2) {
        super(2, continuation2);
        this.holder = adConfigRepository;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation2) {
        return new DeleteAdsTableCoroutine(this.holder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteAdsTableCoroutine deleteAdsTableCoroutine = (DeleteAdsTableCoroutine) create((xb.f0_2) obj, (fb.d_2) obj2);
        bb.x_2 unit = bb.x_2.a;
        return deleteAdsTableCoroutine.invokeSuspend(unit);
    }

    /**
     * The statement is acquired before the try, and it is released in finally after j(), so it
     * goes back even if the delete throws.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        AdsDao dao = (AdsDao) this.holder.fileDao;
        dao.database.b();
        r1.e_2 statement = dao.deleteAdsStatement.acquire();
        dao.database.c();
        try {
            statement.B();
            dao.database.m();
        } finally {
            dao.database.j();
            dao.deleteAdsStatement.release(statement);
        }
        return bb.x_2.a;
    }
}
