/*
 * Lays out a hidden cache directory tree under the app's cache dir and hands out files from its
 * precache branch. The constructor creates the root if absent, calls subdir for each asset
 * category, and keeps the directory returned for precache as the root for fileFor and as the
 * parent of the ExoPlayer cache path.
 */
package app.ads

import android.content.Context
import java.io.File

class CacheFileProvider(context: Context) : FileProvider {
    private val rootDir: File
    private val exoPlayerCacheDir: File

    init {
        val cacheDir = File(context.cacheDir, ".chartboost")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        cacheDir.subdir("css")
        cacheDir.subdir("html")
        cacheDir.subdir("images")
        cacheDir.subdir("js")
        cacheDir.subdir("templates")
        cacheDir.subdir("videos")
        val externalCache = cacheDir.subdir("precache")
        cacheDir.subdir("precache_queue")

        val extEnvDir = File(context.cacheDir, ".chartboost")
        if (!extEnvDir.exists()) {
            extEnvDir.mkdirs()
        }
        extEnvDir.subdir("css")
        extEnvDir.subdir("html")
        extEnvDir.subdir("images")
        extEnvDir.subdir("js")
        extEnvDir.subdir("templates")
        extEnvDir.subdir("videos")
        extEnvDir.subdir("precache")
        extEnvDir.subdir("precache_queue")

        // ExoPlayer cache dir
        val exoPlayerCacheDir = File(externalCache, "exoplayer-cache")

        this.rootDir = externalCache
        this.exoPlayerCacheDir = exoPlayerCacheDir
    }

    /**
     * Resolves id against the precache directory, so the same id always maps to the same File;
     * nothing is created or checked.
     */
    override fun fileFor(id: String): File {
        return File(rootDir, id)
    }

    override fun getExoPlayerCacheDir(): File {
        return exoPlayerCacheDir
    }
}
