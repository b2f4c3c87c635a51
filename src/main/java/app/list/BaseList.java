package app.list;

import java.util.Map;

/**
 * Index-based access to a keyed store, so collection views can be built over it. get's offset
 * picks the key (0) or the value (1) of the entry at index.
 */
public abstract class BaseList<K, V> {

    public abstract int indexOf(Object key);

    public abstract int size();

    public abstract void put(K key, V value);

    public abstract Object get(int index, int offset);

    public abstract V set(int index, V value);

    public abstract void clear();

    public abstract void removeAt(int index);

    public abstract Map<K, V> toMap();

    public abstract int indexOfValue(Object value);
}
