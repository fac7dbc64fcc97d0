package com.dranenor.mobile4.app;

/**
 * A holder that builds its component itself (the Application builds the app graph in onCreate), so
 * ComponentFinder finds it like any other holder.
 */
public interface ComponentCreator<T> extends ComponentHolder<T> {
}
