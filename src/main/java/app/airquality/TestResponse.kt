/*
 * Forms the top-level response: the "data" payload plus a "status" string, both nullable.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class TestResponse(
	@SerializedName("data") val data: Data? = null,
	@SerializedName("status") val status: String? = null
)
