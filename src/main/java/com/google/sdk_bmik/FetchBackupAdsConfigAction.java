package com.google.sdk_bmik;

import com.meltato.android.sdk.core.SDKDataHolder;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Fetches the "backup_full_ads_config" remote value, parses it, and keeps it only when its id and
 * name both pass the checks.
 */
public final class FetchBackupAdsConfigAction extends hb.i_2 implements nb.o_2 {
    public final AdsController2 holder;

    public FetchBackupAdsConfigAction(AdsController2 adsControllerManager, fb.d_2 continuation) {
        super(2, continuation);
        this.holder = adsControllerManager;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new FetchBackupAdsConfigAction(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchBackupAdsConfigAction) create((xb.f0_2) obj, (fb.d_2) obj2)).invokeSuspend(bb.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        AdsController2 adsController2 = this.holder;
        Object result;
        try {
            BackUpAdsDto backUpAdsDto = null;
            FirebaseRemoteConfig remoteConfig = adsController2.remoteConfig;
            // A missing remote config or value becomes "", so parsing always gets a non-null
            // string.
            String string = remoteConfig == null ? null : remoteConfig.getString("backup_full_ads_config");
            if (string == null) {
                string = "";
            }
            try {
                // Parse errors are swallowed and leave backUpAdsDto null, so the previous backup
                // config stays in place.
                backUpAdsDto = SDKDataHolder.Companion.getObject(string, BackUpAdsDto.class);
            } catch (Exception unused) {
            }
            if (backUpAdsDto != null && !vb.l_2.Q(backUpAdsDto.getIdAds()) && !vb.l_2.Q(backUpAdsDto.getAdsName())) {
                adsController2.backupAdsDto = backUpAdsDto;
                // The raw string is stored, which is the same text that produced the in-memory
                // DTO.
                AdsPreferences.setBackupFullAdsDto(string);
            }
            result = bb.x_2.a;
        } catch (Throwable th) {
            result = ac.g_2.O(th);
        }
        return new bb.k_2<>(result);
    }
}
