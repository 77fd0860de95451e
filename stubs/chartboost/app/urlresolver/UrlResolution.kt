// Stand-in for the Chartboost ad SDK's (not served here) click URL resolver: it opens the URL and
// follows its redirects to the final address.
package app.urlresolver

import android.content.Context
import app.ads.ConnectionResult
import app.ads.UrlRequestInfo
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ConnectionProvider : (String) -> HttpURLConnection {
    override fun invoke(url: String) = (URL(url).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
}

object RedirectFollower : ((String) -> HttpURLConnection, String) -> ConnectionResult {
    override fun invoke(open: (String) -> HttpURLConnection, url: String): ConnectionResult {
        var current = url
        repeat(10) {
            val connection = open(current)
            try {
                val code = connection.responseCode
                val location = connection.getHeaderField("Location")
                if (code !in 300..399 || location == null) return ConnectionResult(current, code)
                current = URL(URL(current), location).toString()
            } finally {
                connection.disconnect()
            }
        }
        return ConnectionResult(current, 0)
    }
}

object UrlResolution {
    suspend fun resolve(
        requestInfo: UrlRequestInfo, context: Context?, provider: ConnectionProvider, follower: RedirectFollower,
        dispatcher: CoroutineDispatcher,
    ): Result<ConnectionResult> = withContext(dispatcher) { runCatching { follower(provider, requestInfo.url) } }
}
