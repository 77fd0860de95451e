package com.meltato.android.sdk.model.dto

/** The cache_config remote value: how long (s) the stored config counts as fresh, and whether to force a refetch. */
data class CacheDto(val cacheTime: Long = 0L, val forgeUpdate: Boolean = false)
