/*
 * Handles a bridge message with the video's total duration by converting seconds from the JSON
 * payload to milliseconds. It stores the result on the session holder and, when an impression
 * owner exists, on its ad config. Any exception is posted back as a message instead of
 * propagating.
 */
package app.ads

import org.json.JSONObject

class TotalDurationParser(
    private val owner: AdSessionHolder,
    private val payload: JSONObject?,
) : () -> Unit {
    override fun invoke() {
        try {
            // A null payload or a missing duration gives 0; 2.5 seconds becomes 2500 ms.
            val durationSeconds = payload?.optDouble("duration", 0.0)?.toFloat() ?: 0f
            val durationMillis = durationSeconds * 1000
            LifecycleScopes.e(
                "NativeBridgeCommand",
                "######### JS->Native Video total player duration$durationMillis"
            )
            owner.totalDuration = durationMillis
            val impressionState = owner.impressionState
            if (impressionState != null) {
                val impression = (impressionState as ImpressionImpl).owner
                if (impression != null) {
                    impression.ad.config.totalPlayerDuration = durationMillis
                }
            } else {
                LifecycleScopes.e(
                    "NativeBridgeCommand",
                    "Impression interface is missing in totalVideoDuration"
                )
            }
        } catch (e: Exception) {
            owner.postMessage(
                JSONObject().put("message", "Parsing exception unknown field for total player duration: $e")
            )
        }
    }
}
