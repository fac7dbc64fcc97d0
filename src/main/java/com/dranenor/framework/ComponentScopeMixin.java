package com.dranenor.framework;

import java.util.List;
import java.util.function.Consumer;

/**
 * The components of one scope: each added component is told when the scope ends, once.
 */
public class ComponentScopeMixin<T extends ScopedComponent> extends ListenerCollection.ListOfListeners<T> {

    public ComponentScopeMixin() {
        super(SYNCHRONIZED);
    }

    public void add(T component) {
        addListener(component);
    }

    /** Ends the scope: every component is told, then none is held. */
    public void endScope() {
        dispatch(Lifecycle::onDestroy);
        clearListeners();
    }

    /** The scope's screen started: every component is told. */
    public void notifyStarted() {
        dispatch(Lifecycle::onStart);
    }

    public void notifyResumed() {
        dispatch(Lifecycle::onResume);
    }

    public void notifyPaused() {
        dispatch(Lifecycle::onPause);
    }

    public void notifyStopped() {
        dispatch(Lifecycle::onStop);
    }

    private void dispatch(Consumer<T> event) {
        List<T> components = beginIteration();
        try {
            for (T component : components) {
                event.accept(component);
            }
        } finally {
            endIteration(components);
        }
    }
}
