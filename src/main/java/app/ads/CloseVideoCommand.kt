/*
 * Tells the container's impression ad unit, cast to VideoProtocol, to close its video; any
 * exception there is logged, not thrown.
 */
package app.ads

import common.Logger
import kotlin.jvm.functions.Function0

class CloseVideoCommand(val container: AdContainer) : Function0<Unit> {

    override fun invoke() {
        val ad = container.impressionInterface
        val impression = ad?.let { (it as VideoAd).impression }

        if (impression != null) {
            try {
                val impressionInterface = impression.controller.adUnit as VideoProtocol
                impressionInterface.closeVideo()
            } catch (e: Exception) {
                Logger.error(AdLoadFailHandler.TAG, "Invalid close video command: $e")
            }
        }

        // Warns only when the interface is absent; an ad whose impression is null is skipped
        // without any log.
        if (ad == null) {
            Logger.warning("NativeBridgeCommand", "Impression interface is missing in template close video")
        }
    }
}
