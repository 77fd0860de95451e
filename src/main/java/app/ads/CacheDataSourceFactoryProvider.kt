/*
 * Builds a CacheDataSource.Factory that reads from the given cache and falls back to the given
 * HTTP factory; with a null write sink factory the cache is read-only, so nothing fetched is
 * stored.
 */
package app.ads

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import kotlin.jvm.functions.Function2

object CacheDataSourceFactoryProvider : Function2<Cache, HttpDataSource.Factory, CacheDataSource.Factory> {

    override fun invoke(cache: Cache, upstreamFactory: HttpDataSource.Factory): CacheDataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(null)
    }
}
