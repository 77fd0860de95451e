package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import json.JsonKey;

/**
 * Both fields are strings with no default, so either one reads as null until it is set.
 */
@Keep
public class PressureTendency {

    @JsonKey("Code")
    String Code;

    @JsonKey("LocalizedText")
    String LocalizedText;

    public String getCode() {
        return this.Code;
    }

    public String getLocalizedText() {
        return this.LocalizedText;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setLocalizedText(String localizedText) {
        this.LocalizedText = localizedText;
    }
}
