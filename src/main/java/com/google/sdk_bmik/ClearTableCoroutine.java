/*
 * A suspend lambda that runs the DAO's deleteAllStatement once inside a transaction, emptying the
 * rows that statement targets.
 */
package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearTableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdConfigRepository dbHolder;

    public ClearTableCoroutine(AdConfigRepository dbHolder, Continuation completion) {
        super(2, completion);
        this.dbHolder = dbHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearTableCoroutine(this.dbHolder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearTableCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FileDaoImpl dao = (FileDaoImpl) this.dbHolder.fileDao;
        // Throws if the caller is already inside a suspending Room transaction.
        dao.database.assertNotSuspendingTransaction();
        // acquire() lends a shared compiled statement, and the finally block gives it back.
        SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marks the transaction for commit; skipping this would make endTransaction roll back.
            dao.database.setTransactionSuccessful();
        } finally {
            // Always ends the transaction and releases the statement, whether the delete succeeded
            // or threw.
            dao.database.endTransaction();
            dao.deleteAllStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
