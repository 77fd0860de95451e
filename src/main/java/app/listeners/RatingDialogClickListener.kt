/*
 * Handles the submit button of the rating dialog in two variants, chosen by constructor order.
 * Both variants dismiss the dialog and treat a rating above 3 as positive, which opens the rate
 * page. Mode 0 always records is_rated and sends feedback by email when the rating is low. Mode 1
 * records is_rated only for a positive rating and opens the feedback screen otherwise.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.willy.ratingbar.ScaleRatingBar
import app.screens.sendFeedbackEmail
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.FeedbackActivity
import weatherforecast.radar.widget.MainActivity

class RatingDialogClickListener : View.OnClickListener{
    /**
     * Both constructors overwrite this value. They take the same parameter types in a different
     * order: dialog first gives 1 and activity first gives 0.
     */
    private var mode : Int = 1
    private var dialog: Dialog?=null
    private var ratingBar: ScaleRatingBar?=null
    private var activity: MainActivity?=null

    constructor(dialog: Dialog, ratingBar: ScaleRatingBar, activity: MainActivity){
        this.mode = 1
        this.dialog = dialog
        this.ratingBar = ratingBar
        this.activity = activity
    }
    constructor(activity: MainActivity, dialog: Dialog, ratingBar: ScaleRatingBar){
        this.mode = 0
        this.activity = activity
        this.dialog = dialog
        this.ratingBar = ratingBar
    }

    override fun onClick(view: View) {
        // The fields are nullable only so that two constructors can exist. Both constructors set
        // all three fields, so these checks hold.
        val activity = activity!!
        val ratingBar = ratingBar!!
        val dialog = dialog!!
        when (mode) {
            0 -> {
                val mPrefs: AppPreferences?
                mPrefs =
                    if (AppPreferences.instance == null) AppPreferences(activity).also {
                        AppPreferences.instance = it
                    } else AppPreferences.instance
                mPrefs!!.putBoolean2("is_rated", true)
                dialog.dismiss()
                // The comparison is strict, so a rating of exactly 3.0 takes the email branch; a
                // rating of 3.5 opens the rate page.
                if (ratingBar.rating > 3.0f) {
                    activity.openRatePage()
                } else {
                    sendFeedbackEmail(activity)
                }
            }
            else -> {
                val dialog1 = dialog
                dialog1.dismiss()
                // In this variant, a rating of 3 or less leaves is_rated unchanged.
                if (ratingBar.rating > 3.0f) {
                    val mPrefs: AppPreferences?
                    mPrefs =
                        if (AppPreferences.instance == null) AppPreferences(activity).also {
                            AppPreferences.instance = it
                        } else AppPreferences.instance
                    mPrefs!!.putBoolean2("is_rated", true)
                    activity.openRatePage()
                } else {
                    val intent = Intent(activity, FeedbackActivity::class.java)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
