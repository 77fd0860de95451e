package com.google.sdk_bmik

/** The SDK's preferences go by this name in most of its files: they are PrefsManager. */
typealias SdkPreferences = PrefsManager
