package com.dranenor.mobile4.screens.main.downdetector;

/**
 * The older (interactor) generation's outage component, which DaggerDowndetectorComponent2 builds:
 * it injects that generation's fragment. The first commit gave it the name DowndetectorComponent,
 * which the built generation's component class holds; the built twin is DowndetectorFragmentComponent.
 */
public interface DowndetectorComponent2 {

    void inject(DowndetectorFragment2 fragment);
}
