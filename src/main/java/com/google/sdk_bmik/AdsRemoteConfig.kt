package com.google.sdk_bmik

/**
 * The SDK's paid-event switch goes by these names in the ad callbacks: they are
 * NotificationHelper, which holds it (handleEnabled).
 */
typealias AdsRemoteConfig = NotificationHelper
typealias AdsConfigState = NotificationHelper
