package app.screens

/**
 * typeIapScreen is "4" only when a Kotlin call omits it.
 */
data class InAppConfig(

    @c8.c_2("IAPscreentype")
    val iapScreenTypes: List<IapProduct>,

    @c8.c_2("typeIAPScreen")
    val typeIapScreen: String = "4"

) {
    override fun toString(): String =
        "InAppModelConfig(iapscreentype=$iapScreenTypes, typeIAPScreen=$typeIapScreen)"
}
