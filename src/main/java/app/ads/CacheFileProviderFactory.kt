/*
 * Creates a fresh CacheFileProvider for the given Context on every call.
 */
package app.ads

import android.content.Context

object CacheFileProviderFactory : (Context) -> CacheFileProvider {
    override operator fun invoke(context: Context): CacheFileProvider = CacheFileProvider(context)
}
