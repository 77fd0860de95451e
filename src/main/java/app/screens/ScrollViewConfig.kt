/*
 * Gson fills four lists of NativeAdState from the annotated keys, one each for the main, city,
 * hourly and seven-day scroll views; the fields are var, so they can be replaced after parsing.
 */
package app.screens

import com.google.gson.annotations.SerializedName

data class ScrollViewConfig(
    @SerializedName("main_screen_scrollview")
    var mainScreenScrollView: List<NativeAdState>,

    @SerializedName("city_screen_scroll_view")
    var cityScreenScrollView: List<NativeAdState>,

    @SerializedName("hourly_screen_scroll_view")
    var hourlyScreenScrollView: List<NativeAdState>,

    @SerializedName("7days_screen_scroll_view")
    var sevenDaysScreenScrollView: List<NativeAdState>
) {
    /**
     * The printed labels differ from both the property names and the JSON keys, for example
     * mainScreenScrollview.
     */
    override fun toString(): String =
        "Config(mainScreenScrollview=$mainScreenScrollView, cityScreenScrollView=$cityScreenScrollView, " +
            "hourlyScreenScrollView=$hourlyScreenScrollView, sevenDaysScreenScrollView=$sevenDaysScreenScrollView)"
}
