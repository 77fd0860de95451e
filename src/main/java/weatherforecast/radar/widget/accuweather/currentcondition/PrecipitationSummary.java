/*
 * Groups the precipitation totals of a current-conditions JSON object. Gson fills one field per
 * key: a current amount under "Precipitation" and running totals for the past 1, 3, 6, 9, 12, 18
 * and 24 hours, each in its own type. The getters and setters only read and write these fields;
 * nothing is computed or checked here.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PrecipitationSummary {

    /**
     * The field shares its name with its type, which Java allows. The type is this package's
     * Precipitation class, which holds Imperial and Metric values.
     */
    @SerializedName("Precipitation")
    public Precipitation Precipitation;

    @SerializedName("PastHour")
    public PastHour PastHour;
    @SerializedName("Past12Hours")
    Past12Hours Past12Hours;
    @SerializedName("Past18Hours")
    Past18Hours Past18Hours;
    @SerializedName("Past24Hours")
    Past24Hours Past24Hours;
    @SerializedName("Past3Hours")
    Past3Hours Past3Hours;
    @SerializedName("Past6Hours")
    Past6Hours Past6Hours;
    @SerializedName("Past9Hours")
    Past9Hours Past9Hours;

    public Past12Hours getPast12Hours() {
        return this.Past12Hours;
    }

    public Past18Hours getPast18Hours() {
        return this.Past18Hours;
    }

    public Past24Hours getPast24Hours() {
        return this.Past24Hours;
    }

    public Past3Hours getPast3Hours() {
        return this.Past3Hours;
    }

    public Past6Hours getPast6Hours() {
        return this.Past6Hours;
    }

    public Past9Hours getPast9Hours() {
        return this.Past9Hours;
    }

    public PastHour getPastHour() {
        return this.PastHour;
    }

    public Precipitation getPrecipitation() {
        return this.Precipitation;
    }

    public void setPast12Hours(Past12Hours past12Hours) {
        this.Past12Hours = past12Hours;
    }

    public void setPast18Hours(Past18Hours past18Hours) {
        this.Past18Hours = past18Hours;
    }

    public void setPast24Hours(Past24Hours past24Hours) {
        this.Past24Hours = past24Hours;
    }

    public void setPast3Hours(Past3Hours past3Hours) {
        this.Past3Hours = past3Hours;
    }

    public void setPast6Hours(Past6Hours past6Hours) {
        this.Past6Hours = past6Hours;
    }

    public void setPast9Hours(Past9Hours past9Hours) {
        this.Past9Hours = past9Hours;
    }

    public void setPastHour(PastHour pastHour) {
        this.PastHour = pastHour;
    }

    public void setPrecipitation(Precipitation precipitation) {
        this.Precipitation = precipitation;
    }
}
