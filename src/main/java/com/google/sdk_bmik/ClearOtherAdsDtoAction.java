/*
 * Clears stored other-ads data as a coroutine body by running the DAO's shared update/delete
 * statement inside a single database transaction on the calling thread.
 */
package com.google.sdk_bmik;

public final class ClearOtherAdsDtoAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdConfigRepository repository;

    public ClearOtherAdsDtoAction(AdConfigRepository adConfigRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = adConfigRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearOtherAdsDtoAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearOtherAdsDtoAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        AdsDao adsDao = (AdsDao) this.repository.fileDao;
        // Room throws here if this thread is already inside a suspending transaction, which this
        // blocking transaction would conflict with.
        adsDao.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = adsDao.otherAdsStatement.acquire();
        adsDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            adsDao.database.setTransactionSuccessful();
        } finally {
            // Ending the transaction and releasing the statement happen even when the update
            // throws. Without setTransactionSuccessful, ending the transaction discards the
            // change.
            adsDao.database.endTransaction();
            adsDao.otherAdsStatement.release(statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
