package app.screens

/**
 * One entry of the premium screen config's "IAPscreentype" list: the product ids a screen type
 * offers. The plan listeners name the same ids by the order of the plans: the subscription is
 * the first, the trial the second and the one-time purchase the third.
 */
data class IapProduct(
    val subscriptionProductId: String? = null,
    val trialProductId: String? = null,
    val inAppProductId: String? = null
) {
    val firstProductId: String? get() = subscriptionProductId
    val secondProductId: String? get() = trialProductId
    val thirdProductId: String? get() = inAppProductId
}
