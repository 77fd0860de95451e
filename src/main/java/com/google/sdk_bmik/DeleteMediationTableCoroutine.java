/*
 * Coroutine body that runs the DAO's mediation delete statement in its own transaction and returns
 * Unit, ignoring the coroutine scope passed in.
 */
package com.google.sdk_bmik;

public final class DeleteMediationTableCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdConfigRepository holder;

    public DeleteMediationTableCoroutine(AdConfigRepository adConfigRepository, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.holder = adConfigRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new DeleteMediationTableCoroutine(this.holder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteMediationTableCoroutine deleteMediationTableCoroutine = (DeleteMediationTableCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return deleteMediationTableCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The repository's fileDao must be an AdsDao; any other type fails this cast with
        // ClassCastException before any database work.
        AdsDao dao = (AdsDao) this.holder.fileDao;
        dao.database.assertNotSuspendingTransaction();
        // A shared statement can be handed out again on later runs, so it is released in the
        // finally block below whatever happens.
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteMediationStatement.acquire();
        dao.database.beginTransaction();
        try {
            // The count of changed rows is discarded; zero deleted rows is treated like any other
            // count.
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteMediationStatement.release(statement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
