/*
 * Holds the state for loading one video asset: a lazily built source, the asset's size, bytes
 * loaded so far, progress, the coroutine job and the error listener.
 */
package app.ads

import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

class VideoAssetLoader constructor(videoAsset: VideoAsset, val listener: LoadListener, sourceProvider: SourceProvider?, val coroutineDispatcher: CoroutineDispatcher) {
    /**
     * The source is created only when first read.
     */
    val source = lazy(PartialAction(RandomAccessFileFactory, videoAsset, SourceBuffer(), sourceProvider))
    val assetSize: Long = videoAsset.size

    var bytesLoaded: Long = 0
    var progress = 0.01f

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: Job

    interface LoadListener {
        @Throws(IOException::class)
        fun onLoadError()
    }
}
