package cachekeys

/** The key a disk cache (diskcache.FileCache) is asked about. */
interface CacheKey
