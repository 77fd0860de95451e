package com.google.sdk_bmik;

import android.database.Cursor;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.InterFloorAdsDto;

import java.util.List;

/**
 * Returns the first inter_floor_dto row. It caches the result in mediationCache together with the
 * time it was read.
 */
public final class InterFloorAdsCacheLoader extends hb.i_2 implements nb.o_2 {
    public final AdConfigRepository repository;

    public InterFloorAdsCacheLoader(AdConfigRepository adConfigRepository, fb.d_2 continuation) {
        super(2, continuation);
        this.repository = adConfigRepository;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new InterFloorAdsCacheLoader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InterFloorAdsCacheLoader) create((xb.f0_2) coroutineScope, (fb.d_2) continuation)).invokeSuspend(bb.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        long currentTimeMillis = System.currentTimeMillis();
        InterFloorAdsDto interFloorAds;
        // A cached value younger than 50 seconds is reused
        if (currentTimeMillis - ((Number) this.repository.mediationCache.a).longValue() < 50000L && this.repository.mediationCache.b != null) {
            AppLogger.logDebugIfEnabled("cache_cache getAllOpenDefault:use cache");
            interFloorAds = (InterFloorAdsDto) this.repository.mediationCache.b;
        } else {
            AdConfigRepository repository = this.repository;
            // The timestamp is taken before the query, so the cache age counts from the start of
            // the read.
            Long timestamp = new Long(currentTimeMillis);
            AdsDao dao = (AdsDao) this.repository.fileDao;
            n1.r_2 query = n1.r_2.d(0, "SELECT * FROM inter_floor_dto");
            dao.database.b();
            Cursor cursor = bb.g_2.m(dao.database, query);
            Object loaded;
            try {
                int idAutoIndex = z4.a_2.r(cursor, "idAuto");
                int intersIndex = z4.a_2.r(cursor, "inters");
                int loadModeIndex = z4.a_2.r(cursor, "loadMode");
                int adsNameIndex = z4.a_2.r(cursor, "adsName");
                // Only the first row is used. An empty table leaves loaded null.
                boolean moveToFirst = cursor.moveToFirst();
                String adsName = null;
                loaded = null;
                if (moveToFirst) {
                    int idAuto = cursor.getInt(idAutoIndex);
                    String intersJson = cursor.isNull(intersIndex) ? null : cursor.getString(intersIndex);
                    // inters is stored as text and turned into a list by the converter. A NULL
                    // column reaches it as null.
                    List<AdsFloorDetail> inters = dao.adsFloorDetailConverter.toList(intersJson);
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
            // The result is cached even when null, but the check above never reuses a null.
            repository.mediationCache = new bb.j_2<>(timestamp, loaded);
            // Read back from the cache that was just written, so it equals loaded.
            interFloorAds = (InterFloorAdsDto) this.repository.mediationCache.b;
        }
        return interFloorAds;
    }
}
