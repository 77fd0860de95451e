/*
 * Holds one untyped value whose shape follows kind: the constructors store a tc.j_2 for kind 8, an
 * AppLovinAdView for kind 4, nothing for kind 6 and an empty HashMap for any other kind. Each
 * accessor casts value to the type it expects, either a List of e3.a_2 or a nested map, so the
 * constructor used must match the accessors called.
 */
package ads2

import android.content.Context
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import java.lang.reflect.Field
import java.util.HashMap
import java.util.concurrent.TimeUnit

class DataHolder(
    var value: Any?,
    var kind: Int,
) : x2.g_2,
    v3.k_2 {
    constructor(b: tc.j_2) : this(value = b, kind = 8)
    constructor(timeUnit: TimeUnit) : this(value = tc.j_2(sc.d_2.h, timeUnit), kind = 8)
    constructor(kind: Int) : this(value = null, kind = kind) {
        when (kind) {
            6 -> {}
            8 -> value = tc.j_2(sc.d_2.h, TimeUnit.MINUTES)
            else -> value = HashMap<Any?, Any?>()
        }
    }
    constructor(sdk: AppLovinSdk, size: AppLovinAdSize, context: Context) :
        this(value = AppLovinAdView(sdk, size, context), kind = 4)

    /**
     * Needs a non-empty list, because element 0 is read first; if that element's c() is true the
     * result is u2.i_2, otherwise u2.h_2.
     */
    override fun a(): u2.a_2 {
        val intent = (value as List<*>)[0]
        return if  ((intent as e3.a_2).c()) u2.i_2(value as List<e3.a_2>) else u2.h_2(
            value as List<e3.a_2>,
        )
    }

    override fun b(): List<*> {
        return value as List<*>
    }

    override fun c(): Boolean {
        val value1 = (value as List<*>).size
        return value1 == 1 && ((value as List<*>)[0] as e3.a_2).c()
    }

    /**
     * Returns value[o][s1][0], or NaN when either map level is missing, the entry is null, or the
     * float array is empty.
     */
    fun getFloat(o: Any?, s1: String): Float {
        if (!(value as HashMap<*, *>).containsKey(o)) return Float.NaN
        val map = (value as HashMap<*, *>)[o] as HashMap<*, *>?
        if (map == null || !map.containsKey(s1)) return Float.NaN
        val fs = map[s1] as FloatArray?
        return if (fs == null) Float.NaN else if (fs.isNotEmpty()) fs[0] else Float.NaN
    }

    override fun toString(): String {
        return when (kind) {
            7  -> "<${value as String}>"
            5  -> (value as Field).toString()
            else -> super.toString()
        }
    }


}
