/*
 * Coordinates an app's ads SDK around Firebase Remote Config. It fetches config, applies the
 * changed keys to the backup-ads repository, to preferences and to its own fields, and lazily
 * builds the per-format ad controllers that read them. Callers ask for ad data through callback
 * methods that launch helper coroutines on one Main-plus-SupervisorJob scope and answer there. The
 * fetch paths share mLastRemoteConfigFetchTime as a throttle. Many aliases at the end read and
 * write the same few fields, above all the single mAdsEventCallback slot. initConfig must run
 * first, because most fetch paths do nothing while mRemoteConfig is null, and firstInitData
 * supplies the context-bound repository.
 */
package com.google.sdk_bmik

import ads.core.SdkApplication
import android.app.Activity
import android.content.Context
import listeners.AdsResultCallback as AdsEventCallback
import listeners.AdsResultCallback as ShowAdsCallback
import com.google.sdk_bmik.RemoteConfigKeys as SdkConfigKeys
import callbacks.FetchCallback
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.CacheDto
import com.meltato.android.sdk.model.dto.CommonAdsAction
import com.meltato.android.sdk.model.dto.FirstAdsType
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.meltato.android.sdk.model.dto.UserBillingDetail
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import update.UpdateCallback

/**
 * Subclasses supply the interstitial, rewarded and open-ad-failure hooks. Everything else,
 * including the config state and the controller instances, lives here and is shared by every
 * holder of the instance.
 */
abstract class CoreController {

    companion object {
        const val BLOCK_TIME_FORGE_UPDATE = 300L
        /**
         * Compared in checkUpdateCache against the cache age in whole seconds, so a forced-update
         * cache must be more than 30 seconds old before it triggers a refetch.
         */
        const val BLOCK_TIME_FORGE_UPDATE_CACHE = 30L
        /**
         * Starting value of blockTimeShowFullAds until the remote key block_time_show_full_ads or
         * a setter replaces it. It is also the fallback when that key is read with no config
         * instance.
         */
        const val BLOCK_TIME_SHOW_FULL_ADS = 500L
        const val TAG_LOG = "CoreController_"
        /**
         * Milliseconds. checkUpdateCache and onUpdateRemoteConfig do nothing unless at least this
         * long has passed since mLastRemoteConfigFetchTime; for example, a fetch 45000 ms ago
         * blocks both.
         */
        const val TIME_UPDATE_CONFIG = 60000L
    }

    // ---- Fields ----
    var mEnableReloadRewardedAds = false
        private set
    /**
     * Null until initConfig or fetchNewRemoteConfigData sets it. Every fetch path reads it with
     * safe calls, so before then they skip the fetch without error.
     */
    internal var mRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * Set only by firstInitData with a context. Until then, getRepository falls back to the
     * context-less BackupAdsLoader instance.
     */
    private var mRepository: BackupAdsLoader? = null
    /**
     * Cleared before each direct fetch. initAdsConfig finishes the timer at once when this is
     * still set right after getRemoteData starts. isFetchingConfig exposes it to other files.
     */
    internal var mFetchPending = false
    /**
     * Copied from the non-local path of initActionFirstAdsAsync and read through firstAdFromRemote
     * and firstAds; the local path leaves it unchanged.
     */
    private var mDataFromRemote = false
    private var mEnableRewarded = false
    /**
     * When set through setShowFirstAdsDisabled, checkAvailableFirstAds passes false as the
     * full-ads reload flag to the open controller, whatever the caller asked.
     */
    private var mSkipFirstAdsCheck = false
    /**
     * Wall-clock millis of the latest fetch started by getRemoteData, checkUpdateRemoteConfig or
     * checkUpdateCache. It starts at zero, so the first throttle check always passes.
     */
    private var mLastRemoteConfigFetchTime = 0L
    var bmSdkDm = false
        internal set
    var mDisableSdkAnalytics = false
        internal set
    /**
     * Chooses the local open-ads path in initActionFirstAdsAsync. It is set from bm_sdk_local, or
     * forced true when data_sdk_local is "empty", and it is aliased by bmSdkLocal and
     * openDefaultLoaded.
     */
    internal var mBmSdkLocal = false
    /**
     * Remote per-format replacements. The getOther*Ads methods use an entry only when it exists
     * and has a non-blank idAds.
     */
    private var mOtherAdsConfig: OtherAdsDto? = null
    /**
     * Ensures RemoteConfigListenerJob starts only after the first successful fetch of
     * getRemoteData, for the life of this instance.
     */
    private var mOnFetchConfig = false
    internal var lastTimeShowFullAds = 0L
    private var mInterAdsManager: MediationManager? = null
    private var mBannerAdsManager: BannerAdsController? = null
    private var mNativeAdsManager: NativeAdsController? = null
    private var mOpenAdsManager: AppOpenController? = null
    private var mRewardAdsManager: RewardedManager? = null
    private var mTimer: RemoteConfigTimer? = null
    /**
     * One slot behind showAdsCallback, currentAdsSlot, firstAdsListener, showCallback,
     * adReadyListener and addListener. Setting any of them replaces the listener for all.
     * notifyAdsShowFail and resetFirstAdsState clear it.
     */
    internal var mAdsEventCallback: AdsEventCallback? = null
    var onDataInitSuccessListener: CommonAdsAction? = null
    /**
     * Told false when the fetch in getRemoteData fails or throws; this class never invokes it with
     * true.
     */
    var onDataGetSuccessListener: ((Boolean) -> Unit)? = null
    var mLastTimeShowOpenAds = 0L
        internal set
    /**
     * Default backups that the getOther*Ads methods return when remote config has no usable entry.
     * Each id is decoded at construction, and each backup can be replaced through its setter
     * alias.
     */
    private var mBackupBanner = BackUpAdsDto(
        AdsName.AD_MOB.value,
        StringDecoder.decode("V2bNaARhAU61pZy3sb/WJ0zh1TnNE1xzWViht8/UNtTHilcWTkAPZy6lQwj/cyG1")
    )
    /**
     * Built from the same encoded argument as mBackupNativeBanner, but the two fields are replaced
     * independently.
     */
    private var mBackupNative = BackUpAdsDto(
        AdsName.AD_MOB.value,
        StringDecoder.decode("V2bNaARhAU61pZy3sb/WJ1tNgTMbSieezYFqQccBcZkjJUvKcvaGlYZ5bsUknCMC")
    )
    private var mBackupNativeBanner = BackUpAdsDto(
        AdsName.AD_MOB.value,
        StringDecoder.decode("V2bNaARhAU61pZy3sb/WJ1tNgTMbSieezYFqQccBcZkjJUvKcvaGlYZ5bsUknCMC")
    )
    /**
     * Replaced by backup_full_ads_config only when both idAds and adsName are non-blank. It is
     * also written by the backUpAdsDto, backupAds and otherFullAds setters.
     */
    private var mBackupFull = BackUpAdsDto(
        AdsName.AD_MOB.value,
        StringDecoder.decode("V2bNaARhAU61pZy3sb/WJ05AwVc36f0+TC57z4zOx6KVfMrGNXvV7LOCeYuReUre")
    )
    private var mBackupOpen = BackUpAdsDto(
        AdsName.AD_MOB.value,
        StringDecoder.decode("V2bNaARhAU61pZy3sb/WJyErbliq//qSYoG0+hbvPJjknzWNfkFrpHIsDy/N5MUn")
    )
    private var mBackupReward = BackUpAdsDto(
        AdsName.AD_MOB.value,
        StringDecoder.decode("V2bNaARhAU61pZy3sb/WJzx+IcyrsuV1+bhGBy/GaOB7QUrV7pSxxxytIpiIXJgr")
    )
    var mCurrentBannerScreen = ""
    var mCurrentBannerScreenPath = ""
    var mCurrentBannerAdsName = AdsName.AD_MOB
    /**
     * Set true by initAdsConfig and initConfig and never cleared in this class; the initialized
     * property reads and writes it.
     */
    private var adsConfigReady = true
    /**
     * Read through timeDelayShowFullAds and blockTimeShowFullAds(). It is written by several
     * setter aliases and by the block_time_show_full_ads key.
     */
    internal var blockTimeShowFullAds: Long = BLOCK_TIME_SHOW_FULL_ADS
    var mExitScreenGetNativeAds = "home"
    /**
     * Loaded from preferences by refreshFirstAdsType, with the literal "open" when the stored
     * value is blank. checkAvailableFirstAds and isAdsShowing compare it against the open-ad type
     * values.
     */
    var firstAdsType = "open"
        private set
    /**
     * Replaced whole from the other_config_data JSON or from the setters. Gson reads JSON numbers
     * in it as Double.
     */
    var mOtherConfig: HashMap<String, Any> = HashMap()
        internal set
    /**
     * SupervisorJob keeps one failed helper coroutine from cancelling its siblings or the scope.
     * Work starts on Main unless a launch names another dispatcher.
     */
    internal val mCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Class-name fragments that isContainAdsActivityShowing matches as case-insensitive
     * substrings. It is an ArrayList, so repeated initAdsConfig calls add duplicates.
     */
    val mContainAdActivity = ArrayList<String>()
    private var mEnableHandleActivityAds = true
    /**
     * Raw string of update_app_config from the latest successful fetch by getRemoteData. The
     * update checkers read it through updateAppConfig, updateAppConfigJson and updateConfig.
     */
    internal var mUpdateAppConfig = ""
    /**
     * Holds only updated keys that are not in SdkConfigKeys.getKeys(), each wrapped in its own
     * DTO. onUpdateRemoteConfig persists the whole map as JSON under RemoteConfigData after each
     * pass.
     */
    @get:JvmName("remoteConfigDataMap")
    val remoteConfigData = HashMap<String, SdkRemoteConfigDto>()
    var openAdResumeTrackingScreen = "in_app"

