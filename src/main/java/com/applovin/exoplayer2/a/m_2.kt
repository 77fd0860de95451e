/*
 * Implements several unrelated callback interfaces on one object holding an owner and two captured
 * slots. Each override casts those values to the types its own caller stored, so a slot that does
 * not match the callback actually invoked ends in a cast exception. The rating callback updates
 * the main screen's image and prompt, and the consume callback updates the purchase cache and
 * notifies billing listeners. The consent-failure callback closes the consent check, and the rest
 * forward captured values and call arguments to static helpers.
 */
package com.applovin.exoplayer2.a

import android.app.Activity
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import app.billing.BillingManager2
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.PurchaseConsumeListener as s7_2
import com.willy.ratingbar.BaseRatingBar
import kotlin.Pair
import com.google.sdk_bmik.BooleanCallbackAdapter as StringCallback
import ads.helpers.AdUtils
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AnalyticsTracker
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.R

/**
 * Shared callback holding up to three captured values; [kind] selects the body
 * where one method serves several callers.
 */
class m_2(
    val owner: Any?,
    val kind: Int,
    val slotC: Any?,
    val slotD: Any?
) :
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    com.applovin.impl.sdk.utils.b_2.a_2,
    com.applovin.impl.mediation.debugger.ui.d.d_2.a_2,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    OnSuccessListener<Any?>,
    BaseRatingBar.a_2 {

    /**
     * Chooses the image by exact match on whole ratings 0 to 5, so a fractional rating such as 2.5
     * leaves the current image in place while the prompt text below is still updated.
     */
    override fun a(rating: Float) {
        // Only the text view may be null; in that case the safe calls below skip the text updates.
        val activityRoot = owner as MainActivity
        val imvRating = slotC as ImageView
        val txtRatingContent = slotD as TextView?

        val full_star = R.drawable.ic_star_rate
        if (rating == 0f) {
            com.bumptech.glide.Glide.with(activityRoot).load(full_star).into(imvRating)
        } else if (rating == 1f) {
            AdUtils.loadImageResource(
                R.drawable.emo_1, com.bumptech.glide.Glide.with(activityRoot), imvRating
            )
        } else if (rating == 2f) {
            AdUtils.loadImageResource(
                R.drawable.emo_2, com.bumptech.glide.Glide.with(activityRoot), imvRating
            )
        } else if (rating == 3f) {
            AdUtils.loadImageResource(
                R.drawable.emo_3, com.bumptech.glide.Glide.with(activityRoot), imvRating
            )
        } else if (rating == 4f) {
            com.bumptech.glide.Glide.with(activityRoot).load(full_star).into(imvRating)
        } else if (rating == 5f) {
            AdUtils.loadImageResource(
                R.drawable.emo_5, com.bumptech.glide.Glide.with(activityRoot), imvRating
            )
        }

        // Ratings from 0 up to but not including 4, for example 3.5, show the rating prompt.
        // Ratings of 4 and above show the other message, and so does any value outside both
        // ranges, such as a negative rating.
        if (rating < 4 && rating >= 0) {
            txtRatingContent?.text = activityRoot.getString(R.string.rating_content)
        } else if (rating >= 4) {
            txtRatingContent?.text = activityRoot.getString(R.string.love_to_hear_more)
        } else {
            txtRatingContent?.text = activityRoot.getString(R.string.love_to_hear_more)
        }
    }

    /**
     * A response code of 0 is the billing library's success code. On success the product is
     * released from the in-app purchase cache before listeners hear about it.
     */
    fun onConsumeResponse(billingResult: com.android.billingclient.api.c_2, purchaseToken: String) {
        val billingManager = owner as BillingManager2
        val productId = slotC as String
        val listener = slotD as s7_2?

        if (billingResult.responseCode == 0) {
            // The product leaves the cache before listeners are told, so code they run already
            // finds the cache without it.
            billingManager.inAppPurchaseCache.removePurchase(productId)
            AppLogger.logDebugIfEnabled(
                "BillingProcessor" + "Successfully consumed $productId purchase."
            )
            billingManager.notifyConsumeSuccess(listener)
        } else {
            AppLogger.logDebugIfEnabled(
                "BillingProcessor" + "Failure consume $productId purchase."
            )
            // Every non-zero response is mapped to the same code 111. It goes first to the general
            // error handler with the billing debug message, then to the specific consume listener,
            // which may be null.
            billingManager.notifyError(111, Exception(billingResult.debugMessage))
            billingManager.notifyConsumeFailure(111, listener)
        }
    }

    /**
     * Forwards the captured values and the listener passed in by the caller to a_2.l.
     */
    override fun invoke(listener: Any?) {
        val adsApi = owner as b_2.a_2?
        val callback = slotC as com.applovin.exoplayer2.v_2?
        val mediaAd = slotD as com.applovin.exoplayer2.c.h_2?
        val basePlayer = listener as b_2?
        a_2.l(adsApi, callback, mediaAd, basePlayer)
    }

    /**
     * Called with the keywords activity once it is created; casts it and hands it, with the
     * captured ad unit, list item and sdk, to a static helper.
     */
    override fun onActivityCreated(activity: Activity?) {
        val adUnit = owner as com.applovin.impl.mediation.debugger.b.a.a_2?
        val listItem = slotC as com.applovin.impl.mediation.debugger.ui.d.a_2?
        val sdk = slotD as com.applovin.impl.sdk.n_2?
        val keywordsActivity = activity as MaxDebuggerWaterfallKeywordsActivity?
        com.applovin.impl.mediation.debugger.ui.a.c_2.b(adUnit, listItem, sdk, keywordsActivity)
    }

    /**
     * Forwards the clicked item and row, together with the captured screen, list and sdk, to a
     * static method.
     */
    override fun onClick(
        p0: com.applovin.impl.mediation.debugger.ui.d.a_2?,
        p1: com.applovin.impl.mediation.debugger.ui.d.c_2?
    ) {
        val screen = owner as com.applovin.impl.mediation.debugger.ui.a.d_2?
        val list = slotC as List<*>?
        val sdk = slotD as com.applovin.impl.sdk.n_2?
        val listItem = p0
        val keywordListItem = p1
        com.applovin.impl.mediation.debugger.ui.a.d_2.a(screen, list, sdk, listItem, keywordListItem)
    }

    /**
     * A failure to refresh consent information is treated as no form being needed. It is logged
     * and tracked with action no_need, the shared flag is marked checked, and the pending callback
     * receives true.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val context = owner as Activity?
        val isFormChecked = slotC as Ref.BooleanRef
        @Suppress("UNCHECKED_CAST")
        val callbackFunction = slotD as Ref.ObjectRef<StringCallback?>
        AppLogger.logDebug("cmp check onFail")
        AnalyticsTracker.trackEvent(context, "cmp_track", Pair("action", "no_need"))
        isFormChecked.element = true
        callbackFunction.element?.invoke(true)
        // Clearing the shared reference makes the callback fire at most once through it: any later
        // path holding the same ObjectRef finds null, and its safe call does nothing.
        callbackFunction.element = null
    }

    /**
     * Receives the config container from a successful task and forwards it, with the captured
     * handler, task and subscriber, to the handler's static c method.
     */
    override fun onSuccess(p0: Any?) {
        val rollouts = owner as RolloutsStateSubscriptionsHandler?
        @Suppress("UNCHECKED_CAST")
        val task = slotC as Task<Void>?
        val subscriber = slotD as RolloutsStateSubscriber?
        val configContainer = p0 as ConfigContainer?
        RolloutsStateSubscriptionsHandler.c(rollouts, task, subscriber, configContainer)
    }
}
