package util

object CollectionUtils {
    /** A new list holding the elements, so later changes of either side leave the other as it is. */
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
