/*
 * Function object that parses a string into a JSONObject, throwing JSONException on malformed
 * input.
 */
package app.ads

import org.json.JSONObject

object JsonParser : (String) -> JSONObject {
    override fun invoke(it: String): JSONObject = JSONObject(it)
}
