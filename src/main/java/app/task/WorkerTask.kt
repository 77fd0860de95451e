/*
 * Runs one of several jobs on whichever thread executes it, choosing the job by taskId and casting
 * target and argA to argC to the types that job expects. Task 0 posts event data over HTTPS and
 * logs the reply. Tasks 1 and 3 pass their four values to static calls, and task 4 asks the
 * controller's requester for an ad. Task 5 sets up the session identity and tracking, then starts
 * the core while holding its lock. Callers must put values of the right types in the right slots,
 * or a cast throws ClassCastException; the secondary constructor fills the slots for task 4.
 */
package app.task

import android.util.Log
import android.view.ViewGroup
import app.ads.AdController
import app.ads.AdRequester
import app.ads.BannerSize
import app.ads.ExceptionHandlerWrapper
import app.ads.SdkLog
import app.ads.SdkStarter
import app.ads.TrackingManager
import callbacks.StartListener
import errors.SdkError
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import com.applovin.exoplayer2.h.j_2
import com.applovin.exoplayer2.h.m_2
import com.applovin.exoplayer2.h.q_2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import mediation.chartboost.AdHolder
import mediation.chartboost.BannerAd

/*************************************************** IMPLEMENTATION ****************************************************/

/**
 * Runnable that performs one of several tasks, chosen by [taskId], with [target] and up to three arguments.
 * @property argA for holding any argument
 * @property argB for holding any argument
 * @property argC for holding any argument
 * @property target the object the task works on
 * @property taskId is reference which type of task should be executed
 */

