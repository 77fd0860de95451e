/*
 * Builds a readable device name from build constants by capitalizing words. It also reads the
 * app's own package info using the API form that matches the OS level.
 */
package com.google.sdk_bmik

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils

object DeviceInfoUtils {
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Case-sensitive prefix test: manufacturer "samsung" with model "SM-G991B" gives "Samsung
        // SM-G991B". In that branch the model itself is left as is.
        return if (model.startsWith(manufacturer, false)
        ) capitalizeWords(model) else capitalizeWords(
            manufacturer
        ) + " " + model
    }

    fun capitalizeWords(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true

        val phrase = StringBuilder()
        try {
            for (c in arr) {
                // A pending capitalization survives non-letters, so "a 2nd" becomes "A 2Nd". All
                // other letters keep their case.
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                    continue
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                phrase.append(c)
            }
        } catch (ignored: Exception) {
        }

        return phrase.toString()
    }

    fun getPackageInfo(context: Context?): PackageInfo? {
        // Android 13 and later take the flags object, while older levels take the int flag. A null
        // context yields null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context?.packageManager?.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong())
            )
        } else {
            return context?.packageManager?.getPackageInfo(
                context.packageName, PackageManager.GET_ACTIVITIES
            )
        }
    }
}
