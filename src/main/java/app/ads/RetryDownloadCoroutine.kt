/*
 * Waits out what remains of the repository's retry window, clears the pending download, then
 * starts it again.
 */
package app.ads

import android.util.Log
import kotlinx.coroutines.delay

class RetryDownloadCoroutine(
    private val repository: VideoRepositoryExoplayer,
) {
    suspend fun run() {
        val pendingRetry = repository.resumeBlock
        val windowMillis = pendingRetry.windowMillis()
        val elapsed = System.currentTimeMillis() - pendingRetry.startedAt
        // With a 5000 ms window and 3000 ms elapsed, this waits 2000 ms; a non-positive remainder
        // returns at once.
        delay(windowMillis - elapsed)
        repository.pendingDownload = null
        try {
            repository.startDownload()
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Cannot start download", e)
        }
    }
}
