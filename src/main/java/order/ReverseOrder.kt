/*
 * Singleton comparator that inverts natural order by swapping the operands instead of negating,
 * which stays correct when compareTo returns Int.MIN_VALUE.
 */
package order

import java.util.Comparator

internal object ReverseOrder : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrder as Comparator<Comparable<Any>>
    }

}
