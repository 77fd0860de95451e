/*
 * Carries the pressure tendency as two strings from the JSON: a code under "Code" and display text
 * under "LocalizedText". Each stays null when Gson finds no matching key.
 */
package weatherforecast.radar.widget.accuweather.currentcondition;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PressureTendency {

    @SerializedName("Code")
    String Code;

    @SerializedName("LocalizedText")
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
