/*
 * Reads the saved time of the last remote-config fetch into a shared cell, then sets the flag to
 * whether that value is non-blank.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class LastConfigTimeReader(
    private val hasConfig: Ref.BooleanRef,
    private val lastTimeHolder: Ref.ObjectRef<String>,
) : Function0<Unit> {
    override fun invoke() {
        // If the read throws, the cell keeps its earlier value.
        runCatching {
            lastTimeHolder.element =
                AdsPreferences.getStringPref(
                    "last_time_get_remote_config_pf",
                    "",
                )
        }
        hasConfig.element = !lastTimeHolder.element.isBlank()
    }
}
