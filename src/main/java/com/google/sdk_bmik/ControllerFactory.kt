/*
 * Builds a new AdsTracker each time it is invoked, never a shared instance.
 */
package com.google.sdk_bmik

object ControllerFactory : Function0<AdsTracker> {
    override fun invoke() = AdsTracker()
}
