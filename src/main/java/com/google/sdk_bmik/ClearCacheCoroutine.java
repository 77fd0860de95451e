/*
 * A suspend lambda that deletes every row targeted by the DAO's deleteAllDisplayCountStatement in
 * a single transaction. It returns Unit when done.
 */
package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdConfigRepository dbHolder;

    public ClearCacheCoroutine(AdConfigRepository dbHolder, Continuation completion) {
        super(2, completion);
        this.dbHolder = dbHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearCacheCoroutine(this.dbHolder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearCacheCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FileDaoImpl dao = (FileDaoImpl) this.dbHolder.fileDao;
        // Room's guard throws if this is called from inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        // The prepared statement is borrowed from the DAO and must be handed back with release().
        SupportSQLiteStatement statement = dao.deleteAllDisplayCountStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this call, endTransaction would roll the delete back.
            dao.database.setTransactionSuccessful();
        } finally {
            // Runs even if the delete throws, so the transaction always ends and the statement is
            // always returned.
            dao.database.endTransaction();
            dao.deleteAllDisplayCountStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
