/*
 * A suspend lambda that first resets the repository's in-memory bannerFloorCache to a pair of 0
 * and an empty list. It then deletes the rows targeted by deleteAllTimestampStatement inside one
 * transaction.
 */
package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearTimestampCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdConfigRepository dbHolder;

    public ClearTimestampCoroutine(AdConfigRepository dbHolder, Continuation completion) {
        super(2, completion);
        this.dbHolder = dbHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearTimestampCoroutine(this.dbHolder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearTimestampCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cache is reset before the table is touched, so it ends up empty even if the delete
        // later throws.
        this.dbHolder.bannerFloorCache = new Pair<>(new Long(
                0L), kotlin.collections.CollectionsKt.emptyList());
        FileDaoImpl dao = (FileDaoImpl) this.dbHolder.fileDao;
        // Room throws here if the call happens inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        // The borrowed statement must go back through release(), which the finally block does.
        SupportSQLiteStatement statement = dao.deleteAllTimestampStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Commits the delete; without it the transaction would be rolled back.
            dao.database.setTransactionSuccessful();
        } finally {
            // Ends the transaction and returns the statement on both success and failure.
            dao.database.endTransaction();
            dao.deleteAllTimestampStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
