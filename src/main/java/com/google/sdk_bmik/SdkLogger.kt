package com.google.sdk_bmik

/** The SDK's log goes by this name in some of its files: it is AppLogger. */
typealias SdkLogger = AppLogger
typealias AppLog = AppLogger
