package com.dranenor.mobile4.screens.main.downdetector;

/**
 * The older (interactor) generation's outage component, which DaggerDowndetectorComponent2 builds:
 * it injects that generation's fragment. The built generation's twin is DowndetectorFragmentComponent.
 */
public interface DowndetectorComponent2 {

    void inject(DowndetectorFragment2 fragment);
}
