package com.dranenor.framework;

import java.util.List;

/**
 * The older names of {@link ListenerCollection}'s lists: {@code ListListeners} is
 * {@link ListenerCollection.ListOfListeners}, with its iteration named prepare/end notify.
 */
public final class ListenersBase {

    private ListenersBase() {
    }

    public static class ListListeners<T> extends ListenerCollection.ListOfListeners<T> {

        public ListListeners(boolean threadSafe) {
            super(threadSafe);
        }

        public ListListeners() {
            this(SYNCHRONIZED);
        }

        /** The listeners to tell; hand them back to {@link #endNotifyListeners} when done. */
        protected final List<T> prepareNotifyListeners() {
            return beginIteration();
        }

        protected final void endNotifyListeners(List<T> listeners) {
            endIteration(listeners);
        }
    }
}
