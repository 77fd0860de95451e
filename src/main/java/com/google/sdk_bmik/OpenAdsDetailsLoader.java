/*
 * Coroutine body that reads the first row of open_ads_dto through the repository's Room DAO and
 * returns only its list of item ads. The row is rebuilt as an OpenAdsDetails, with item_ads passed
 * through the DAO's converter; the other columns are read but not returned. An empty table yields
 * null, and the cursor and query are released in the finally block whatever happens.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;

import java.util.List;

public final class OpenAdsDetailsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdConfigRepository repository;

    public OpenAdsDetailsLoader(AdConfigRepository adConfigRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = adConfigRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OpenAdsDetailsLoader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OpenAdsDetailsLoader) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        AdsDao dao = (AdsDao) this.repository.fileDao;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM open_ads_dto", 0);
        // Room rejects this blocking query if it is issued inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
        List list;
        OpenAdsDetails openAdsDefaultDetails;
        try {
            // Each lookup throws if the table lacks that column, and the finally block still
            // closes the cursor.
            int idAutoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int itemAdsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "item_ads");
            int firstAdsModeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "first_ads_mode");
            int inAppAdsModeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "in_app_ads_mode");
            int expiredDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "expired_date");
            // Only the first row counts; any further rows are ignored.
            boolean moveToFirst = cursor.moveToFirst();
            // list stays null and becomes the result when the table has no row.
            list = null;
            if (moveToFirst) {
                int idAuto = cursor.getInt(idAutoIndex);
                String itemAdsJson = cursor.isNull(itemAdsIndex) ? null : cursor.getString(itemAdsIndex);
                // item_ads holds serialized text that the DAO's converter turns into
                // OpenAdsItemDetails; an SQL NULL reaches the converter as null.
                List<OpenAdsItemDetails> itemAds = dao._adsConverter.toList(itemAdsJson);
                String firstAdsMode = cursor.isNull(firstAdsModeIndex) ? null : cursor.getString(firstAdsModeIndex);
                String inAppAdsMode = cursor.isNull(inAppAdsModeIndex) ? null : cursor.getString(inAppAdsModeIndex);
                String expiredDate = cursor.isNull(expiredDateIndex) ? null : cursor.getString(expiredDateIndex);
                openAdsDefaultDetails = new OpenAdsDetails(idAuto, itemAds, firstAdsMode, inAppAdsMode, expiredDate);
            } else {
                openAdsDefaultDetails = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        // With a row the result is getItemAds of the rebuilt details; without one it is the null
        // held in list.
        return openAdsDefaultDetails != null ? openAdsDefaultDetails.getItemAds() : list;
    }
}
