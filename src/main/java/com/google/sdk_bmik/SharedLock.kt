package com.google.sdk_bmik

/** The lock the interstitial managers make their one instance under. */
internal class SharedLock
