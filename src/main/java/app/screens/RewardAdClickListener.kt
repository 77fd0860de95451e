/*
 * Handles a click asking for a rewarded ad: it closes the dialog, then checks in turn that an
 * activity is at hand, that no other ad is showing and that a reward-ad controller exists for the
 * activity. Each failed check reports onAdsShowFail to a RewardLoadingHandler built on the
 * activity. On success, a BooleanRef goes to a task launched on the main dispatcher in the
 * controller's adsScope, and, when an ad is already loaded, also to a pending action run first.
 */
package app.screens

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.google.sdk_bmik.AppLogger
import ads.core.CoreController
import com.google.sdk_bmik.LoadingStartedAction as fs
import com.google.sdk_bmik.ShowRewardAdTask as gs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.sdk_bmik.RewardedManager as zp
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class RewardAdClickListener(
        private val dialogRef: Ref.ObjectRef<Any>,
        private val activity: Activity,
        private val radarScreenRef: Ref.ObjectRef<String>,
        private val radarScreenTrackingRef: Ref.ObjectRef<String>
    ) : View.OnClickListener {
       override fun onClick(it: View) {
            (dialogRef.element as Dialog).dismiss() // Close the dialog
            val controller = CoreController.instanceHolder.getInstance()
            // Screen names are read from the refs at click time and handed unchanged to the
            // launched task.
            val screen = radarScreenRef.element
            val trackingScreen = radarScreenTrackingRef.element
            // One callback instance serves every failure path below and is also passed to the
            // launched task.
            val rewardLoadingCallback = RewardLoadingHandler(activity)
            val targetActivity = WeakReference(activity).get()
            if (targetActivity == null) {
                AppLogger.logDebugIfEnabled("CoreController_ showRewardedAds context null")
                SDKErrorCode.CONTEXT_NOT_VALID.code
                rewardLoadingCallback.onAdsShowFail()
                controller.resetLoadingState()
            } else if (controller.isAnOtherAdsShowing()) {
                SDKErrorCode.OTHER_ADS_SHOWING.code
                rewardLoadingCallback.onAdsShowFail()
                controller.resetLoadingState()
                AppLogger.logDebugIfEnabled("CoreController_ showRewardedAds block is ads showing")
            } else {
                AppLogger.logDebugIfEnabled("CoreController_ showRewardedAds tracking show Reward")
                // A missing reward-ad controller reports failure but, unlike the two checks above,
                // leaves the loading state untouched.
                if (controller.getRewardAdsController(targetActivity) == null) {
                    AppLogger.logDebugIfEnabled("CoreController_ showRewardedAds controller null")
                    SDKErrorCode.NOT_READY_CONTROLLER.code
                    rewardLoadingCallback.onAdsShowFail()
                } else {
                    val rewardAdsController: zp? = controller.getRewardAdsController(activity)
                    // A null controller and no loaded ad both count as not ready, so no pending
                    // action is set.
                    val isAdReady = rewardAdsController?.isAnyAdLoaded ?: false
                    // Starts false; the task gets this same instance, so any change made before it
                    // runs is visible there.
                    val shownFlag = Ref.BooleanRef()
                    // When the ad is ready, the controller's pending action is set and run at once
                    if (isAdReady) {
                        // When ready, the action is stored in controller.loadingAction before it runs, and the
                        // same shownFlag is passed to gs below.
                        val pendingAction = fs(shownFlag)
                        controller.loadingAction = pendingAction
                        // invoke runs synchronously on the click thread, so it finishes before
                        // launch is even called.
                        pendingAction.invoke()
                    }
                    // Dispatchers.Main queues the block rather than running it inline, so onClick
                    // returns first; if adsScope is already cancelled, the block never starts.
                    controller.adsScope.launch(
                        Dispatchers.Main,
                        block = { gs(isAdReady, shownFlag, controller, targetActivity, screen, trackingScreen, rewardLoadingCallback).run() }
                    )
                }
            }
        }
    }
