/*
 * Clears stored open-ads default data as a coroutine body by running the DAO's shared
 * update/delete statement inside one database transaction on the calling thread.
 */
package com.google.sdk_bmik;

public final class ClearOpenAdsDefaultDtoAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdConfigRepository repository;

    public ClearOpenAdsDefaultDtoAction(AdConfigRepository adConfigRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = adConfigRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearOpenAdsDefaultDtoAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearOpenAdsDefaultDtoAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        AdsDao adsDao = (AdsDao) this.repository.fileDao;
        // Room throws here if this thread is already inside a suspending transaction, where this
        // blocking transaction would conflict with it.
        adsDao.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = adsDao.openAdsDefaultStatement.acquire();
        adsDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            adsDao.database.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction and returns the statement even when the
            // update throws. If setTransactionSuccessful was not reached, ending the transaction
            // rolls the change back.
            adsDao.database.endTransaction();
            adsDao.openAdsDefaultStatement.release(statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
