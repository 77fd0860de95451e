/*
 * Binds an OpenAdsDefaultDetails entity into an insert-or-replace on open_ads_default_dto for the
 * DAO that owns it. Parameters 1 to 7 follow the column order in createQuery, and the item list is
 * stored as the text that the DAO's _adsConverter makes of it.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails;

public final class OpenAdsDefaultInsertionAdapter extends EntityInsertionAdapter {
    public final AdsDao this$0;

    public OpenAdsDefaultInsertionAdapter(AdsDao adsDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.this$0 = adsDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        OpenAdsDefaultDetails entity = (OpenAdsDefaultDetails) object;
        // bindString takes no null, so each nullable text value goes through bindNull instead.
        if (entity.getValidDate() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getValidDate());
        }
        if (entity.getAdsName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getAdsName());
        }
        // With nullif(?, 0) an idAuto of 0 is stored as NULL, so a new entity with idAuto 0 gets
        // no explicit id. A non-zero id is written as given and, on conflict, replaces the old
        // row.
        statement.bindLong(3, entity.getIdAuto());
        String fromList = this.this$0._adsConverter.fromList(entity.getItemAds());
        if (fromList == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fromList);
        }
        if (entity.getFirstAdsMode() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getFirstAdsMode());
        }
        if (entity.getInAppAdsMode() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getInAppAdsMode());
        }
        if (entity.getExpiredDate() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getExpiredDate());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `open_ads_default_dto` (`validDate`,`adsName`,`idAuto`,`item_ads`,`first_ads_mode`,`in_app_ads_mode`,`expired_date`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
    }
}
