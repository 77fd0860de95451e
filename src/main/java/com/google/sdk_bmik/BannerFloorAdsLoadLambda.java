/*
 * Coroutine body that returns the repository's banner floor config, read from the banner_floor_dto
 * table and held in the repository's otherAdsCache pair of (read time in ms, value). A cached
 * value younger than 50 seconds is returned without touching the database. Otherwise the first
 * table row is mapped into a BannerFloorAdsDto, with its three list columns decoded by the DAO's
 * floor converter, and the pair is replaced. The result is null when the table is empty.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class BannerFloorAdsLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Repository whose otherAdsCache and fileDao this body reads and writes.
     */
    public final AdConfigRepository this$0;

    public BannerFloorAdsLoadLambda(AdConfigRepository adConfigRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adConfigRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerFloorAdsLoadLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerFloorAdsLoadLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        // A cache hit needs both conditions: under 50000 ms since the stored time and a non-null
        // value. For example, with a value stored at 10,000 ms, a call at 59,999 uses it and one
        // at 60,000 reads the table again.
        if (currentTimeMillis - ((Number) this.this$0.otherAdsCache.getFirst()).longValue() < 50000 && this.this$0.otherAdsCache.getSecond() != null) {
            AppLogger.logDebugIfEnabled("cache_cache getAllOpenDefault:use cache");
            return (BannerFloorAdsDto) this.this$0.otherAdsCache.getSecond();
        }
        AdConfigRepository adConfigRepository = this.this$0;
        // The time is taken before the query, so the cache age counts from when the read began.
        Long timestamp = new Long(currentTimeMillis);
        AdsDao adsDao = (AdsDao) this.this$0.fileDao;
        // Reads the first stored banner floor row, or null when the table is empty
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM banner_floor_dto", 0);
        adsDao.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(adsDao.database, query, false, null);
        Object bannerFloorAds;
        try {
            // Throws if a column is missing; the finally block below still runs.
            int idAutoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int bannersIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "banners");
            int nativesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "natives");
            int bannerClpsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bannerClps");
            int loadModeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int adsNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "adsName");
            bannerFloorAds = null;
            // Only the first row is used; any further rows are ignored.
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                String bannersJson = cursor.isNull(bannersIndex) ? null : cursor.getString(bannersIndex);
                List<AdsFloorDetail> banners = adsDao._adsFloorConverter.toList(bannersJson);
                String nativesJson = cursor.isNull(nativesIndex) ? null : cursor.getString(nativesIndex);
                List<AdsFloorDetail> natives = adsDao._adsFloorConverter.toList(nativesJson);
                String bannerClpsJson = cursor.isNull(bannerClpsIndex) ? null : cursor.getString(bannerClpsIndex);
                List<AdsFloorDetail> bannerClps = adsDao._adsFloorConverter.toList(bannerClpsJson);
                String loadMode = cursor.isNull(loadModeIndex) ? null : cursor.getString(loadModeIndex);
                String adsName = cursor.isNull(adsNameIndex) ? null : cursor.getString(adsNameIndex);
                bannerFloorAds = new BannerFloorAdsDto(idAuto, banners, natives, bannerClps, loadMode, adsName);
            }
        } finally {
            // Closing the cursor and releasing the query happen even when mapping a row throws.
            cursor.close();
            query.release();
        }
        // The new time is stored even when the table was empty, but a null value fails the hit
        // test above, so the next call reads again.
        adConfigRepository.otherAdsCache = new kotlin.Pair<>(timestamp, bannerFloorAds);
        return (BannerFloorAdsDto) this.this$0.otherAdsCache.getSecond();
    }
}
