/*
 * Builds an ExoPlayer load control buffering 0.5 to 50 seconds, starting or resuming playback once
 * 0.5 seconds are buffered.
 */
package app.ads

import com.google.android.exoplayer2.DefaultLoadControl

object LoadControlFactory : () -> DefaultLoadControl {

    override fun invoke(): DefaultLoadControl = DefaultLoadControl.Builder()
        .setBufferDurationsMs(
            500,
            50000,
            500,
            500
        )
        .build()
}
