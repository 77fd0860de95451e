package com.google.sdk_bmik;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;

import java.util.List;

/**
 * Reads the first open_ads_dto row and returns only its item_ads list.
 */
public final class OpenAdsDetailsLoader extends hb.i_2 implements nb.o_2 {
    public final AdConfigRepository repository;

    public OpenAdsDetailsLoader(AdConfigRepository adConfigRepository, fb.d_2 continuation) {
        super(2, continuation);
        this.repository = adConfigRepository;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new OpenAdsDetailsLoader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OpenAdsDetailsLoader) create((xb.f0_2) coroutineScope, (fb.d_2) continuation)).invokeSuspend(bb.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        AdsDao dao = (AdsDao) this.repository.fileDao;
        n1.r_2 query = n1.r_2.d(0, "SELECT * FROM open_ads_dto");
        dao.database.b();
        Cursor cursor = bb.g_2.m(dao.database, query);
        List list;
        OpenAdsDetails openAdsDefaultDetails;
        try {
            int idAutoIndex = z4.a_2.r(cursor, "idAuto");
            int itemAdsIndex = z4.a_2.r(cursor, "item_ads");
            int firstAdsModeIndex = z4.a_2.r(cursor, "first_ads_mode");
            int inAppAdsModeIndex = z4.a_2.r(cursor, "in_app_ads_mode");
            int expiredDateIndex = z4.a_2.r(cursor, "expired_date");
            // Only the first row is used. An empty table leaves openAdsDefaultDetails null.
            boolean moveToFirst = cursor.moveToFirst();
            list = null;
            if (moveToFirst) {
                int idAuto = cursor.getInt(idAutoIndex);
                String itemAdsJson = cursor.isNull(itemAdsIndex) ? null : cursor.getString(itemAdsIndex);
                // item_ads is stored as text and turned into a list by the converter. A NULL
                // column reaches it as null.
                List<OpenAdsItemDetails> itemAds = dao.openAdsItemConverter.toList(itemAdsJson);
                String firstAdsMode = cursor.isNull(firstAdsModeIndex) ? null : cursor.getString(firstAdsModeIndex);
                String inAppAdsMode = cursor.isNull(inAppAdsModeIndex) ? null : cursor.getString(inAppAdsModeIndex);
                // expired_date is read as text and is not compared with the current time here.
                String expiredDate = cursor.isNull(expiredDateIndex) ? null : cursor.getString(expiredDateIndex);
                openAdsDefaultDetails = new OpenAdsDetails(idAuto, itemAds, firstAdsMode, inAppAdsMode, expiredDate);
            } else {
                openAdsDefaultDetails = null;
            }
        } finally {
            // The cursor is closed and the query released even if the conversion throws.
            cursor.close();
            query.release();
        }
        // With no row this returns null. Otherwise it returns the item list, and the other columns
        // are dropped.
        return openAdsDefaultDetails != null ? openAdsDefaultDetails.getItemAds() : list;
    }
}
