/*
 * Sets two Firebase user properties for the default open-ad entries: a flag when no entry is valid
 * for today's date, and the latest valid date among the entries. Dates are compared as dd/MM/yyyy
 * strings in the US locale.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

internal fun checkOpenAdsExpiry(ads: Ref.ObjectRef<List<OpenAdsDefaultDetails>?>, context: Context) {
    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    val dd = simpleDateFormat.format(System.currentTimeMillis())
    val expired = Ref.ObjectRef<OpenAdsDefaultDetails?>()

    expired.element = ads.element?.find { it1 ->
        dd == it1.validDate
    }

    // The flag is also set when the list is null or empty, because find then yields null.
    if (expired.element == null) {
        FirebaseAnalytics.getInstance(context).setUserProperty("df_open_has_expired", "expired")
    }

    // Take the entry with the latest valid date; on a parse error the first entry is looked up but not stored
    runCatching {
        expired.element =
            ads.element?.maxByOrNull { simpleDateFormat.parse(it.validDate) }
    }.onFailure { ads.element?.firstOrNull() }

    expired.element?.let {
        FirebaseAnalytics.getInstance(context)
            .setUserProperty("df_open_expired_date", it.validDate)
    }
}
