package diskcache

import cachekeys.CacheKey
import cachewriters.CacheWriter
import java.io.File

/** A disk cache's folder and write events, as AdUtils implements them (no folder, no action). */
interface FileCache {
    fun getCacheDir(context: CacheKey): File?
    fun onEvent(context: CacheKey, event: CacheWriter)
}