class WorkerTask(
    @JvmField val target: Any?,
    @JvmField val argA: Any?,
    @JvmField val argB: Any?,
    @JvmField val argC: Any?,
    @JvmField val taskId: Int
) :
    Runnable {

    /**
     * constructor for requesting an ad at [placeLocation] through the controller's requester
     */
    constructor(ad: AdHolder, adController: AdController, placeLocation: String, behaviour: String?) :
            this(taskId = 4, target = ad, argA = placeLocation, argB = behaviour, argC = adController)

    /**
     * A taskId of 2, or any value outside 0 to 5, matches no branch and does nothing.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // Posts the event data and logs the server's reply
                val urlConst = argA as String?
                val accept = argB as String?
                val eventData = argC as String?
                var url: URL? = null
                // These are declared outside the try so the finally block can close whatever was
                // opened, even if a later step throws.
                var httpsURLConnection: HttpsURLConnection? = null
                var bufferedOutputStream: BufferedOutputStream? = null
                var bufferedInputStream: BufferedInputStream? = null
                try {
                    url = URL(urlConst)
                    httpsURLConnection = url.openConnection() as HttpsURLConnection
                    // Data is written only when EventSender.configure returns true for this
                    // connection and accept value; otherwise no request body is sent.
                    if (EventSender.configure(httpsURLConnection, accept)) {
                        bufferedOutputStream =
                            BufferedOutputStream(httpsURLConnection.outputStream)
                        // A null eventData throws NullPointerException here. That is a
                        // RuntimeException, so the catch below logs it instead of letting it
                        // propagate.
                        bufferedOutputStream.write(eventData!!.toByteArray())
                        bufferedOutputStream.flush()
                        Log.d(
                            "b",
                            "Sending the event data: $eventData"
                        )
                        // Reading responseCode finishes the request and blocks until the server's
                        // status arrives.
                        val responseCode = httpsURLConnection.responseCode
                        Log.d(
                            "b",
                            "Response code received : $responseCode"
                        )
                        if (responseCode == 200) {
                            val bytes = ByteArray(1024)
                            bufferedInputStream = BufferedInputStream(httpsURLConnection.inputStream)
                            // One read fills at most 1024 bytes. The logged text is that buffer,
                            // including any trailing zero bytes the read did not fill.
                            bufferedInputStream.read(bytes)
                            Log.d("b", "Response received: ${String(bytes)}")
                        }
                    }
                } catch (exception: RuntimeException) {
                    Log.e("b", "Error in sendData: ", exception)
                } catch (exception: IOException) {
                    Log.e("b", "Error in sendData: ", exception)
                } finally {
                    // Runs after success and after either caught exception, so EventSender.close
                    // receives the streams and connection even when some are still null.
                    EventSender.close(bufferedInputStream, bufferedOutputStream, httpsURLConnection)
                }
            }
            // The four values are passed on after nullable casts, so null in any slot gets through
            // the cast.
            1 -> q_2.a_2.b(target as q_2.a_2?, argA as q_2?, argB as j_2?, argC as m_2?)
            // Passes the listener, ad, ad view and error code unchanged to the static call, each
            // cast as nullable.
            3 -> com.applovin.impl.sdk.utils.m_2.r(
                target as AppLovinAdViewEventListener?,
                argA as AppLovinAd?,
                argB as AppLovinAdView?,
                argC as AppLovinAdViewDisplayErrorCode?
            )
            4 -> {
                val ad = target as AdHolder
                val adController = argC as AdController
                val location = argA as String
                val behavieour = argB as String?
                val requester: AdRequester = adController.requester
                // A BannerAd must also be a ViewGroup, because it is cast to one to build a
                // BannerSize with its width and height. Every other holder makes its request with
                // a null size.
                if (ad is BannerAd) {
                    requester.request(
                        location, adController, behavieour,
                        BannerSize(
                            ad as ViewGroup,
                            ad.bannerWidth,
                            ad.bannerHeight
                        )
                    )
                } else {
                    requester.request(location, adController, behavieour, null)
                }
            }
            5 -> {
                val startbase = target as SdkStarter
                val chartbootsAppkey = argA as String
                val appSignature = argB as String
                val startListener = argC as StartListener
                try {
                    // Waits 100 ms before touching the session.
                    Thread.sleep(100L)
                    startbase.session
                        .apply {

                            // The identity is created if it is missing. It is then loaded from
                            // context if the reference still holds nothing. An exception here is
                            // only logged, and startup continues.
                            if (identity == null) {
                                initIdentity()
                            }
                            if (identityRef.value.get() == null) {
                                loadIdentity(context)
                            }
                        }
                } catch (exception: Exception) {
                    Log.d("ChartboostApi", "startIdentity error $exception")
                }
                // Tracking is initialized even when identity setup threw.
                TrackingManager.instance.initialize(startbase.context)
                startbase.core.apply {
                    // Holding the core's lock makes checking and setting started one step, so two
                    // runs of this task on the same core cannot both reach startSdk.
                    synchronized(this) {
                        try {
                            val currentUncaughtExceptionHandler =
                                Thread.getDefaultUncaughtExceptionHandler()
                            // The current handler, which may be null, is wrapped, so it stays
                            // reachable from the new default handler.
                            Thread.setDefaultUncaughtExceptionHandler(
                                ExceptionHandlerWrapper(
                                    currentUncaughtExceptionHandler
                                )
                            )

                            // Every run adds its listener, including runs that find started
                            // already true.
                            startListeners.add(AtomicReference(startListener))


                            if (started) {
                                // a start was already requested
                            } else {
                                // For example, a startCount of 2 sets firstStart to false, while 0
                                // or 1 leaves it unchanged.
                                if (settings.startCount > 1) {
                                    firstStart = false
                                }


                                started = true

                                prepare()

                                // If initialized is already true, a null error result is reported
                                // at once and the start is completed locally. Otherwise startSdk
                                // is called with the app key and signature.
                                if (initialized) {
                                    notifyStartResult(null)
                                    initialized = true
                                    completeStart()
                                } else {
                                    startSdk(chartbootsAppkey, appSignature)
                                }

                                // The warning is logged only when no "coppa" consent is stored and
                                // the core is still not initialized.
                                if (consentController.getConsent("coppa") == null && !initialized) {
                                    Log.w(
                                        SdkLog.TAG, "COPPA is not set. " +
                                                "If this app is child directed, please use " +
                                                "´addDataUseConsent(android.content.Context, com.chartboost.sdk.Privacy.model.COPPA)´ to set the correct value."
                                    )
                                }
                            }
                        } catch (exception: Exception) {
                            // Any exception thrown inside the lock is reported to the listeners as
                            // SdkError with code 4 instead of propagating.
                            notifyStartResult(
                                SdkError(
                                    4,
                                    exception
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
