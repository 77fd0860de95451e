/*
 * Holds a process-wide switch, handleEnabled, and picks the small icon for a notification. Three
 * other getters report the same switch under other names. A Runnable that clears the switch can be
 * posted on the lazily created main handler. Turning the switch off also removes any pending post
 * of that Runnable. getNotificationIcon tries icon sources in a fixed order and falls back to a
 * built-in resource id. That fallback is used when nothing usable is found or anything throws.
 * isUsableIcon is the filter each candidate must pass.
 */
package com.google.sdk_bmik

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import com.google.firebase.messaging.NotificationParams
import logging.AdsLogHelper

object NotificationHelper {
    val handleTimeout: Long = 300_000

    @set:JvmName("handleEnabledValue")
    var handleEnabled = false

    // Other SDK files read the same switch under these names (AdsRemoteConfig, AdsConfigState,
    // SdkFlags): paid-ad events go under the custom event name while it is set.
    val isEnableCustomKeyPaidAdImpression: Boolean get() = handleEnabled
    val isHandlePaidEventCustom: Boolean get() = handleEnabled
    val isCustomPaidEvent: Boolean get() = handleEnabled

    /**
     * The provider may yield null, so every use goes through a safe call and then does nothing.
     */
    val handler: Lazy<Handler?> = lazy(MainHandlerProvider)
    @set:JvmName("handlerClassValue")
    var handlerClass: Class<*>? = null
    /**
     * When this runs after being posted on handler, it clears handleEnabled through the same path
     * as an explicit disable.
     */
    val handlerRunnable = Runnable { disableHandle() }
    var lastHandleTime: Long = 0

    fun setHandlerClass(clazz: Class<*>?) {
        handlerClass = clazz
    }

    fun setHandleEnabled(enabled: Boolean) {
        AdsLogHelper.logDebug("AppHandle : set onHandleEnable=", enabled)
        // Only disabling cancels the pending Runnable, so enabling again leaves an already
        // scheduled disable in place.
        if (!enabled) {
            handler.value?.removeCallbacks(handlerRunnable)
        }
        this.handleEnabled = enabled
    }

    fun disableHandle() {
        setHandleEnabled(false)
    }

    fun getNotificationIcon(params: NotificationParams, appContext: Context): Int {
            val defaultIcon = 2131230979

            // On API 24 and lower the fallback id is returned without looking at the message or
            // the manifest.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                return defaultIcon
            }

            // runCatching is inline, so each return inside it leaves getNotificationIcon directly.
            // Any exception on the way yields defaultIcon.
            return runCatching {
                val resources = appContext.resources
                val packageName = appContext.packageName

                // A name sent with the message wins. It is looked up first as a drawable, then as
                // a mipmap; getIdentifier returns 0 when no such resource exists.
                val customIconName = params.getString("gcm.n.icon")
                if (!customIconName.isNullOrBlank()) {
                    val drawableId = resources.getIdentifier(
                        customIconName,
                        "drawable",
                        packageName
                    )
                    if (drawableId != 0 && isUsableIcon(resources, drawableId)) {
                        return drawableId
                    }

                    val mipmapId = resources.getIdentifier(
                        customIconName,
                        "mipmap",
                        packageName
                    )
                    if (mipmapId != 0 && isUsableIcon(resources, mipmapId)) {
                        return mipmapId
                    }
                }

                // API 33 added a flags-object overload. A failed lookup becomes null, which skips
                // the meta-data and app-icon steps.
                val applicationInfo = runCatching {
                    if (Build.VERSION.SDK_INT >= 33) {
                        appContext.packageManager.getApplicationInfo(
                            appContext.packageName,
                            PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        appContext.packageManager.getApplicationInfo(
                            appContext.packageName,
                            PackageManager.GET_META_DATA
                        )
                    }
                }.getOrNull()

                // An empty bundle makes getInt return 0, so the meta-data step is skipped.
                val metaData = applicationInfo?.metaData ?: Bundle.EMPTY

                val metaIcon = metaData.getInt(
                    "com.google.firebase.messaging.default_notification_icon", 0
                )
                if (metaIcon != 0 && isUsableIcon(resources, metaIcon)) {
                    return metaIcon
                }

                // Last candidate before the fallback: the application's own launcher icon.
                val appIcon = applicationInfo?.icon ?: 0
                if (appIcon != 0 && isUsableIcon(resources, appIcon)) {
                    return appIcon
                }
                defaultIcon
            }.getOrElse {
                defaultIcon
            }
        }

    // Adaptive icons cannot be used as notification icons on API 26
    fun isUsableIcon(resources: Resources, iconId: Int): Boolean {
        // Only API 26 rejects adaptive drawables, or ids that fail to resolve; other levels accept
        // every id.
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            try {
                resources.getDrawable(iconId, null) !is AdaptiveIconDrawable
            } catch (e: Resources.NotFoundException) {
                false
            }
        } else {
            true
        }
    }
}
