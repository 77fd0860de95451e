package app.screens

/** One purchase screen type of the "remote_config_IAP" config: the product ids Premiumactivity offers. */
data class IapProduct(
    val inAppProductId: String? = null,
    val subscriptionProductId: String? = null,
    val trialProductId: String? = null
)
