/*
 * Sends periodic progress reports for a video. startProgressUpdate launches a coroutine on the
 * main dispatcher that reports videoProgress's current value to the listener. stopProgressUpdate
 * cancels that coroutine and clears the job, so a later start can launch a new one.
 */
package app.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoProgressScheduler(
    private val listener: ProgressListener?,
    private val videoProgress: ProgressScheduler.VideoProgress
) : ProgressScheduler {

    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
    private var progressJob: Job? = null

    override fun startProgressUpdate(duration: Long) {
        // Later starts are ignored while a job exists, so calling again with another duration does
        // not change the interval.
        if (progressJob != null) return
        progressJob = CoroutineScope(dispatcher).launch {
            // With duration 500, the first report comes about 500 ms after the start and then
            // every 500 ms.
            delay(duration)
            // Reports the progress once per interval until the job is cancelled
            while (true) {
                listener?.onProgress(videoProgress.currentProgress())
                delay(duration)
            }
        }
    }

    override fun stopProgressUpdate() {
        progressJob?.cancel()
        progressJob = null
    }
}
