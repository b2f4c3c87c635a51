/*
 * Adapts an ItemList to the BaseList key-value interface by treating the list's elements as keys.
 * Lookups and removals go straight to the list, put appends only the key, and the map-only
 * operations throw.
 */
package app.list;

import java.util.Map;

public final class ListWrapper extends BaseList<Object, Object> {

    public final ItemList list;

    public ListWrapper(ItemList list) {
        this.list = list;
    }

    @Override
    public final int indexOf(Object key) {
        return list.indexOf(key);
    }

    @Override
    public final int size() {
        return list.size;
    }

    @Override
    public final void put(Object key, Object value) {
        // The value is dropped, so only the key is stored in the list.
        list.add(key);
    }

    @Override
    public final Object get(int index, int offset) {
        // The offset is not used, and the stored element itself is returned.
        return list.array[index];
    }

    @Override
    public final Object set(int index, Object value) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final void clear() {
        list.clear();
    }

    @Override
    public final void removeAt(int index) {
        list.removeAt(index);
    }

    @Override
    public final Map<Object, Object> toMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final int indexOfValue(Object value) {
        return list.indexOf(value);
    }
}
