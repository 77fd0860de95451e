/*
 * Singleton comparator ordering values by their own compareTo; reversed returns the ReverseOrder
 * singleton rather than building a new comparator.
 */
package order

import java.util.Comparator

internal object NaturalOrder : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrder as Comparator<Comparable<Any>>
    }

}
