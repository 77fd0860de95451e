/*
 * Six layout kinds, named by constant only, with no string value.
 */
package com.meltato.android.sdk.model.dto

enum class AdsLayoutType {
    NORMAL_LAYOUT, CUSTOM_MINI_LAYOUT, CUSTOM_MEDIUM, CUSTOM_BOTTOM, ROUND_ALL_LAYOUT, GRID_LAYOUT
}
