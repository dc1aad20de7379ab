/*
 * Wraps a caller's array as a fixed-size List, reading elements and length straight from it, so
 * later writes to the array show through the list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Read-only list view over an array. contains() compares elements by identity.
 */
public final class ArrayBackedList<T> extends AbstractList<T> implements RandomAccess {
    private final T[] items;
    public ArrayBackedList(T[] items) {
        this.items = items;
    }
    @Override public final T get(int position) {
        return this.items[position];
    }
    @Override public final int size() {
        return this.items.length;
    }
    /**
     * Equal but distinct objects don't match: a new String with the same text returns false. A
     * null argument matches a null slot.
     */
    @Override public final boolean contains(Object object) {
        for (T item : items) {
            if (item == object) {
                return true;
            }
        }
        return false;
    }
}
