/*
 * Parses wireJson with the owner's parser and sends an impression from the result; without an
 * impression state or owner it does nothing.
 */
package app.ads

import org.json.JSONObject

class ImpressionJsonAction(private val owner: AdContainer, val wireJson: JSONObject) : () -> Unit {

    override fun invoke() {
        owner.impressionState?.let { impression ->
            with(owner.jsonParser.parse(wireJson)) {
                (impression as VideoAd).impressionOwner?.apply { sendImpression(impressionId, otherFetch) }
            }
        }
    }
}
