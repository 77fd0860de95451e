/*
 * Numbered SDK failure reasons, codes 1 to 13 in declaration order, from an unready controller to
 * a runtime exception.
 */
package com.meltato.android.sdk.model.dto

enum class SDKErrorCode(val code: Int) {
    NOT_READY_CONTROLLER(1),
    CONTEXT_NOT_VALID(2),
    USER_PREMIUM(3),
    DISABLE_SHOW(4),
    NOT_VALID_ADS_TO_SHOW(5),
    SHOWING_FAIL(6),
    SHOWING_TIME_OUT(7),
    SHOW_ADS_FAST(8),
    OTHER_ADS_SHOWING(9),
    LOAD_ADS_ERROR(10),
    LOAD_ADS_NOT_VALID(11),
    LOAD_ADS_NAME_NULL(12),
    RUNNING_EXCEPTION(13);
}
