package com.google.sdk_bmik;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.BannerAdsDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads every row of banner_ads_dto into BannerAdsDto objects. An empty table gives an empty list,
 * not null.
 */
public final class LoadBannerAdsAction extends hb.i_2 implements nb.o_2 {
    public final AdConfigRepository repository;

    public LoadBannerAdsAction(AdConfigRepository repository, fb.d_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new LoadBannerAdsAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadBannerAdsAction) create((xb.f0_2) coroutineScope, (fb.d_2) continuation)).invokeSuspend(bb.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        AdsDao dao = (AdsDao) this.repository.fileDao;
        n1.r_2 query = n1.r_2.d(0, "SELECT * FROM banner_ads_dto");
        dao.database.b();
        Cursor cursor = bb.g_2.m(dao.database, query);
        ArrayList<BannerAdsDto> list;
        try {
            int screenNameIndex = z4.a_2.r(cursor, "screenName");
            int bannerAdsTypeIndex = z4.a_2.r(cursor, "bannerAdsType");
            int adsDetailsIndex = z4.a_2.r(cursor, "adsDetails");
            int loadCustomModeIndex = z4.a_2.r(cursor, "loadCustomMode");
            int loadCustomInAppModeIndex = z4.a_2.r(cursor, "loadCustomInAppMode");
            int isCollapseBannerIndex = z4.a_2.r(cursor, "isCollapseBanner");
            // The list is sized from the row count, so adding every row needs no growth.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns turn SQL NULL into a null field instead of failing.
                String screenName = cursor.isNull(screenNameIndex) ? null : cursor.getString(screenNameIndex);
                String bannerAdsType = cursor.isNull(bannerAdsTypeIndex) ? null : cursor.getString(bannerAdsTypeIndex);
                String adsDetailsJson = cursor.isNull(adsDetailsIndex) ? null : cursor.getString(adsDetailsIndex);
                // adsDetails is stored as text and turned into a list by the DAO converter. A NULL
                // column reaches the converter as null.
                List<AdsDetail> adsDetails = dao.adsDetailConverter.toList(adsDetailsJson);
                String loadCustomMode = cursor.isNull(loadCustomModeIndex) ? null : cursor.getString(loadCustomModeIndex);
                String loadCustomInAppMode = cursor.isNull(loadCustomInAppModeIndex) ? null : cursor.getString(loadCustomInAppModeIndex);
                // Stored as an integer, so any nonzero value reads as true, not only 1.
                boolean isCollapseBanner = cursor.getInt(isCollapseBannerIndex) != 0;
                list.add(new BannerAdsDto(screenName, bannerAdsType, adsDetails, loadCustomMode, loadCustomInAppMode, isCollapseBanner));
            }
        } finally {
            // The cursor is closed and the query released even if a row fails to convert.
            cursor.close();
            query.release();
        }
        return list;
    }
}
