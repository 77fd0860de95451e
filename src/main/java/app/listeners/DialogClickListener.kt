/*
 * One click listener serves two unrelated actions, picked by the type code given at construction.
 * The three untyped constructor values are cast to different classes in each branch, so a caller
 * must pass matching kinds or the cast throws ClassCastException. Type 0 handles a rating dialog,
 * and any other value handles a choice in a forecast popup.
 */
package app.listeners

import ads.helpers.AdUtils
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import app.alnorio.ForecastViewHolder
import app.screens.sendFeedbackEmail
import com.bumptech.glide.Glide
import com.willy.ratingbar.ScaleRatingBar
import kotlin.jvm.internal.Ref
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.SettingsActivity

/**
 * For type 0, owner must be a SettingsActivity, target a Dialog and extra a ScaleRatingBar. For
 * any other type, owner must be a ForecastViewHolder, target an Activity and extra an ObjectRef
 * holding a PopupWindow or null.
 */
class DialogClickListener(
    val owner: Any?,
    val type: Int,
    val target: Any?,
    val extra: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // Rating dialog: store the rating and open the store or the feedback mail
            0 -> {
                val activity = owner as SettingsActivity
                val dialog = target as Dialog
                val ratingBar = extra as ScaleRatingBar

                // Creates and stores the shared preferences instance if none exists yet, so the
                // flag write below has an object to use.
                var preferences = AppPreferences.instance
                if (preferences == null) {
                    preferences = AppPreferences(activity)
                    AppPreferences.instance = preferences
                }
                // The is_rated flag is set whatever score was given, before the dialog closes.
                preferences.putBoolean2("is_rated", true)

                dialog.dismiss()

                // The test is strictly greater than 3, so a rating of 3.0 leads to the feedback
                // mail and 3.5 opens the store.
                if (ratingBar.rating > 3.0f) {
                    try {
                        activity.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + activity.packageName)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // This runs when no app handles the market scheme and opens the web store
                        // page instead; this second start is not itself caught.
                        activity.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                            )
                        )
                    }
                } else {
                    sendFeedbackEmail(activity)
                }
            }
            // Popup option: update the holder's views and close the popup
            else -> {
                val holder = owner as ForecastViewHolder
                val context = target as Activity
                // Ref.ObjectRef is Kotlin's mutable box, so reading element at click time sees a
                // popup assigned after this listener was built.
                val popupRef = extra as Ref.ObjectRef<*>

                val tvTemp = holder.popupTitle
                if (tvTemp != null) {
                    // string resource
                    tvTemp.text = context.getString(2131886601)
                }

                val ivWeather = holder.popupIcon
                if (ivWeather != null) {
                    // drawable resource
                    AdUtils.loadImageResource(
                        2131231549,
                        Glide.with(holder.context),
                        ivWeather
                    )
                }

                // The temp and wind charts are hidden and the rain chart is shown; each view may
                // be absent on the holder, and the null checks skip missing ones.
                val padding1 = holder.tempChart
                if (padding1 != null) {
                    padding1.visibility = View.GONE
                }

                val padding2 = holder.windChart
                if (padding2 != null) {
                    padding2.visibility = View.GONE
                }

                val padding3 = holder.rainChart
                if (padding3 != null) {
                    padding3.visibility = View.VISIBLE
                }

                // element may still be null if no popup was stored, and then nothing is dismissed.
                val popupWindow = popupRef.element as PopupWindow?
                if (popupWindow != null) {
                    popupWindow.dismiss()
                }
            }
        }
    }
}
