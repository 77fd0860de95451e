package com.google.sdk_bmik

/**
 * User properties the billing handler records (the last billing error code, the time purchases
 * were restored). The SDK keeps their names hidden; each is sent under its entry's name as it
 * stands.
 */
enum class AnalyticsParam {
    ANALYTICS_9028,
    ANALYTICS_0189;

    val value: String get() = name
}