    /**
     * Though suspend, it only launches ConfigLoadCoroutine on Default and returns at once; onDone
     * runs whenever that coroutine calls it.
     */
    internal suspend fun getAllRemoteConfig(onDone: () -> Unit) {
        mCoroutineScope.launch(Dispatchers.Default) {
            ConfigLoadCoroutine(this@CoreController, onDone).invoke(this)
        }
    }

    /**
     * Runs the custom default step and reads the bundled defaults on IO before returning. Applying
     * them is launched on Default and may finish after this call returns.
     */
    internal suspend fun getDefaultXml(context: Context) {
        SdkLogger.d("getDefaultXml running")
        getDefaultXmlCustom()
        val defaultXml = withContext(Dispatchers.IO) {
            readDefaultXmlCoroutine(context)
        }
        mCoroutineScope.launch(Dispatchers.Default) {
            applyDefaultXmlCoroutine(this@CoreController, defaultXml)
        }
    }

    // Stores the current app version code and reports whether it differs from the saved one.
    internal fun validNewDataUpdate(): Boolean {
        val context = SdkApplication.getContext()?.applicationContext
        val currentVersionCode = IkmSdkUtils.getVersionCode(context).toString()
        // On a first run the stored value is an empty string, so the first call returns true and
        // stores the code; a second call with the same version code returns false.
        return if (SdkPreferences.getInstance().getString("KEY_CURRENT_VERSION_CODE", "") != currentVersionCode) {
            SdkPreferences.getInstance().saveString("KEY_CURRENT_VERSION_CODE", currentVersionCode)
            true
        } else {
            false
        }
    }

    /**
     * Appends without checking for duplicates, and the entry matches any activity class name that
     * contains it.
     */
    fun addContainAdActivity(activityName: String) {
        mContainAdActivity.add(activityName)
    }

    /**
     * Reports whether a first ad can be shown right now. When the first-ad type is not the open
     * type, an interstitial is tried first, and its result is returned unless it failed and
     * checkReadyFull also asks for the open ad. For the open type, only the open controller is
     * consulted: onReady fires on success and onNotShowCallback(true) on failure.
     */
    fun checkAvailableFirstAds(
        reloadFullAds: Boolean = false,
        reloadOpenAds: Boolean = false,
        reloadCollapseBannerAd: Boolean = false,
        checkReadyFull: Boolean = false,
        onReady: (() -> Unit)? = null,
        onNotShowCallback: ((Boolean) -> Unit)? = null
    ): Boolean {
        SdkLogger.d("CoreController_ checkReadyFullOrOpenAds,checkReadyFullOrOpenAds start")
        if (firstAdsType != FirstAdsType.OPEN_AD.value) {
            val flag = isInterstitialAdReady(onReady, { onNotShowCallback?.invoke(true) })
            // Example: an interstitial that is not ready, with checkReadyFull false, returns false
            // here without touching the open controller. With checkReadyFull true, a showable open
            // ad still yields true, but onReady is not called for it.
            if (flag || !checkReadyFull) {
                return flag
            }
            val open = getOpenAdsController()
            // All three reload flags are passed as false on this fallback.
            if (open != null && open.canShowAds(false, false, false)) {
                return true
            }
        } else {
            val openAd = getOpenAdsController()
            if (openAd != null && openAd.canShowAds(
                    if (mSkipFirstAdsCheck) false else reloadFullAds,
                    reloadOpenAds,
                    reloadCollapseBannerAd
                )
            ) {
                onReady?.invoke()
                return true
            }
            onNotShowCallback?.invoke(true)
        }
        return false
    }

    /**
     * Launches showAdsCheckCoroutine on Main and returns immediately; calling the callback is left
     * to that coroutine.
     */
    fun checkNewVersionAppUpdate(activity: Activity? = null, callback: ((Boolean) -> Unit)? = null) {
        mCoroutineScope.launch(Dispatchers.Main) {
            showAdsCheckCoroutine(this@CoreController, activity, callback)
        }
    }

    /**
     * Same launch pattern, with CheckUpdateAppCoroutine2 running on Main.
     */
    fun checkUpdateApp(activity: Activity? = null, timeoutCallback: ((Boolean) -> Unit)? = null) {
        mCoroutineScope.launch(Dispatchers.Main) {
            CheckUpdateAppCoroutine2(this@CoreController, activity, timeoutCallback).run()
        }
    }

