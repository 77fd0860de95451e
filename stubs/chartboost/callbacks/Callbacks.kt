// Stand-in for the Chartboost ad SDK's (not served here) callbacks: an ad's load, show and click
// results, an interstitial's, and the start listener.
package callbacks

import events.AdClickedEvent
import events.AdClickedEvent2
import events.AdErrorEvent
import events.AdLoadedEvent
import events.AdShownError
import events.AdShownEvent

interface AdListener2 {
    fun onAdLoaded(event: AdLoadedEvent, error: AdErrorEvent?)
    fun onAdShown(event: AdShownEvent, error: AdShownError?)
    fun onAdClicked(event: AdClickedEvent2, error: AdClickedEvent?)
}
interface InterstitialAdCallback : AdListener2
interface StartListener
