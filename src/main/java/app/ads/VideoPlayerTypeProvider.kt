/*
 * Reads the player type from the held activity's settings, falling back to EXO_PLAYER when the
 * activity reference is empty or gives no type, and logs the result.
 */
package app.ads

import android.util.Log
import kotlin.jvm.functions.Function0

class VideoPlayerTypeProvider(val activityHolder: ActivityHolder) : Function0<VideoSettings.PlayerType> {

    override fun invoke(): VideoSettings.PlayerType {
        val activity = activityHolder.reference().get()
        val playerType = activity?.settings?.playerType ?: VideoSettings.PlayerType.EXO_PLAYER
        Log.d(LogTags.TAG, "Video player type: $playerType")
        return playerType
    }
}
