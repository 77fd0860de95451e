/*
 * Wraps the single string key "sync" of the JSON "debug" object.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class Debug(
	@SerializedName("sync") val sync: String? = null
)
