package cachewriters

/** A write into a disk cache (diskcache.FileCache). */
interface CacheWriter
