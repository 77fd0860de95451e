package collections

/** The list helpers AdUtils names, handed on to the Kotlin library's public ones. */
object ArrayUtils {
    fun <T> asList(array: Array<out T>): List<T> = array.asList()
}

class EmptyList {
    companion object {
        @JvmField
        val INSTANCE: List<Nothing> = emptyList()
    }
}

/** An array seen as a collection, so that ArrayList can copy it (AdUtils.newArrayListOf). */
class ArrayAsCollection<T>(private val values: Array<out T>, val isVarargs: Boolean) : AbstractCollection<T>() {
    override val size: Int get() = values.size
    override fun iterator(): Iterator<T> = values.iterator()
}
