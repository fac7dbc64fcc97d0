/*
 * A List of TestServer backed by an ArrayList, plus a LongSparseArray index keyed by each server's
 * getId(), so findByKey finds a server without scanning. The add and remove methods update both
 * structures. set, removeAll, retainAll and subList throw UnsupportedOperationException, and the
 * read-only methods and iterators delegate straight to the ArrayList.
 */
package com.dranenor.speedtestengine;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// A replacement for ArrayList that also provides a fetch by key.
public class KeyedList implements List<TestServer> {

    private final ArrayList<TestServer> items = new ArrayList<>();
    /**
     * Raw-typed sparse array with initial capacity 100; findByKey casts its values back to
     * TestServer.
     */
    private final LongSparseArray keyIndex = new LongSparseArray(100);

    public KeyedList() {}

    /**
     * If two servers share an id, the later one replaces the earlier one in the index.
     */
    private void indexAll(Collection<? extends TestServer> c) {
            for (TestServer ts : c) {
                keyIndex.put(ts.getId(), ts);
            }
    }

    @Override
    public boolean addAll(int index, Collection<? extends TestServer> c) {
            // Indexes only when the backing list changed, so adding an empty collection leaves the
            // index untouched.
            boolean res = items.addAll(index, c);
            if (res) {
                    indexAll(c);
            }
            return res;
    }

    @Override
    public void clear() {
            // Both structures are emptied, keeping the index consistent with an empty list.
            keyIndex.clear();
            items.clear();
    }

    @Override
    public boolean contains(Object o) {
            return items.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
            return items.containsAll(c);
    }

    @Override
    public void add(int location, TestServer object) {
            items.add(location, object);
            keyIndex.put(object.getId(), object);
    }

    @Override
    public boolean add(TestServer object) {
            boolean res = items.add(object);
            if (res) {
                    keyIndex.put(object.getId(), object);
            }
            return res;
    }

    @Override
    public int indexOf(Object o) {
            return items.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
            return items.isEmpty();
    }

    @Override
    public Iterator<TestServer> iterator() {
            return items.iterator();
    }

    @Override
    public TestServer get(int location) {
            return items.get(location);
    }

    @Override
    public int lastIndexOf(Object o) {
            return items.lastIndexOf(o);
    }

    @Override
    public ListIterator<TestServer> listIterator() {
            return items.listIterator();
    }

    /**
     * Returns null when no indexed server has this id.
     */
    public TestServer findByKey(long key) {
        return (TestServer) keyIndex.get(key);
    }

    @Override
    public TestServer remove(int location) {
            // An out-of-range position throws before the index is touched; res is null only if a
            // null element was stored.
            TestServer res = items.remove(location);
            // drop the removed item from the key index
            if (res != null) {
                keyIndex.remove(res.getId());
            }
            return res;
    }

    @Override
    public TestServer set(int location, TestServer object) {
            // Replacing an element is not supported, so the index cannot lose track of the
            // replaced server this way.
            throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<?> c) {
            throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> c) {
    throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
            return items.size();
    }

    @Override
    public List<TestServer> subList(int start, int end) {
      throw new UnsupportedOperationException();
    }

    @Override
    public Object[] toArray() {
            return items.toArray();
    }

    @Override
    public ListIterator<TestServer> listIterator(int location) {
            return items.listIterator(location);
    }

    @Override
    public boolean remove(Object object) {
            // Objects that are not TestServer are rejected without touching either structure.
            if (!(object instanceof TestServer)) {
                    return false;
            }

            TestServer ts = (TestServer)object;
            keyIndex.remove(ts.getId());
            return items.remove(object);
    }

    @Override
    public <T> T[] toArray(T[] array) {
            return items.toArray(array);
    }

    @Override
    public boolean addAll(Collection<? extends TestServer> c) {
            boolean res = items.addAll(c);
            if (res) {
                    indexAll(c);
            }
            return res;
    }
}
