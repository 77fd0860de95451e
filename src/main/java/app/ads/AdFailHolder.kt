/*
 * Action that forwards a buffer-end impression event to the container's impression interface, cast
 * to VideoAd; a missing interface is only logged as an error.
 */
package app.ads

import app.core.LifecycleScopes

class AdFailHolder(private val container: AdContainer) : () -> Unit {
    override fun invoke() {
        try {
            val impressionInterface = container.impressionInterface
            if (impressionInterface != null) {
                (impressionInterface as VideoAd).handleImpressionEvent(ImpressionEvent.BUFFER_END)
            } else {
                LifecycleScopes.logError(
                    "NativeBridgeCommand", "Impression interface is missing in runBufferEnd"
                )
            }
        } catch (exception: Exception) {
            // Catches any Exception, including a ClassCastException when the interface is not a
            // VideoAd, so none escapes invoke.
            LifecycleScopes.logWarning(
                "NativeBridgeCommand", "Invalid buffer end command: $exception"
            )
        }
    }
}
