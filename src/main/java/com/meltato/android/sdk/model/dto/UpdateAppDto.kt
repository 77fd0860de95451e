/*
 * A minimum version code, a link and a force-update flag.
 */
package com.meltato.android.sdk.model.dto

data class UpdateAppDto(val minVersionCode: Int = 0, val directLink: String = "", val forceUpdateApp: Boolean = false)
