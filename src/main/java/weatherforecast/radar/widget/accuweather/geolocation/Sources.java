/*
 * Holds one entry of the Details sources list: a data type, a source name and a numeric source id,
 * each filled by Gson from its SerializedName key.
 */
package weatherforecast.radar.widget.accuweather.geolocation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Sources {
    @SerializedName("DataType")
    String DataType;
    @SerializedName("Source")
    String Source;
    /**
     * A primitive int, so an absent id reads as 0.
     */
    @SerializedName("SourceId")
    int SourceId;

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String dataType) {
        DataType = dataType;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public int getSourceId() {
        return SourceId;
    }

    public void setSourceId(int sourceId) {
        SourceId = sourceId;
    }
}
