/*
 * Binds an OpenAdsDetails entity into an insert-or-replace on open_ads_dto. Parameters 1 to 5
 * follow the column order in createQuery, and the item list is stored in the DAO's _adsConverter
 * text form.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.meltato.android.sdk.model.dto.OpenAdsDetails;

public final class OpenAdsInsertionAdapter extends EntityInsertionAdapter {
    public final AdsDao this$0;

    public OpenAdsInsertionAdapter(AdsDao adsDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.this$0 = adsDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        OpenAdsDetails entity = (OpenAdsDetails) object;
        // nullif turns an idAuto of 0 into NULL; a non-zero id is kept and, on conflict, replaces
        // the existing row.
        statement.bindLong(1, entity.getIdAuto());
        String fromList = this.this$0._adsConverter.fromList(entity.getItemAds());
        // A null from the converter, and any null string field below, is bound as NULL because
        // bindString rejects null.
        if (fromList == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fromList);
        }
        if (entity.getFirstAdsMode() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getFirstAdsMode());
        }
        if (entity.getInAppAdsMode() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getInAppAdsMode());
        }
        if (entity.getExpiredDate() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getExpiredDate());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `open_ads_dto` (`idAuto`,`item_ads`,`first_ads_mode`,`in_app_ads_mode`,`expired_date`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
