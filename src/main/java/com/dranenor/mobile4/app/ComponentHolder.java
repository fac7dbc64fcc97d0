package com.dranenor.mobile4.app;

/**
 * Something that holds a Dagger component (the Application, an Activity); ComponentFinder walks the
 * contexts looking for one whose component is of the type asked for.
 */
public interface ComponentHolder<T> {
    T getComponent();
}
