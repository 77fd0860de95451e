package com.meltato.android.sdk.model.dto

data class CacheDto(val cacheTime: Long = 0L)
