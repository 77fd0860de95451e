package com.google.sdk_bmik

/** The one MaxInterstitialManager, made on first use. */
object MaxInterstitialProvider {
    fun getInstance(): MaxInterstitialManager =
        MaxInterstitialManager.instance ?: MaxInterstitialManager().also { MaxInterstitialManager.instance = it }
}
