/*
 * Keeps per-session ad counters and session identity in memory. Only sessionKey is read from the
 * given SharedPreferences, defaulting to 0. getCountForType returns the counter for an ad type, or
 * 0 for other types.
 */
package app.ads

import android.content.SharedPreferences

public class SessionStore(mPrefs: SharedPreferences) {
    private val prefs = mPrefs
    var interstitialCount: Int = 0
    var rewardedCount: Int = 0
    var bannerCount: Int = 0
    var sessionKey = 0
    var sessionStart: Long = 0
    var sessionId: String? = null

    init {
        sessionKey = mPrefs.getInt("session_key", 0)
    }

    fun getCountForType(type: AdType): Int = when(type){
        AdType.Interstitial -> interstitialCount
        AdType.Rewarded -> rewardedCount
        AdType.Banner -> bannerCount
        else -> 0
    }
}
