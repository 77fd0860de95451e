/*
 * Abstract counted holder of an element array; increment raises the count by one through getCount
 * and setCount.
 */
package app.serialization;

public abstract class Counter<Array> {

    public abstract int getCount();

    public abstract void setCount(int count);

    public abstract Array getElements();

    public static void increment(Counter<?> counter) {
        counter.setCount(counter.getCount() + 1);
    }
}
