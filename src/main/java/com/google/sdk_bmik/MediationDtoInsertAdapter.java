/*
 * Room insertion adapter for SdkMediationDto rows. It binds the auto id and four converted
 * sub-objects into an insert-or-replace statement on mediation_dto, in the same order as the
 * column list.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.SdkMediationDto;

public final class MediationDtoInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final AdsDao database;

    public MediationDtoInsertAdapter(AdsDao adsDao, androidx.room.RoomDatabase p_2) {
        super(p_2);
        this.database = adsDao;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        SdkMediationDto value = (SdkMediationDto) obj;
        // Position 1 feeds nullif(?, 0), so an id of 0 is inserted as NULL; with OR REPLACE, a row
        // that conflicts on a unique key is replaced instead of raising an error.
        statement.bindLong(1, value.getIdAuto());
        String string = this.database.dtoConverter.fromDto(value.getBanner());
        // The converter may return null; the column is then bound as SQL NULL instead of a string,
        // and the same holds for the three columns below.
        if (string == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, string);
        }
        String string2 = this.database.dtoConverter.fromDto(value.getInter());
        if (string2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, string2);
        }
        String string3 = this.database.dtoConverter.fromDto(value.getOpen());
        if (string3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, string3);
        }
        String string4 = this.database.dtoConverter.fromDto(value.getReward());
        if (string4 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, string4);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `mediation_dto` (`idAuto`,`banner`,`inter`,`open`,`reward`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
