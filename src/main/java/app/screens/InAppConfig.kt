/*
 * Gson maps the annotated JSON keys onto a list of IapProduct entries and a screen-type string;
 * toString prints it as InAppModelConfig.
 */
package app.screens

import com.google.gson.annotations.SerializedName

data class InAppConfig(

    @SerializedName("IAPscreentype")
    val iapScreenTypes: List<IapProduct>,

    @SerializedName("typeIAPScreen")
    val typeIapScreen: String = "4"

) {
    override fun toString(): String =
        "InAppModelConfig(iapscreentype=$iapScreenTypes, typeIAPScreen=$typeIapScreen)"
}
