package app.list;

import java.util.Arrays;

/**
 * A set kept in a plain array in insertion order; size counts the used slots of array.
 */
public final class ItemList {
    public Object[] array = new Object[4];
    public int size;

    // Index of the element equal to key, or -1.
    public final int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (key == null ? array[i] == null : key.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    // An element already present is not added again.
    public final boolean add(Object value) {
        if (indexOf(value) >= 0) {
            return false;
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 2);
        }
        array[size++] = value;
        return true;
    }

    public final Object removeAt(int index) {
        Object old = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        array[--size] = null;
        return old;
    }

    public final void clear() {
        Arrays.fill(array, 0, size, null);
        size = 0;
    }
}
