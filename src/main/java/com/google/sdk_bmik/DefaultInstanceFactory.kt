/*
 * Singleton factory whose every call returns the device name.
 */
package com.google.sdk_bmik

object DefaultInstanceFactory : () -> Any {
    override fun invoke(): Any {
        return DeviceInfoUtils.getDeviceName()
    }
}
