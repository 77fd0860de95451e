/*
 * Asks the owner's current video ad unit to play, logging a warning when there is no impression
 * state and skipping silently when there is no impression owner.
 */
package app.ads

import sdk.logError
import sdk.logWarning

class PlayVideoAction(private val owner: AdContainer) : () -> Unit {

    override fun invoke() {
        owner.impressionState?.let { state ->
            (state as VideoAd).impressionOwner?.apply {
                // An ad unit that is not a VideoProtocol, or a failing play, is logged rather than
                // thrown.
                try {
                    (presentation.adUnit as VideoProtocol).play()
                } catch (ex: Exception) {
                    logError(TAG, "Invalid play video command: $ex")
                }
            }
            // The warning below is only for a missing impression state
            Unit
        } ?: logWarning("NativeBridgeCommand", "Impression interface is missing in template play video")
    }
}
