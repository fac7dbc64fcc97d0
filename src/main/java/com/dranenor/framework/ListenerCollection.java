/*
 * Base for listener registries that can be changed while they are being iterated. beginIteration
 * hands out the live collection and detaches it by nulling listeners. Any add, remove, clear or
 * count during that time first calls restoreListeners, which copies the iterated collection so the
 * change lands in the copy. endIteration reattaches the iterated collection only if nothing was
 * copied. With threadSafe set, every state change runs under one ReentrantLock. Subclasses supply
 * the collection type through createCollection and copyCollection.
 */
package com.dranenor.framework;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 Superclass for implementing listener patterns. This implementation
 allows modifying the listener lists while iterating without any
 concurrent modification exceptions. This is achieved by deactivating
 all listeners until iteration is finished (functionality will then be restored).
 */
public abstract class ListenerCollection<C extends Collection<T>, T> {

    public static final boolean SYNCHRONIZED = true;
    public static final boolean NOT_SYNCHRONIZED = false;

    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Counts nested beginIteration calls on the same collection. The collection is reattached only
     * when this count drops back to 0.
     */
    private int iterationDepth = 0;
    /**
     * Null exactly while an iteration is under way and no change has forced a copy.
     */
    private C listeners;
    private C iterating;
    protected final boolean threadSafe;

    protected ListenerCollection(boolean threadSafe) {
        this.threadSafe = threadSafe;
        try {
            if (threadSafe) {
                lock.lock();
            }
            listeners = createCollection();
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    private void restoreListeners() {
        if (listeners != null) {
            // Not detached by an iteration
            return;
        }

        // Example: while listeners {a, b} are being iterated, adding c creates the copy {a, b, c}
        // as the live list. The loop still sees {a, b}, and the copy is kept after endIteration.
        listeners = copyCollection(iterating);
    }

    public void addListener(T listener) {
        if (listener == null) {
            throw new NullPointerException("Null listener given");
        }

        try {
            if (threadSafe) {
                lock.lock();
            }

            restoreListeners();
            // Duplicates are ignored, so adding the same listener twice registers it once.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    public void clearListeners() {
        try {
            if (threadSafe) {
                lock.lock();
            }

            restoreListeners();
            listeners.clear();
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    /**
     * Returns null while detached, since the live collection is then held only by the iteration.
     */
    @VisibleForTesting
    protected C getListeners() {
        return listeners;
    }

    protected final C beginIteration() {
        try {
            if (threadSafe) {
                lock.lock();
            }

            // A nested call while already detached returns the same iterated collection and only
            // raises the depth count.
            if (listeners != null) {
                iterating = listeners;
                listeners = null;
                iterationDepth = 1;
            } else {
                // Nested iteration,
                iterationDepth++;
            }

            return iterating;
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    protected final void endIteration(C iterating) {
        try {
            if (threadSafe) {
                lock.lock();
            }

            // A caller holding an older collection is ignored here rather than changing the depth.
            // This happens, for example, when a later nested iteration has switched to a copy.
            if (iterating != this.iterating) {
                // Not the collection currently iterated
                return;
            }

            iterationDepth -= 1;
            if (iterationDepth == 0) {
                if (listeners == null) {
                    listeners = this.iterating;
                }

                this.iterating = null;
            }
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    public boolean removeListener(T listener) {
        try {
            if (threadSafe) {
                lock.lock();
            }

            restoreListeners();
            return listeners.remove(listener);
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    /**
     * @return Total listener count.
     */
    public int getListenerCount() {
        try {
            if (threadSafe) {
                lock.lock();
            }

            restoreListeners();
            return listeners.size();
        } finally {
            if (threadSafe) {
                lock.unlock();
            }
        }
    }

    protected abstract C createCollection();

    protected abstract C copyCollection(C collection);

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class SetOfListeners<T> extends ListenerCollection<Set<T>, T> {

        public SetOfListeners() {
            super(NOT_SYNCHRONIZED);
        }

        @Override
        protected Set<T> createCollection() {
            // Backed by a WeakHashMap, so the set holds listeners weakly and a listener can vanish
            // once nothing else references it. This set is never wrapped for synchronization.
            return Collections.newSetFromMap(new WeakHashMap<>());

        }

        @Override
        protected Set<T> copyCollection(Set<T> original) {
            Set<T> copy = Collections.newSetFromMap(new WeakHashMap<>());
            copy.addAll(original);
            return copy;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class ListOfListeners<T> extends ListenerCollection<List<T>, T> {

        public ListOfListeners(boolean threadSafeOk) {
            super(threadSafeOk);
        }

        @Override
        protected List<T> createCollection() {
            List<T> list = new ArrayList<>();
            // When threadSafe is set, the list is also wrapped with Collections.synchronizedList,
            // as is every copy.
            return threadSafe ? Collections.synchronizedList(list) : list;
        }

        @Override
        protected List<T> copyCollection(List<T> original) {
            List<T> copy = new ArrayList<>(original);
            return threadSafe ? Collections.synchronizedList(copy) : copy;
        }
    }
}