    /**
     * Example: with timeBlock 30000 and the last fetch 10000 ms ago, it returns at once; if the
     * last fetch was 40000 ms ago, it refetches. Only a successful task reloads the config; a
     * failed or canceled task is ignored.
     */
    fun checkUpdateRemoteConfig(context: Context, timeBlock: Long) {
        if (System.currentTimeMillis() - mLastRemoteConfigFetchTime < timeBlock) return
        SdkLogger.d("CoreController_ RemoteConfig fetchAndActivate checkUpdateRemoteConfig")
        try {
            mFetchPending = false
            // Stamped before the asynchronous fetch, so a second call within timeBlock is
            // throttled even while this fetch is still running.
            mLastRemoteConfigFetchTime = System.currentTimeMillis()
            // No fetch happens while mRemoteConfig is null, yet the timestamp above has already
            // moved.
            mRemoteConfig?.fetchAndActivate()?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    SdkLogger.d("CoreController_ RemoteConfig checkUpdateRemoteConfig success")
                    mCoroutineScope.launch(Dispatchers.Main) {
                        ConfigLoadCoroutine(this@CoreController, null).invoke(this)
                    }
                }
            }
            SdkLogger.d("CoreController_ RemoteConfig checkUpdateRemoteConfig start")
        } catch (ex: Exception) {
            SdkLogger.d("CoreController_ RemoteConfig checkUpdateRemoteConfig, error:" + ex.message)
        }
    }

    /**
     * Does not cache the fallback: each call while mRepository is null asks
     * BackupAdsLoader.getInstance() again.
     */
    internal fun getRepository(): BackupAdsLoader? = mRepository ?: BackupAdsLoader.getInstance()

    /**
     * Creates the remote config instance if needed, so this works before initConfig, though
     * without the settings initConfig applies. A canceled task reports onFailed from the complete
     * listener, and a failed one reports it from the failure listener only. A success reaches
     * onSuccess only after ConfigLoadCoroutine calls its done block, so each outcome fires one
     * callback.
     */
    fun fetchNewRemoteConfigData(callback: FetchCallback) {
        if (mRemoteConfig == null) mRemoteConfig = Firebase.remoteConfig
        mRemoteConfig?.fetchAndActivate()
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // No dispatcher is named, so the reload starts on the scope's Main dispatcher.
                    mCoroutineScope.launch {
                        ConfigLoadCoroutine(this@CoreController) { callback.onSuccess() }.invoke(this)
                    }
                } else if (task.isCanceled) {
                    callback.onFailed()
                }
            }
            ?.addOnFailureListener { callback.onFailed() }
    }

    /**
     * Must run before calls that need the context-bound repository. It assigns mRepository
     * synchronously, loads data in the background, and starts the open-ad controller without
     * waiting for that load.
     */
    fun firstInitData(context: Context) {
        SdkLogger.d("CoreController_ firstInitData start")
        mRepository = BackupAdsLoader.getInstance(context)
        mCoroutineScope.launch {
            CoreInitDataLoader(this@CoreController, context)()
        }
        // Runs before CoreInitDataLoader has finished, so the default open ads start loading with
        // whatever data is already available.
        initOpenAds()
    }

    /**
     * Fetched lazily from the controller's own getInstance and kept. initAdsConfig overwrites it
     * each time it runs.
     */
    fun getBannerAdsController(): BannerAdsController? {
        if (mBannerAdsManager == null) {
            mBannerAdsManager = BannerAdsController.Companion.getInstance()
        }
        return mBannerAdsManager
    }

    /**
     * The detail arrives on Main through callbackDone once BannerAdsDetailCoroutine has run.
     */
    fun getBannerAdsDetailDto(screen: String, adsName: AdsName, callbackDone: (AdsDetail?) -> Unit) {
        mCoroutineScope.launch(Dispatchers.Main) {
            BannerAdsDetailCoroutine(this@CoreController, screen, callbackDone, adsName).run()
        }
    }

    fun getBannerAdsDto(screen: String, callbackDone: (BannerAdsDto?) -> Unit) {
        mCoroutineScope.launch(Dispatchers.Main) {
            fetchBanner(callbackDone, screen)
        }
    }

    fun getBannerBidAds(callbackDone: (BannerFloorAdsDto?) -> Unit) {
        mCoroutineScope.launch(Dispatchers.Main) {
            // The loader runs on IO and its result is cast to BannerFloorAdsDto?. With no
            // repository, the callback gets null.
            callbackDone(withContext(Dispatchers.IO) { getRepository()?.let { BannerFloorAdsLoadLambda(it, null).invokeSuspend(Unit) } } as BannerFloorAdsDto?)
        }
    }

    fun getCollapseBannerBidAds(callbackDone: (BannerAdsDto?) -> Unit) {
        mCoroutineScope.launch(Dispatchers.Main) {
            CollapseBannerBidCoroutine(callbackDone, this@CoreController)
        }
    }

    /**
     * Uses the same BannerDetailCoroutine as getNativeAdsDetailDto, so both return the same result
     * for the same screen and ads name.
     */
    fun getCustomNativeAdsDetailDto(screen: String, adsName: AdsName, callbackDone: (AdsDetail?) -> Unit) {
        mCoroutineScope.launch(Dispatchers.Main) {
            BannerDetailCoroutine(this@CoreController, screen, callbackDone, adsName).load()
        }
    }

    /**
     * Created on first request with a listener bound to this controller. isInterstitialAdReady, by
     * contrast, never creates it.
     */
    fun getInterAdsController(): MediationManager? {
        if (mInterAdsManager == null) {
            mInterAdsManager = MediationManager.Companion.getInstance(
                InterstitialAdsListener(this)
            )
        }
        return mInterAdsManager
    }

    fun getInterFloorAds(callbackDone: (InterFloorAdsDto?) -> Unit) {
        mCoroutineScope.launch(Dispatchers.Main) {
            fetchInterFloorAdsCoroutine(this@CoreController, callbackDone)
        }
    }

    /**
     * The suspend overload below does the IO work. The callback runs on Main with a list that is
     * never null.
     */
    fun getListUserBilling(callbackDone: ((List<UserBillingDetail>) -> Unit)?) {
        mCoroutineScope.launch {
            callbackDone?.invoke(getListUserBilling())
        }
    }

    fun getMediationDto(callbackDone: (SdkMediationDto?) -> Unit) {
        mCoroutineScope.launch {
            loadMediationCoroutine(this@CoreController, callbackDone)
        }
    }

    fun getNativeAdsController(): NativeAdsController? {
        if (mNativeAdsManager == null) {
            mNativeAdsManager = NativeAdsController.Companion.getInstance()
        }
        return mNativeAdsManager
    }

    fun getNativeAdsDetailDto(screen: String, adsName: AdsName, callbackDone: (AdsDetail?) -> Unit) {
        mCoroutineScope.launch(Dispatchers.Main) {
            BannerDetailCoroutine(this@CoreController, screen, callbackDone, adsName).load()
        }
    }

    /**
     * Null when no repository is available.
     */
    fun getOpenAds(callbackDone: (OpenAdsDetails?) -> Unit) {
        mCoroutineScope.launch(Dispatchers.Main) {
            callbackDone(getRepository()?.fetchOpenAds())
        }
    }

    /**
     * Retries initialization on each call while no application context is available, so the result
     * stays null until one exists.
     */
    fun getOpenAdsController(): AppOpenController? {
        if (mOpenAdsManager == null) initOpenAds()
        return mOpenAdsManager
    }

    fun getOpenDefaultAds(callbackDone: (OpenAdsDefaultDetails?) -> Unit) {
        mCoroutineScope.launch(Dispatchers.Main) {
            OpenAdsDetailsCoroutine(this@CoreController, callbackDone).run()
        }
    }

    /**
     * The callback runs only after openDfCoroutine returns, and not at all if that coroutine
     * throws.
     */
    fun getOpenDf(callbackDone: (() -> Unit)?) {
        mCoroutineScope.launch {
            openDfCoroutine(this@CoreController)
            callbackDone?.invoke()
        }
    }

    /**
     * Example: an otherBanner that is null or has idAds "  " gives mBackupBanner; one with a
     * non-blank id gives the remote DTO. The other five getOther methods follow the same rule for
     * their own format.
     */
    fun getOtherBannerAds(): BackUpAdsDto {
        val dto = mOtherAdsConfig?.otherBanner
        return if (dto?.idAds.isNullOrBlank()) {
            mBackupBanner
        } else {
            mOtherAdsConfig?.otherBanner ?: mBackupBanner
        }
    }

    fun getOtherFullAds(): BackUpAdsDto {
        val dto = mOtherAdsConfig?.otherFull
        return if (dto?.idAds.isNullOrBlank()) {
            mBackupFull
        } else {
            mOtherAdsConfig?.otherFull ?: mBackupFull
        }
    }

    fun getOtherNativeAds(): BackUpAdsDto {
        val dto = mOtherAdsConfig?.otherNative
        return if (dto?.idAds.isNullOrBlank()) {
            mBackupNative
        } else {
            mOtherAdsConfig?.otherNative ?: mBackupNative
        }
    }

    fun getOtherNativeBannerAds(): BackUpAdsDto {
        val dto = mOtherAdsConfig?.otherNativeBanner
        return if (dto?.idAds.isNullOrBlank()) {
            mBackupNativeBanner
        } else {
            mOtherAdsConfig?.otherNativeBanner ?: mBackupNativeBanner
        }
    }

    fun getOtherOpenAds(): BackUpAdsDto {
        val dto = mOtherAdsConfig?.otherOpen
        return if (dto?.idAds.isNullOrBlank()) {
            mBackupOpen
        } else {
            mOtherAdsConfig?.otherOpen ?: mBackupOpen
        }
    }

    fun getOtherReward(): BackUpAdsDto {
        val dto = mOtherAdsConfig?.otherReward
        return if (dto?.idAds.isNullOrBlank()) {
            mBackupReward
        } else {
            mOtherAdsConfig?.otherReward ?: mBackupReward
        }
    }

    /**
     * Creates the manager only when rewarded ads are enabled, none exists yet and an activity is
     * given. Otherwise it returns the current value, which stays null until such a call or an
     * initAdsConfig call with rewarded ads enabled.
     */
    fun getRewardAdsController(activity: Activity? = null): RewardedManager? {
        SdkLogger.i("RewardAdsController,mEnableRewarded:$mEnableRewarded")
        if (mEnableRewarded && mRewardAdsManager == null && activity != null) {
            mRewardAdsManager = RewardedManager.Companion.getInstance(
                CoreRewardListener(Ref.IntRef().apply { element = 2 }, this, activity)
            )
        }
        return mRewardAdsManager
    }

    /**
     * Starts the main fetch and stamps the throttle time first. The timer is finished on every
     * completion, and only a successful task applies data. A failed task reaches both the complete
     * and failure listeners, so onDataGetSuccessListener hears false, and the timer is finished,
     * from each. A synchronous exception is caught by runCatching and also reported as false.
     */
    private fun getRemoteData() {
        val result = runCatching {
            SdkLogger.d("CoreController_ RemoteConfig getRemoteData getRemoteData")
            mLastRemoteConfigFetchTime = System.currentTimeMillis()
            mRemoteConfig?.fetchAndActivate()
                ?.addOnCompleteListener { task ->
                    mTimer?.onFinish()
                    if (task.isSuccessful) {
                        mCoroutineScope.launch(Dispatchers.Main) {
                            fetchConfigCoroutine(this@CoreController)
                        }
                        // Read on every successful fetch, whether or not the key changed; a
                        // missing instance gives an empty string.
                        mUpdateAppConfig = mRemoteConfig?.getString("update_app_config") ?: ""
                        SdkLogger.d("CoreController_ RemoteConfig onFetchSuccess:onFetchConfig=$mOnFetchConfig")
                        // The first successful fetch triggers a one-time follow-up.
                        if (!mOnFetchConfig) {
                            mOnFetchConfig = true
                            mCoroutineScope.launch(Dispatchers.Main) {
                                SdkApplication.getAppContext()?.let { RemoteConfigListenerJob(this@CoreController, it).run() }
                            }
                        }
                    } else {
                        onDataGetSuccessListener?.invoke(false)
                        SdkLogger.d("CoreController_ RemoteConfig fetch fail, " + task.exception?.message)
                    }
                }
                ?.addOnFailureListener { ex ->
                    onDataGetSuccessListener?.invoke(false)
                    mTimer?.onFinish()
                    SdkLogger.d("CoreController_ RemoteConfig fetch error: " + ex.message + "\n" + ex)
                }
        }
        if (result.exceptionOrNull() != null) {
            onDataGetSuccessListener?.invoke(false)
        }
    }

    /**
     * Does nothing while an ad is showing. Otherwise the pending listener gets
     * NOT_VALID_ADS_TO_SHOW once and is cleared, so a second call without a new listener reports
     * nothing.
     */
    internal fun notifyAdsShowFail() {
        if (isAdsShowing()) return
        SdkLogger.d("CoreController_ onAdsShowFail 1151")
        mAdsEventCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
        mAdsEventCallback = null
    }

    fun initActionFirstAds(activity: Activity) {
        // Refreshed synchronously so readers see the type before the asynchronous first-ad load
        // starts.
        refreshFirstAdsType()
        mCoroutineScope.launch(Dispatchers.Main) {
            initActionFirstAdsAsync(activity)
        }
    }

    /**
     * Order matters: the first-ad type, timer, rewarded flag, ad-activity list and controllers are
     * all in place before getRemoteData starts the fetch whose result they will use. A null
     * activity leaves everything untouched.
     */
    fun initAdsConfig(activity: Activity?, enableRewarded: Boolean) {
        SdkLogger.d("CoreController_ initAdsConfig start")
        if (activity == null) return
        refreshFirstAdsType()
        adsConfigReady = true
        mTimer = RemoteConfigTimer(this)
        SdkLogger.d("CoreController_ initAds start")
        mEnableRewarded = enableRewarded
        // Each call appends these fragments again; duplicates do not change the any-match in
        // isContainAdsActivityShowing.
        mContainAdActivity.add("ads.AdActivity")
        mContainAdActivity.add("facebook")
        mContainAdActivity.add("UnInstallDialog")
        mContainAdActivity.add("bytedance")
        mContainAdActivity.add("iron")
        mContainAdActivity.add("InterstitialActivity")
        mContainAdActivity.add("applovin")
        mContainAdActivity.add("mbridge")
        mContainAdActivity.add("chartboost")
        mContainAdActivity.add("vungle")
        mContainAdActivity.add("adcolony")
        mContainAdActivity.add("unity3d")
        mContainAdActivity.add("hyprmx")
        mContainAdActivity.add("inmobi")
        mContainAdActivity.add("tapjoy")
        mContainAdActivity.add("AppLovinFullscreenThemedActivity")
        mContainAdActivity.add("AppLovinFullscreenActivity")
        mContainAdActivity.add("AppLovinFullscreen")
        mContainAdActivity.add("AppLovin")
        // initOpenAds keeps an existing open controller, so a repeat call does not reload it.
        initOpenAds()
        if (mInterAdsManager == null) {
            mInterAdsManager = MediationManager.Companion.getInstance(
                InterstitialAdsListener(this)
            )
        }
        if (enableRewarded) initRewardAdsController(activity)
        // Unlike the interstitial and open controllers, the banner and native instances are
        // reassigned on every call.
        mBannerAdsManager = BannerAdsController.Companion.getInstance()
        mNativeAdsManager = NativeAdsController.Companion.getInstance()
        try {
            // The timer starts before the fetch so the listeners in getRemoteData always have a
            // running timer to finish. An exception from starting the timer is caught here and
            // finishes it; getRemoteData catches its own exceptions.
            mTimer?.start()
            getRemoteData()
            // getRemoteData does not touch mFetchPending, so this branch depends on the value left
            // by earlier calls or by other files.
            if (mFetchPending) {
                mTimer?.onFinish()
            }
        } catch (ex: Exception) {
            mTimer?.onFinish()
            SdkLogger.e("CoreController_ RemoteConfig, " + ex.stackTraceToString())
        }
    }

    /**
     * Installs the remote config instance with default settings before any fetch.
     */
    fun initConfig(context: Context) {
        SdkLogger.d("CoreController_ initConfig start")
        adsConfigReady = true
        mRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings { }
        mRemoteConfig?.setConfigSettingsAsync(configSettings)
        // The launched load runs only when the application context is an SdkApplication; any other
        // context skips it without error.
        mCoroutineScope.launch {
            (context.applicationContext as? SdkApplication)?.let { configLoadCoroutine2(it) }
        }
    }

    /**
     * With the open type and an existing open controller, only that controller's isAnyAdLoaded
     * result counts. Otherwise the broader check runs, which may create the interstitial and open
     * controllers as a side effect.
     */
    fun isAdsShowing(): Boolean {
        return if (firstAdsType == AdsType.OPEN_AD.value && mOpenAdsManager != null) {
            val openAdsController = getOpenAdsController()
            openAdsController?.isAnyAdLoaded() == true
        } else {
            isAnOtherAdsShowing()
        }
    }

    /**
     * Returns true if the interstitial controller reports an ad showing, the open controller
     * reports a loaded ad, or a matching ad activity is on screen. The first live activity is
     * looked up only for the log.
     */
    fun isAnOtherAdsShowing(): Boolean {
        val activity: Activity? = try {
            // Any error from the activity registry is swallowed and treated as no activity.
            AdsController.getListActivity()?.filterValues { it != null }?.values?.firstOrNull()
        } catch (_: Throwable) {
            null
        }

        val activityName = activity?.javaClass?.name
        SdkLogger.d("CoreController_ OtherAdsShowing,name=$activityName")
        val containAdsActivity = isContainAdsActivityShowing()
        // getInterAdsController and getOpenAdsController create their controllers if missing, so
        // this check can instantiate them. The log line below queries them a second time.
        val otherAdsShowing = getInterAdsController()?.isAdsShowing() == true ||
                getOpenAdsController()?.isAnyAdLoaded() == true ||
                containAdsActivity
        SdkLogger.d(
            "OtherAdsShowing,name=$activityName,interstitialAdsShow=${getInterAdsController()?.isAdsShowing()}, mOpenAdsManagershow=${getOpenAdsController()?.isAnyAdLoaded()},containAdsNam=$containAdsActivity"
        )
        return otherAdsShowing
    }

    /**
     * Uses only an existing interstitial manager and never creates one. Until
     * getInterAdsController or initAdsConfig has run, it returns false without calling either
     * callback.
     */
    fun isInterstitialAdReady(
        onReady: (() -> Unit)?,
        onMissing: (() -> Unit)?,
        ignoreShow: Boolean = false
    ): Boolean {
        val interAdsController = mInterAdsManager
        if (interAdsController != null && interAdsController.checkExistFullAds(onReady, onMissing, ignoreShow)) {
            return true
        }
        return false
    }

    /**
     * Returns early once a controller exists. The show and load-show callbacks are attached before
     * the default open ads begin loading, so their events are not missed. With no application
     * context the field stays null, and the next call tries again.
     */
    internal fun initOpenAds() {
        if (mOpenAdsManager != null) return
        SdkLogger.d("CoreController_ initOpenAds start")
        mOpenAdsManager = SdkApplication.getContext()?.applicationContext?.let {
            AppOpenController.Companion.getInstance(it)
        }
        mOpenAdsManager?.setAdsShowCallback(OpenAdsCallback(this))
        mOpenAdsManager?.setAdsLoadShowCallback(OpenAdsFlowCallback(this))
        mOpenAdsManager?.loadDefaultOpenAds()
    }

    internal fun resetLastTimeShowFullAds() {
        lastTimeShowFullAds = 0L
    }

    /**
     * ArrayList.remove drops only the first equal entry, so a name added twice still matches after
     * one removal.
     */
    fun removeContainAdActivity(activityName: String) {
        mContainAdActivity.remove(activityName)
    }

    /**
     * Same field as the enabled property; false makes isContainAdsActivityShowing always return
     * false.
     */
    fun setEnableHandleActivityAds(value: Boolean) {
        mEnableHandleActivityAds = value
    }

    /** The app's switch for the ad-activity check (`enabled = true` at start). */
    var enabled: Boolean
        get() = mEnableHandleActivityAds
        set(value) { mEnableHandleActivityAds = value }

    fun setEnableRewarded(value: Boolean) {
        mEnableRewarded = value
    }

    /**
     * A null context does nothing. Each call gives CacheAdsLoader fresh holders, so nothing
     * carries over between calls.
     */
    fun validCacheAds(context: Context?) {
        if (context == null) return
        val cacheData = Ref.ObjectRef<Any?>()
        val enableReload = Ref.BooleanRef()
        mCoroutineScope.launch(Dispatchers.Main) {
            CacheAdsLoader(context, this@CoreController, enableReload, cacheData).load()
        }
    }

    internal fun setAdsShowCallback(callback: ShowAdsCallback?) {
        mAdsEventCallback = callback
    }

    /**
     * Queries the repository on IO. It falls back to a new empty list when there is no repository
     * or the repository returns null.
     */
    suspend fun getListUserBilling(): List<UserBillingDetail> {
        val repository = getRepository()
        if (repository != null) {
            val list = withContext(Dispatchers.IO) {
                repository.getAllUserBilling()
            }
            if (list != null) return list
        }
        return ArrayList()
    }

    /**
     * Changes only the in-memory value; onUpdateRemoteConfig writes the preference separately.
     */
    internal fun updateFirstAdsType(type: String) {
        firstAdsType = type
        SdkLogger.d("FirstAdType, set=$type")
    }

    /**
     * This UpdateCallback overload launches checkUpdateAppWithCallback on Main and returns at
     * once.
     */
    fun checkUpdateApp(willOpenCallback: UpdateCallback?) {
        mCoroutineScope.launch(Dispatchers.Main) {
            checkUpdateAppWithCallback(willOpenCallback, this@CoreController)
        }
    }

    /**
     * Loads the first bid of the stored backup ads with the screen "start"; an empty bid list
     * passes null. With nothing stored, a Main fallback coroutine takes over, and this returns
     * without waiting for it.
     */
    internal suspend fun loadSecondTimeFirstOpenAds(activity: Activity) {
        val openAdsBackup = getRepository()?.fetchOtherAds()
        if (openAdsBackup != null) {
            SdkLogger.d("loadSecondTimeFirstOpenAds loadOpenAds start")
            getOpenAdsController()?.loadInAppAds(openAdsBackup.adsBid?.firstOrNull(), true, "start", true)
        } else {
            mCoroutineScope.launch(Dispatchers.Main) {
                loadSecondTimeFallback(this@CoreController, activity)
            }
        }
    }

    // Reads the open ads data from the local repository, retrying twice with a short delay while it is missing.
    internal suspend fun initActionFirstAdsAsync(activity: Activity) {
        var lastTimeGetRemoteConfig = ""
        try {
            lastTimeGetRemoteConfig = AdsPreferences.getStringPref("last_time_get_remote_config_pf", "")
        } catch (_: Throwable) {
        }
        // Any stored timestamp, however old, counts as data from remote. A read error leaves the
        // value blank, so the flag is false.
        var dataFromRemote = lastTimeGetRemoteConfig.isNotBlank()
        SdkLogger.d("CoreController_ initActionFirstAds get cache first=$dataFromRemote")
        // Re-read between retries, so a config that lands during a 500 ms wait flips
        // dataFromRemote to true. For example, a value that is blank at start and written during
        // the first delay reads as true afterwards.
        val refreshDataSource: () -> Unit = {
            try {
                lastTimeGetRemoteConfig = AdsPreferences.getStringPref("last_time_get_remote_config_pf", "")
            } catch (_: Throwable) {
            }
            dataFromRemote = lastTimeGetRemoteConfig.isNotBlank()
        }
        // Local path: up to three reads about 500 ms apart. It then hands the first ad to the open
        // controller with no default list, even if every read returned null, and mDataFromRemote
        // is not updated.
        if (mBmSdkLocal) {
            var openAdsDto = getRepository()?.fetchOtherAds()
            if (openAdsDto == null) {
                delay(500L)
                refreshDataSource()
                openAdsDto = getRepository()?.fetchOtherAds()
            }
            if (openAdsDto == null) {
                delay(500L)
                refreshDataSource()
                openAdsDto = getRepository()?.fetchOtherAds()
            }
            SdkLogger.d("initActionFirstAds disableDataLocal mRepository=" + (getRepository() == null) + ",openAdsDto=" + openAdsDto)
            SdkLogger.d("initActionFirstAds disableDataLocal loadOpenAds start")
            getOpenAdsController()?.handleLoadFirstAds(activity, openAdsDto, null)
            return
        }

        // Default-list path: the same three tries, so the worst case waits about 1000 ms before
        // the open controller gets whatever was found, which may be null or empty.
        var listOpenDefault = getRepository()?.getListOpenDefault()
        if (listOpenDefault.isNullOrEmpty()) {
            delay(500L)
            refreshDataSource()
            listOpenDefault = getRepository()?.getListOpenDefault()
        }
        if (listOpenDefault.isNullOrEmpty()) {
            delay(500L)
            refreshDataSource()
            listOpenDefault = getRepository()?.getListOpenDefault()
        }
        SdkLogger.d("CoreController_ initActionFirstAds start dataFromRemote=$dataFromRemote")
        // Recorded after the retries, so it reflects the latest preference read.
        mDataFromRemote = dataFromRemote
        val openAdsDto = getRepository()?.fetchOtherAds()

        SdkLogger.d("initActionFirstAds mRepository=" + (getRepository() == null) + ",openAdsDto=" + openAdsDto)
        SdkLogger.d("initActionFirstAds loadOpenAds start")
        getOpenAdsController()?.handleLoadFirstAds(activity, openAdsDto, listOpenDefault)
    }

    /**
     * Any non-blank stored value is taken as is, even one that no branch recognises.
     */
    private fun refreshFirstAdsType() {
        firstAdsType = AdsPreferences.getFirstAdsType()
        if (firstAdsType.isBlank()) firstAdsType = "open"
        SdkLogger.d("FirstAdType, refresh=$firstAdsType")
    }

    /**
     * Keeps an existing manager. Unlike getRewardAdsController, it does not require
     * mEnableRewarded or a non-null activity.
     */
    private fun initRewardAdsController(activity: Activity?) {
        if (mRewardAdsManager != null) return
        val callback = CoreRewardListener(Ref.IntRef().apply { element = 2 }, this, activity)
        mRewardAdsManager = RewardedManager.Companion.getInstance(callback)
    }

    /**
     * Returns false when the registry is unreadable or empty, or when handling is switched off.
     * Example: an activity class ending in InterstitialActivity matches that entry regardless of
     * case. Entries are substrings, so a short fragment matches any class name that contains it.
     */
    private fun isContainAdsActivityShowing(): Boolean {
        val activities: Collection<Activity>? = try {
            AdsController.getListActivity()?.values?.filterNotNull()
        } catch (e: Throwable) {
            null
        }
        SdkLogger.d("CoreController_ OtherAdsShowing,containAdsActivity name=$activities")
        return if (activities?.isNotEmpty() == true && mEnableHandleActivityAds) {
            mContainAdActivity.any { name ->
                activities.any { it.javaClass.name.contains(name, ignoreCase = true) }
            }
        } else {
            false
        }
    }

    /**
     * Waits for the custom loader on Default, so getDefaultXml reads the bundled defaults only
     * after it finishes.
     */
    private suspend fun getDefaultXmlCustom() {
        SdkLogger.d("getDefaultXmlCustom running")
        withContext(Dispatchers.Default) {
            DefaultXmlCustomLoader(this@CoreController).load()
        }
        SdkLogger.d("getDefaultXmlCustom done")
    }

    /**
     * Throttled like onUpdateRemoteConfig. The forgeUpdate flag of the cached DTO forces a refetch
     * once the cache is older than BLOCK_TIME_FORGE_UPDATE_CACHE seconds, but only when
     * enableReload is true. Parse and preference errors are caught and logged.
     */
    internal fun checkUpdateCache(activity: Context, enableReload: Boolean) {
        if (System.currentTimeMillis() - mLastRemoteConfigFetchTime < TIME_UPDATE_CONFIG) return
        SdkLogger.d("CoreController_ RemoteConfig fetchAndActivate checkUpdateCache")
        try {
            var forgeUpdate = false
            val cacheJson = AdsPreferences.getCacheAdsDto()
            if (!cacheJson.isBlank()) {
                val dto = Gson().fromJson(cacheJson, CacheDto::class.java)
                val cacheTime = AdsPreferences.getCacheAdsTime()
                // The cache time is read as seconds. Example: a stored 1000 with now at 1040 s
                // gives 40 > 30, so the refetch path runs; at 1020 s it does not.
                if (dto.forgeUpdate && System.currentTimeMillis() / 1000 - cacheTime > BLOCK_TIME_FORGE_UPDATE_CACHE) {
                    // With the time at -1, the age check passes on any later call whose cached DTO
                    // still requests forgeUpdate, subject to the throttle above.
                    AdsPreferences.setCacheAdsTime(-1L)
                    if (enableReload) {
                        mFetchPending = false
                        mLastRemoteConfigFetchTime = System.currentTimeMillis()
                        mRemoteConfig?.fetchAndActivate()?.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                mCoroutineScope.launch(Dispatchers.Main) {
                                    ConfigLoadCoroutine(this@CoreController, null).invoke(this)
                                }
                            }
                        }
                    }
                    // Set whenever the age test passes, even if enableReload prevented the fetch;
                    // it only feeds the log.
                    forgeUpdate = true
                }
            }
            SdkLogger.d("CoreController_ RemoteConfig checkUpdateCache,forgeUpdate=$forgeUpdate")
        } catch (ex: Exception) {
            SdkLogger.d("CoreController_ RemoteConfig checkUpdateCache, error:" + ex.message)
        }
    }

    // Applies only the remote config keys reported as updated; each step fails independently.
    internal suspend fun onUpdateRemoteConfig(context: Context, configUpdate: ConfigUpdate?) {
        // Three early exits: no update info, an empty or missing config, or a fetch less than
        // TIME_UPDATE_CONFIG ago. Example: a fetch 20000 ms earlier makes the whole update a
        // no-op.
        if (configUpdate == null) return
        val allConfig = mRemoteConfig?.all
        if (allConfig == null || allConfig.isEmpty()) return
        if (System.currentTimeMillis() - mLastRemoteConfigFetchTime < TIME_UPDATE_CONFIG) return

        // Each entry is wrapped separately, so one bad value does not stop the rest; SDK-owned
        // keys never enter remoteConfigData.
        mRemoteConfig?.all?.let { all ->
            for (entry in all.entries) {
                runCatching {
                    if (!SdkConfigKeys.getKeys().contains(entry.key) &&
                        configUpdate.updatedKeys.contains(entry.key)
                    ) {
                        remoteConfigData[entry.key] = SdkRemoteConfigDto(entry.value)
                    }
                }
            }
        }
        // Written even when no entry changed, so the stored JSON always mirrors the in-memory map.
        runCatching {
            AdsPreferences.setStringPref("RemoteConfigData", Gson().toJson(remoteConfigData))
        }
        runCatching {
            if (configUpdate.updatedKeys.contains("disable_show_first_ads")) {
                val disableShowFirstAds = mRemoteConfig?.getBoolean("disable_show_first_ads")
                if (disableShowFirstAds != null) {
                    AdsPreferences.setDisableShowFirstAds(disableShowFirstAds)
                }
            }
        }
        // A parse that yields null still replaces mOtherAdsConfig, so the getOther*Ads methods
        // fall back to the built-in backups. Only a non-null result goes to the repository.
        runCatching {
            if (configUpdate.updatedKeys.contains("other_ads_config")) {
                val otherAdsConfig = mRemoteConfig?.getString("other_ads_config") ?: ""
                val otherAds = SDKDataHolder.getObject(otherAdsConfig, OtherAdsDto::class.java)
                mOtherAdsConfig = otherAds
                if (otherAds != null) {
                    getRepository()?.insertOtherAds(otherAds)
                }
            }
        }
        // A blank value keeps the current type. A missing config instance writes the current type
        // back to preferences.
        runCatching {
            if (configUpdate.updatedKeys.contains("first_ads_type")) {
                val type = mRemoteConfig?.getString("first_ads_type") ?: firstAdsType
                if (!type.isBlank()) {
                    updateFirstAdsType(type)
                    AdsPreferences.setFirstAdsType(type)
                }
            }
        }
        // Applied to the field and to preferences together. The fallback here covers only a null
        // instance; for a missing key, getLong returns FirebaseRemoteConfig's static default.
        runCatching {
            if (configUpdate.updatedKeys.contains("block_time_show_full_ads")) {
                val blockTime = mRemoteConfig?.getLong("block_time_show_full_ads") ?: BLOCK_TIME_SHOW_FULL_ADS
                blockTimeShowFullAds = blockTime
                AdsPreferences.setBlockTimeShowFullAds(context, blockTime)
            }
        }
        runCatching {
            // The repository and the live interstitial controller both get the new config, and
            // getInterAdsController creates that controller if needed.
            if (configUpdate.updatedKeys.contains("full_ads_config")) {
                val fullAdsConfig = mRemoteConfig?.getString("full_ads_config") ?: ""
                val fullAds = SDKDataHolder.getObject(fullAdsConfig, FullAdsDto::class.java)
                if (fullAds != null) {
                    getRepository()?.insertFullAds(fullAds)
                    getInterAdsController()?.updateFullAds(fullAds)
                }
            }
        }
        runCatching {
            if (configUpdate.updatedKeys.contains("open_ads_config")) {
                val openAdsConfig = mRemoteConfig?.getString("open_ads_config") ?: ""
                val openAds = SDKDataHolder.getObject(openAdsConfig, OpenAdsDetails::class.java)
                if (openAds != null) {
                    // The timestamp is written only if the insert succeeds;
                    // initActionFirstAdsAsync treats any non-blank value as remote data.
                    runCatching {
                        getRepository()?.insertOpenAds(openAds)
                        AdsPreferences.setStringPref("last_time_get_remote_config_pf", IkmSdkUtils.getCurrentTime())
                    }
                }
            }
        }
        runCatching {
            if (configUpdate.updatedKeys.contains("data_sdk_local")) {
                val dataSdkLocal = mRemoteConfig?.getString("data_sdk_local") ?: ""
                // The literal "empty", after trimming, clears the stored defaults and switches to
                // the local path. Any other value is parsed and stored only when the list is
                // non-empty, and mBmSdkLocal is left untouched.
                if (dataSdkLocal.trim() == "empty") {
                    getRepository()?.deleteOpenDefault()
                    mBmSdkLocal = true
                } else {
                    val listOpenDefaultDto = SDKDataHolder.getObject(
                        dataSdkLocal,
                        object : TypeToken<ArrayList<OpenAdsDefaultDetails>>() {}.type
                    ) as ArrayList<OpenAdsDefaultDetails>? ?: ArrayList()
                    if (listOpenDefaultDto.isNotEmpty()) {
                        getRepository()?.insertOpenDefault(listOpenDefaultDto as List<OpenAdsDefaultDetails>)
                        SdkPreferences.getInstance().saveLong("key_time_call_open_default", System.currentTimeMillis())
                        SdkLogger.d("CoreController_ onUpdateRemoteConfig insertOpen")
                    }
                }
            }
        }
        // An empty or unparsable list leaves the stored rewarded ads as they were; the user
        // billing and banner steps below follow the same rule.
        runCatching {
            if (configUpdate.updatedKeys.contains("rewarded_ads_config")) {
                val rewardedAdsConfig = mRemoteConfig?.getString("rewarded_ads_config") ?: ""
                val listAdsRewarded = SDKDataHolder.getObject(
                    rewardedAdsConfig,
                    object : TypeToken<ArrayList<AdsDetail>>() {}.type
                ) as ArrayList<AdsDetail>? ?: ArrayList()
                if (listAdsRewarded.isNotEmpty()) {
                    getRepository()?.insertRewardedAds(listAdsRewarded)
                }
            }
        }
        runCatching {
            if (configUpdate.updatedKeys.contains("purchase_user_ignore")) {
                val purchaseUserIgnore = mRemoteConfig?.getString("purchase_user_ignore") ?: ""
                val listUser: ArrayList<UserBillingDetail> = Gson().fromJson<ArrayList<UserBillingDetail>>(
                    purchaseUserIgnore,
                    object : TypeToken<ArrayList<UserBillingDetail>>() {}.type
                ) ?: ArrayList()
                if (listUser.isNotEmpty()) {
                    getRepository()?.insertUserBilling(listUser)
                }
            }
        }
        runCatching {
            if (configUpdate.updatedKeys.contains("banner_ads_config")) {
                val bannerAdsConfig = mRemoteConfig?.getString("banner_ads_config") ?: ""
                val listAdsBanner = SDKDataHolder.getObject(
                    bannerAdsConfig,
                    object : TypeToken<ArrayList<BannerAdsDto>>() {}.type
                ) as ArrayList<BannerAdsDto>? ?: ArrayList()
                if (listAdsBanner.isNotEmpty()) {
                    getRepository()?.insertBannerAds(listAdsBanner as List<BannerAdsDto>)
                }
            }
        }
        runCatching {
            if (configUpdate.updatedKeys.contains("backup_full_ads_config")) {
                val backupFullAdsConfig = mRemoteConfig?.getString("backup_full_ads_config") ?: ""
                val backupFull = SDKDataHolder.getObject(backupFullAdsConfig, BackUpAdsDto::class.java)
                // Both fields must be non-blank; otherwise mBackupFull and the stored preference
                // keep their previous values.
                if (backupFull != null && !backupFull.idAds.isBlank() && !backupFull.adsName.isBlank()) {
                    mBackupFull = backupFull
                    AdsPreferences.setBackupFullAds(backupFullAdsConfig)
                }
            }
        }
        // A missing config instance stores false.
        runCatching {
            if (configUpdate.updatedKeys.contains("disable_premium")) {
                AdsPreferences.setBooleanPref(
                    "ADS_KEY_DISABLE_PREMIUM",
                    mRemoteConfig?.getBoolean("disable_premium") ?: false
                )
            }
        }
        // Parsed with Gson before saving, so malformed JSON throws inside runCatching and the
        // preference keeps its old value.
        runCatching {
            if (configUpdate.updatedKeys.contains("other_config_data")) {
                val otherConfigData = mRemoteConfig?.getString("other_config_data") ?: ""
                mOtherConfig = Gson().fromJson<HashMap<String, Any>>(otherConfigData, HashMap::class.java as Type)
                AdsPreferences.setOtherConfig(otherConfigData)
            }
        }
        // As with data_sdk_local, "empty" deletes the stored floor; inter_floor_config and
        // mediation_config below follow the same rule.
        runCatching {
            if (configUpdate.updatedKeys.contains("widget_floor_config")) {
                val widgetFloorConfig = mRemoteConfig?.getString("widget_floor_config") ?: ""
                if (widgetFloorConfig.trim() == "empty") {
                    getRepository()?.deleteBannerFloor()
                } else {
                    val bannerFloor = SDKDataHolder.getObject(widgetFloorConfig, BannerFloorAdsDto::class.java)
                    if (bannerFloor != null) {
                        getRepository()?.insertBannerFloor(bannerFloor)
                    }
                }
            }
        }
        runCatching {
            if (configUpdate.updatedKeys.contains("inter_floor_config")) {
                val interFloorConfig = mRemoteConfig?.getString("inter_floor_config") ?: ""
                if (interFloorConfig.trim() == "empty") {
                    getRepository()?.deleteInterFloor()
                } else {
                    val interFloor = SDKDataHolder.getObject(interFloorConfig, InterFloorAdsDto::class.java)
                    if (interFloor != null) {
                        getRepository()?.insertInterFloor(interFloor)
                    }
                }
            }
        }
        runCatching {
            if (configUpdate.updatedKeys.contains("mediation_config")) {
                val mediationConfig = mRemoteConfig?.getString("mediation_config") ?: ""
                if (mediationConfig.trim() == "empty") {
                    getRepository()?.deleteMediation()
                } else {
                    // A blank value reaches the parser as an empty string; a parse error is caught
                    // here, and nothing is stored.
                    val json = if (mediationConfig.isBlank()) "" else mediationConfig
                    val mediation: SdkMediationDto? = try {
                        SDKDataHolder.getObject(json, SdkMediationDto::class.java)
                    } catch (_: Throwable) {
                        null
                    }
                    if (mediation != null) {
                        getRepository()?.insertMediation(mediation)
                    }
                }
            }
        }
        // The field and the preference change together; other files read the field through
        // bmSdkDm.
        runCatching {
            if (configUpdate.updatedKeys.contains("bm_sdk_dm")) {
                bmSdkDm = mRemoteConfig?.getBoolean("bm_sdk_dm") ?: false
                SdkPreferences.getInstance().saveBoolean("bm_sdk_dm", bmSdkDm)
                SdkLogger.i("bdm:$bmSdkDm")
            }
        }
        // Unlike the other steps, these three timeouts are saved on every pass, whether or not
        // their keys changed. The fallbacks 12000, 12000 and 7000 apply only when there is no
        // config instance.
        runCatching {
            SdkPreferences.getInstance().saveLong(
                "ik_sdk_timeout_first_ad",
                mRemoteConfig?.getLong("ik_sdk_timeout_first_ad") ?: 12000L
            )
            SdkPreferences.getInstance().saveLong(
                "ik_sdk_timeout_first_ad_extend",
                mRemoteConfig?.getLong("ik_sdk_timeout_first_ad_extend") ?: 12000L
            )
            SdkPreferences.getInstance().saveLong(
                "ik_sdk_timeout_first_ad_reload",
                mRemoteConfig?.getLong("ik_sdk_timeout_first_ad_reload") ?: 7000L
            )
        }
        runCatching {
            if (configUpdate.updatedKeys.contains("bm_sdk_local")) {
                mBmSdkLocal = mRemoteConfig?.getBoolean("bm_sdk_local") ?: false
                SdkPreferences.getInstance().saveBoolean("bm_sdk_local", mBmSdkLocal)
            }
        }
        // The bm_sdk_analytics value lands in mDisableSdkAnalytics, which bmSdkAnalytics also
        // reads and writes.
        runCatching {
            if (configUpdate.updatedKeys.contains("bm_sdk_analytics")) {
                mDisableSdkAnalytics = mRemoteConfig?.getBoolean("bm_sdk_analytics") ?: false
                SdkPreferences.getInstance().saveBoolean("bm_sdk_analytics", mDisableSdkAnalytics)
            }
        }
        // A blank version is ignored. Otherwise it is stored and set as the analytics user
        // property remote_version.
        runCatching {
            if (configUpdate.updatedKeys.contains("remote_version")) {
                val remoteVersion = mRemoteConfig?.getString("remote_version") ?: ""
                if (!remoteVersion.isBlank()) {
                    AdsPreferences.setStringPref("remote_version", remoteVersion)
                    FirebaseAnalytics.getInstance(context).setUserProperty("remote_version", remoteVersion)
                }
            }
        }
        runCatching {
            if (configUpdate.updatedKeys.contains("key_cmp_request_enable")) {
                AdsPreferences.setBooleanPref(
                    "key_cmp_request_enable",
                    mRemoteConfig?.getBoolean("key_cmp_request_enable") ?: false
                )
            }
        }
        SdkLogger.d("CoreController_ onUpdateRemoteConfig done")
    }

    /**
     * Overload taking the enum; only the in-memory type changes.
     */
    internal fun updateFirstAdsType(adsType: AdsType) {
        firstAdsType = adsType.value
        SdkLogger.d("FirstAdType, set=$firstAdsType")
    }

    /**
     * Subclass hook. The defaults let callers pass just a screen, and realId defaults to that same
     * screen.
     */
    abstract fun loadInterstitialAds(
        screen: String,
        screenAds: ScreenAds = ScreenAds.IN_APP,
        realId: String = screen,
        forgeUpdate: Boolean = true,
        useCallback: Boolean = true
    )

    abstract fun loadRewardedAds(activity: Activity?, screen: String)

    abstract fun onOpenAdsLoadFail()

    // ---- The names the SDK's other files read and set the state above by ----
    @get:JvmName("remoteConfigValue")
    val remoteConfig: FirebaseRemoteConfig? get() = mRemoteConfig
    /**
     * All three remote config names return the same nullable instance.
     */
    val firebaseRemoteConfig: FirebaseRemoteConfig? get() = mRemoteConfig
    fun getRemoteConfig(): FirebaseRemoteConfig? = mRemoteConfig

    /**
     * Every scope alias below returns the one shared mCoroutineScope, so cancelling through any of
     * them stops all of this class's background work.
     */
    @get:JvmName("scopeValue")
    val scope: CoroutineScope get() = mCoroutineScope
    @get:JvmName("coroutineScopeValue")
    val coroutineScope: CoroutineScope get() = mCoroutineScope
    val adsScope: CoroutineScope get() = mCoroutineScope
    fun getScope(): CoroutineScope = mCoroutineScope
    fun getCoroutineScope(): CoroutineScope = mCoroutineScope
    fun getShowAdsScope(): CoroutineScope = mCoroutineScope

    /**
     * Each repository alias delegates to getRepository, so all of them share its fallback before
     * firstInitData.
     */
    @get:JvmName("backupAdsLoaderValue")
    val backupAdsLoader: BackupAdsLoader? get() = getRepository()
    @get:JvmName("adConfigRepositoryValue")
    val adConfigRepository: BackupAdsLoader? get() = getRepository()
    val configRepository: BackupAdsLoader? get() = getRepository()
    fun backupAdsLoader(): BackupAdsLoader? = getRepository()
    fun getBackupAdsLoader(): BackupAdsLoader? = getRepository()
    fun getBackupLoader(): BackupAdsLoader? = getRepository()
    fun getBackupAdsController(): BackupAdsLoader? = getRepository()
    fun getAdConfigRepository(): BackupAdsLoader? = getRepository()
    fun otherAdsRepository(): BackupAdsLoader? = getRepository()
    fun getAdsRepository(): BackupAdsLoader? = getRepository()
    fun getConfigStore(): BackupAdsLoader? = getRepository()
    fun getAdsDao(): BackupAdsLoader? = getRepository()
    fun adsDao(): BackupAdsLoader? = getRepository()
    fun getMediationHandler(): BackupAdsLoader? = getRepository()
    fun getAdsInfoManager(): BackupAdsLoader? = getRepository()
    fun getAdsManager(): BackupAdsLoader? = getRepository()
    fun getRewardedAdsController(): BackupAdsLoader? = getRepository()
    fun configRepository(): BackupAdsLoader? = getRepository()
    /**
     * Reads and writes adsConfigReady.
     */
    var initialized: Boolean
        get() = adsConfigReady
        set(value) { adsConfigReady = value }
    fun setOtherConfig(value: HashMap<String, Any>) { mOtherConfig = value }
    var bmSdkLocal: Boolean
        get() = mBmSdkLocal
        set(value) { mBmSdkLocal = value }
    /**
     * Reads and writes mDisableSdkAnalytics.
     */
    var bmSdkAnalytics: Boolean
        get() = mDisableSdkAnalytics
        set(value) { mDisableSdkAnalytics = value }
    /**
     * Both this and backupAds write mBackupFull, the fallback that getOtherFullAds returns.
     */
    var backUpAdsDto: BackUpAdsDto
        get() = mBackupFull
        set(value) { mBackupFull = value }
    fun setBlockTimeFillAds(blockTime: Long) { blockTimeShowFullAds = blockTime }
    /** A fresh cached config lets the first ad skip its reload checks (checkAvailableFirstAds). */
    fun setShowFirstAdsDisabled(disabled: Boolean) { mSkipFirstAdsCheck = disabled }
    /** The app keys' remote values as stored at the last update, read back at start. */
    var cachedRemoteConfigData: HashMap<String, Any>? = null
    /** A new app version reloads every config. */
    suspend fun loadNewData() = getAllRemoteConfig {}
    /**
     * Returns as soon as the reload is launched, as loadNewData does.
     */
    suspend fun updateNewData() = loadNewData()
    /**
     * Unchecked cast: values of any type are accepted and stored as Any.
     */
    fun updateOtherConfig(value: HashMap<String, *>) {
        @Suppress("UNCHECKED_CAST")
        mOtherConfig = value as HashMap<String, Any>
    }
    @set:JvmName("blockTimeFillAdsValue")
    var blockTimeFillAds: Long
        get() = blockTimeShowFullAds
        set(value) { blockTimeShowFullAds = value }
    var backupAds: BackUpAdsDto
        get() = mBackupFull
        set(value) { mBackupFull = value }

    var otherAdsDto: OtherAdsDto?
        get() = mOtherAdsConfig
        set(value) { mOtherAdsConfig = value }
    /**
     * The getters return the remote entry when it is usable, but the setters replace only the
     * built-in backup, so after a set the getter may still return the remote DTO; the same holds
     * for every other*Ads pair below.
     */
    var otherBannerAds: BackUpAdsDto
        @JvmName("otherBannerAdsValue") get() = getOtherBannerAds()
        set(value) { mBackupBanner = value }
    var otherNativeAds: BackUpAdsDto
        @JvmName("otherNativeAdsValue") get() = getOtherNativeAds()
        set(value) { mBackupNative = value }
    var otherNativeBannerAds: BackUpAdsDto
        @JvmName("otherNativeBannerAdsValue") get() = getOtherNativeBannerAds()
        set(value) { mBackupNativeBanner = value }
    var otherFullAds: BackUpAdsDto
        @JvmName("otherFullAdsValue") get() = getOtherFullAds()
        set(value) { mBackupFull = value }
    var otherOpenAds: BackUpAdsDto
        @JvmName("otherOpenAdsValue") get() = getOtherOpenAds()
        set(value) { mBackupOpen = value }
    var otherRewardAds: BackUpAdsDto
        get() = getOtherReward()
        set(value) { mBackupReward = value }
    @get:JvmName("otherRewardValue")
    val otherReward: BackUpAdsDto get() = getOtherReward()

    var showAdsCallback: AdsEventCallback?
        get() = mAdsEventCallback
        set(value) { mAdsEventCallback = value }

    /**
     * JvmName keeps this method from clashing with the JVM getter generated for firstAdsType;
     * openAdResumeTrackingScreenOf does the same below.
     */
    @JvmName("firstAdsTypeOf")
    fun getFirstAdsType(): String = firstAdsType
    fun applyFirstAdsType(type: String) = updateFirstAdsType(type)
    fun applyBlockTimeShowFullAds(blockTime: Long) { blockTimeShowFullAds = blockTime }
    @JvmName("openAdResumeTrackingScreenOf")
    fun getOpenAdResumeTrackingScreen(): String = openAdResumeTrackingScreen
    val updateAppConfig: String get() = mUpdateAppConfig
    val updateAppConfigJson: String get() = mUpdateAppConfig
    // The update checkers read the stored update config and the remote config values under these names.
    val updateConfig: String get() = mUpdateAppConfig
    val remoteConfigMap: HashMap<String, SdkRemoteConfigDto> get() = remoteConfigData
    val remoteConfigDtos: HashMap<String, SdkRemoteConfigDto> get() = remoteConfigData
    val remoteConfigs: HashMap<String, SdkRemoteConfigDto> get() = remoteConfigData

    // Set from the remote key "enable_auto_check_update" after the first-open ad.
    var autoCheckUpdate = false
    /**
     * Reads and writes autoCheckUpdate.
     */
    var isAutoCheckUpdateEnabled: Boolean
        get() = autoCheckUpdate
        set(value) { autoCheckUpdate = value }
    /**
     * These getters go through the lazy get methods, so reading one can create its controller.
     */
    @get:JvmName("interAdsControllerValue")
    val interAdsController: MediationManager? get() = getInterAdsController()
    @get:JvmName("nativeAdsControllerValue")
    val nativeAdsController: NativeAdsController? get() = getNativeAdsController()
    @get:JvmName("openAdsControllerValue")
    val openAdsController: AppOpenController? get() = getOpenAdsController()
    @get:JvmName("bannerAdsControllerValue")
    val bannerAdsController: BannerAdsController? get() = getBannerAdsController()
    val timeDelayShowFullAds: Long get() = blockTimeShowFullAds
    fun getLastShowAdsTime(): Long = lastTimeShowFullAds
    /**
     * Uses getAppContext, while initOpenAds and validNewDataUpdate use getContext.
     */
    fun getContext(): Context? = SdkApplication.getAppContext()
    /** A show that ends without its callback still clears the SDK's show-in-progress guard. */
    fun resetLoadingState() = AdsController.resetLoadingState()
    /** When ConfigLoadCoroutine last reloaded every config (it reloads at most every 30 s). */
    internal var mLastConfigLoadTime = 0L
    fun blockTimeShowFullAds(): Long = blockTimeShowFullAds
    /** Set when data_sdk_local says "empty": the open ads come from the local path (bm_sdk_local). */
    var openDefaultLoaded: Boolean
        get() = mBmSdkLocal
        set(value) { mBmSdkLocal = value }
    /**
     * The same throttle and early exits apply.
     */
    internal suspend fun applyRemoteConfig(context: Context, configUpdate: ConfigUpdate?) = onUpdateRemoteConfig(context, configUpdate)
    var isFetchingConfig: Boolean
        get() = mFetchPending
        set(value) { mFetchPending = value }

    // ---- The first-open flow (ads.core.CoreController.showFirstOpenAd) ----
    /** The flow's listener: set by addListener, told by the timer and the shows, cleared when the flow ends. */
    var currentAdsSlot: AdsEventCallback?
        get() = mAdsEventCallback
        set(value) { mAdsEventCallback = value }
    var firstAdsListener: AdsEventCallback?
        get() = mAdsEventCallback
        set(value) { mAdsEventCallback = value }
    var showCallback: AdsEventCallback?
        get() = mAdsEventCallback
        set(value) { mAdsEventCallback = value }
    var adReadyListener: AdsEventCallback?
        get() = mAdsEventCallback
        set(value) { mAdsEventCallback = value }
    /** Whether the first ads were read from stored remote config (start-time tracking). */
    val firstAdFromRemote: Boolean get() = mDataFromRemote
    /**
     * Same value as firstAdFromRemote.
     */
    val firstAds: Boolean get() = mDataFromRemote
    /** Set once the first open-ad load has ended either way (OpenAdsCallback). */
    var isOpenAdsLoadFinished = false
    /**
     * Replaces whatever listener any alias set.
     */
    fun addListener(listener: AdsEventCallback?) { mAdsEventCallback = listener }
    /** A new first-open attempt hears nothing of an earlier one. */
    fun resetFirstAdsState() { mAdsEventCallback = null }
    /** Refreshes the remove-ads purchase cache that IkmSdkUtils.canShowAds reads. */
    fun isRemoveShowAds(): Boolean = PrefsManager.getInstance().isRemoveShowAds()
    /**
     * Returns the live map, not a copy, so a caller's changes reach the next persisted JSON.
     */
    fun getRemoteConfigData(): HashMap<String, SdkRemoteConfigDto> = remoteConfigData
    /** First ads already ready: the first-open flow loads them again for the activity. */
    fun loadAds(activity: Activity) = initActionFirstAds(activity)
    /**
     * The activity is ignored; this behaves like the no-argument initOpenAds.
     */
    internal fun initOpenAds(activity: Activity) = initOpenAds()
    /** The start interstitial failed: the open ads load instead (InterstitialAdsListener). */
    fun loadAds(type: AdsType) {
        // Any type other than OPEN_AD is ignored.
        if (type != AdsType.OPEN_AD) return
        // A new controller starts its default load inside initOpenAds; an existing one is asked to
        // load the default open ads again.
        if (mOpenAdsManager == null) initOpenAds() else mOpenAdsManager?.loadDefaultOpenAds()
    }
    /** When a full-screen ad last closed; an open ad on resume waits from then. */
    var lastAdsShownTime: Long
        get() = mLastTimeShowOpenAds
        set(value) { mLastTimeShowOpenAds = value }
    /** With includeInter, a ready first ad counts only when an interstitial is ready too. */
    fun checkAvailableFirstAds(includeInter: Boolean): Boolean =
        checkAvailableFirstAds() && (!includeInter || isInterstitialAdReady(null, null))
}
