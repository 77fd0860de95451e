/*
 * Resolves a URL request by delegating to UrlResolution.resolve. It passes the current lifecycle
 * context, the connection provider and redirect follower objects, and the main dispatcher, and
 * returns their Result unchanged.
 */
package app.ads

import app.core.LifecycleScopes
import app.urlresolver.ConnectionProvider
import app.urlresolver.RedirectFollower
import app.urlresolver.UrlResolution
import kotlinx.coroutines.Dispatchers

suspend fun resolveUrl(requestInfo: UrlRequestInfo): Result<ConnectionResult> {
    val context = LifecycleScopes.getContext()
    return UrlResolution.resolve(
        requestInfo,
        context,
        ConnectionProvider,
        RedirectFollower,
        Dispatchers.Main)
}
