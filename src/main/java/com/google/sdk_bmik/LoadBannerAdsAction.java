/*
 * Coroutine body that reads every row of banner_ads_dto through the repository's Room DAO and
 * returns them as a list of BannerAdsDto, one per row in cursor order. It keeps no cache and runs
 * without suspending. The cursor and query are released in the finally block even when a column
 * lookup or conversion throws, and an empty table yields an empty list rather than null.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.BannerAdsDto;

import java.util.ArrayList;
import java.util.List;

public final class LoadBannerAdsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdConfigRepository repository;

    public LoadBannerAdsAction(AdConfigRepository repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadBannerAdsAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadBannerAdsAction) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        AdsDao dao = (AdsDao) this.repository.fileDao;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM banner_ads_dto", 0);
        // Room rejects this blocking query if it is issued inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
        ArrayList<BannerAdsDto> list;
        try {
            // Each lookup throws if the table lacks that column, which aborts before any row is
            // read.
            int screenNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "screenName");
            int bannerAdsTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bannerAdsType");
            int adsDetailsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "adsDetails");
            int loadCustomModeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loadCustomMode");
            int loadCustomInAppModeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loadCustomInAppMode");
            int isCollapseBannerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isCollapseBanner");
            // Presized to the row count; the list would still grow if more rows arrived.
            list = new ArrayList<>(cursor.getCount());
            // On a fresh cursor the first moveToNext lands on the first row, so every row is
            // visited once, starting with the first.
            while (cursor.moveToNext()) {
                // Text columns turn SQL NULL into a Java null, not an empty string.
                String screenName = cursor.isNull(screenNameIndex) ? null : cursor.getString(screenNameIndex);
                String bannerAdsType = cursor.isNull(bannerAdsTypeIndex) ? null : cursor.getString(bannerAdsTypeIndex);
                String adsDetailsJson = cursor.isNull(adsDetailsIndex) ? null : cursor.getString(adsDetailsIndex);
                // adsDetails is stored as serialized text and turned into a list by the DAO's
                // converter; an SQL NULL reaches the converter as null.
                List<AdsDetail> adsDetails = dao.adsDetailConverter.toList(adsDetailsJson);
                String loadCustomMode = cursor.isNull(loadCustomModeIndex) ? null : cursor.getString(loadCustomModeIndex);
                String loadCustomInAppMode = cursor.isNull(loadCustomInAppModeIndex) ? null : cursor.getString(loadCustomInAppModeIndex);
                // Booleans are stored as integers: 0 is false and any other value, such as 1 or
                // -1, is true.
                boolean isCollapseBanner = cursor.getInt(isCollapseBannerIndex) != 0;
                list.add(new BannerAdsDto(screenName, bannerAdsType, adsDetails, loadCustomMode, loadCustomInAppMode, isCollapseBanner));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
