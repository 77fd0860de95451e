/*
 * Coroutine body that clears stored full-screen ad data. It first resets the repository's inter
 * floor cache to a pair of 0 and null, then runs the DAO's full-ads delete statement inside one
 * database transaction.
 */
package com.google.sdk_bmik;

public final class ClearFullAdsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdConfigRepository holder;

    public ClearFullAdsCoroutine(AdConfigRepository adConfigRepository, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.holder = adConfigRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ClearFullAdsCoroutine(this.holder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearFullAdsCoroutine clearFullAdsCoroutine = (ClearFullAdsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return clearFullAdsCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The reset happens before the delete, so the cache is already reset even if the delete
        // below throws.
        this.holder.interFloorCache = new kotlin.Pair<>(new Long(0L), null);
        AdsDao dao = (AdsDao) this.holder.fileDao;
        // Room check that throws if this thread is inside a suspending transaction, instead of
        // running this blocking write there.
        dao.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteFullAdsStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Skipped if the delete throws, so endTransaction rolls the change back; the finally
            // block always returns the statement to its shared holder.
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteFullAdsStatement.release(statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
