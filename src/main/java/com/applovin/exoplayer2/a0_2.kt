package com.applovin.exoplayer2

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.sdk_bmik.AppLogger

/**
 * Shared callback (R8 merged several under this name); [kind] selects the body. Kind 27: the
 * splash refreshes the consent info while ads are already allowed and shows the first-open ad
 * meanwhile, so a failed refresh is only logged.
 */
class a0_2(val kind: Int) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        AppLogger.logDebug("cmp refresh onFail kind=$kind: ${formError.message}")
    }
}
