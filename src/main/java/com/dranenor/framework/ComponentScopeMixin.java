package com.dranenor.framework;

import java.util.List;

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
        List<T> components = beginIteration();
        try {
            for (T component : components) {
                component.onDestroy();
            }
        } finally {
            endIteration(components);
        }
        clearListeners();
    }
}
