package app.screens

data class ScrollViewConfig(
    @c8.c_2("main_screen_scrollview")
    var mainScreenScrollView: List<NativeAdState>,

    @c8.c_2("city_screen_scroll_view")
    var cityScreenScrollView: List<NativeAdState>,

    @c8.c_2("hourly_screen_scroll_view")
    var hourlyScreenScrollView: List<NativeAdState>,

    @c8.c_2("7days_screen_scroll_view")
    var sevenDaysScreenScrollView: List<NativeAdState>
) {
    /**
     * Output starts with "Config(" and spells mainScreenScrollview with a lowercase v, so log
     * readers must not expect the class name.
     */
    override fun toString(): String =
        "Config(mainScreenScrollview=$mainScreenScrollView, cityScreenScrollView=$cityScreenScrollView, " +
            "hourlyScreenScrollView=$hourlyScreenScrollView, sevenDaysScreenScrollView=$sevenDaysScreenScrollView)"
}
