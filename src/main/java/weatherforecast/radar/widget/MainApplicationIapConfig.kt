/*
 * Supplies the store product ids to the IAP setup. There are seven subscription ids, three
 * lifetime ids and no consumables. The combined list is the subscriptions followed by the lifetime
 * ids, and configure does nothing.
 */
package weatherforecast.radar.widget

import java.util.ArrayList
import iap.IapConfigData

class MainApplicationIapConfig : IapConfigData {
    override fun configure() {


    }

    override fun getSubscriptionIds(): ArrayList<String> {
        return arrayListOf(
            "year_premium_trial_3_day",
            "unlock_premium_3daystrial_monthly1",
            "unlock_premium_yearly_1",
            "unlock_premium_3daystrial_yearly_2",
            "unlock_premium_7daystrial_yearly_3",
            "unlock_premium_monthly_4",
            "unlock_premium_3daystrial_yearly_4"
        )
    }

    override fun getConsumableIds(): ArrayList<String> {
        return arrayListOf()
    }

    override fun getLifetimeIds(): ArrayList<String> {
        return arrayListOf(
            "unlock_premium_forever_3",
            "unlock_premium_forever_2",
            "unlock_premium_forever_4"
        )
    }


    /**
     * This repeats the subscription and lifetime ids by hand. Adding or renaming a product means
     * changing both its own list and this one.
     */
    override fun getAllProductIds(): ArrayList<String> {
        return arrayListOf(
            "year_premium_trial_3_day",
            "unlock_premium_3daystrial_monthly1",
            "unlock_premium_yearly_1",
            "unlock_premium_3daystrial_yearly_2",
            "unlock_premium_7daystrial_yearly_3",
            "unlock_premium_monthly_4",
            "unlock_premium_3daystrial_yearly_4",
            "unlock_premium_forever_3",
            "unlock_premium_forever_2",
            "unlock_premium_forever_4",
        )
    }
}
