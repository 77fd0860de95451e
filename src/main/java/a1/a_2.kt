package a1

import android.util.Log

/** The adapters' debug log: a message with the position it is about. */
object a_2 {
    @JvmStatic
    fun w(message: String, value: Int, tag: String) {
        Log.d(tag, message + value)
    }
}
