/*
 * Supplier that gives the device's Android API level from Build.VERSION.SDK_INT.
 */
package app.ads

import android.os.Build

object SdkVersionSupplier : () -> Int {
	override fun invoke(): Int = Build.VERSION.SDK_INT
}
