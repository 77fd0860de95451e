/*
 * Coroutine body that returns the interstitial floor configuration, taking it from the
 * repository's mediationCache when that is fresh and otherwise reading the first row of
 * inter_floor_dto through Room. The cache is a (timestamp, value) pair that each database read
 * replaces, so a call inside the freshness window gets the stored object without a query. It runs
 * without suspending, and the query path is rejected by Room inside a suspending transaction.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.InterFloorAdsDto;

import java.util.List;

public final class InterFloorAdsCacheLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdConfigRepository repository;

    public InterFloorAdsCacheLoader(AdConfigRepository adConfigRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = adConfigRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InterFloorAdsCacheLoader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InterFloorAdsCacheLoader) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        InterFloorAdsDto interFloorAds;
        // A cached value younger than 50 seconds is reused
        if (currentTimeMillis - ((Number) this.repository.mediationCache.getFirst()).longValue() < 50000L && this.repository.mediationCache.getSecond() != null) {
            AppLogger.logDebugIfEnabled("cache_cache getAllOpenDefault:use cache");
            interFloorAds = (InterFloorAdsDto) this.repository.mediationCache.getSecond();
        } else {
            AdConfigRepository repository = this.repository;
            // The timestamp is taken before the query, so the cache age counts from the start of
            // the read.
            Long timestamp = new Long(currentTimeMillis);
            AdsDao dao = (AdsDao) this.repository.fileDao;
            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM inter_floor_dto", 0);
            dao.database.assertNotSuspendingTransaction();
            // No cancellation signal is passed; the cursor and query are released in the finally
            // block even if a column lookup or conversion throws.
            Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
            Object loaded;
            try {
                // Each lookup throws if the table lacks that column, which ends the read before
                // any row is used.
                int idAutoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
                int intersIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "inters");
                int loadModeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
                int adsNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "adsName");
                // Only the first row is read; further rows are ignored, and an empty table leaves
                // loaded as null.
                boolean moveToFirst = cursor.moveToFirst();
                String adsName = null;
                loaded = null;
                if (moveToFirst) {
                    int idAuto = cursor.getInt(idAutoIndex);
                    String intersJson = cursor.isNull(intersIndex) ? null : cursor.getString(intersIndex);
                    // The inters column holds serialized text that the DAO's converter turns into
                    // a floor detail list; an SQL NULL reaches the converter as null.
                    List<AdsFloorDetail> inters = dao._adsFloorConverter.toList(intersJson);
                    String loadMode = cursor.isNull(loadModeIndex) ? null : cursor.getString(loadModeIndex);
                    if (!cursor.isNull(adsNameIndex)) {
                        adsName = cursor.getString(adsNameIndex);
                    }
                    loaded = new InterFloorAdsDto(idAuto, inters, loadMode, adsName);
                }
            } finally {
                cursor.close();
                query.release();
            }
            // The cache is replaced even when loaded is null, so an empty table records a
            // timestamp but fails the non-null check on the next call.
            repository.mediationCache = new kotlin.Pair<>(timestamp, loaded);
            interFloorAds = (InterFloorAdsDto) this.repository.mediationCache.getSecond();
        }
        return interFloorAds;
    }
}
