/*
 * Runnable that delivers one Chartboost interstitial callback to an AdListener2, chosen by an
 * integer type.
 */
package app.ads

import callbacks.AdListener2
import events.AdErrorEvent
import events.AdLoadedEvent
import events.AdShownError
import events.AdShownEvent
import mediation.chartboost.ChartboostInterstitialWrapper

class AdCallbackRunnable2(
	private val callback: AdListener2,
	private val ad: ChartboostInterstitialWrapper,
	private val type: Int,
) : Runnable
{
	override fun run()
	{
		when (type)
		{
			// Only type 0 reports shown; every other value reports a load.
			0 -> callback.onAdShown(AdShownEvent(), AdShownError(2))
			else -> callback.onAdLoaded(AdLoadedEvent(ad), AdErrorEvent(5))
		}
	}
}
