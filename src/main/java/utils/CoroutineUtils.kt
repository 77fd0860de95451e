package utils

object CoroutineUtils {
    /** A scaled screen position in whole pixels, rounded: 70.5 gives 71. */
    @JvmStatic
    fun floatScale(value: Float): Int = Math.round(value)
}
