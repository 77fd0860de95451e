package iap

import java.util.ArrayList

/**
 * The app's in-app products, handed to the SDK by its Application (`configIAPData`): the
 * subscription, consumable and lifetime product ids.
 */
interface IapConfigData {
    fun configure()

    fun getSubscriptionIds(): ArrayList<String>

    fun getConsumableIds(): ArrayList<String>

    fun getLifetimeIds(): ArrayList<String>

    fun getAllProductIds(): ArrayList<String>

    /** Lets the app fill its lists before the SDK reads them. */
    fun ensureLoaded() {
        configure()
    }

    /** The products whose purchase removes the ads: every product the app sells. */
    fun getRemoveAdsProductIds(): ArrayList<String> = getAllProductIds()

    // The SDK's names for the lists: subscriptions, one-time products (consumable and lifetime),
    // and the products that remove the ads.
    fun subscriptionIds(): ArrayList<String> = getSubscriptionIds()

    fun inAppIds(): ArrayList<String> = ArrayList(getConsumableIds() + getLifetimeIds())

    fun iapProductIds(): ArrayList<String> = getRemoveAdsProductIds()
}
