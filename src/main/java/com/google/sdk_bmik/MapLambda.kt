package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder as AdsDataHolder
import java.util.HashMap

class MapLambda(
    helper: AdsDataHolder,
    private val config: CoreController
) : Function0<HashMap<*, *>> {
    /**
     * Starts null; the helper constructor argument is not assigned here.
     */
    var helper: AdsDataHolder? = null

    // Reads the map but always fails with a NullPointerException
    override fun invoke(): HashMap<*, *> {
        val map = config.remoteConfigMap
        throw NullPointerException()
    }
}
