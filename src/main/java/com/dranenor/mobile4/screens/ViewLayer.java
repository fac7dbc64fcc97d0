package com.dranenor.mobile4.screens;

/**
 * A screen's view layer: it publishes its state (what each part of the screen shows or is moving
 * toward) to the listeners added to it.
 *
 * @param <ViewLayerStateType> the view layer's state
 */
public interface ViewLayer<ViewLayerStateType> {

    void addListener(ViewLayerStateListener<ViewLayerStateType> listener);

    interface ViewLayerStateListener<ViewLayerStateType> {
        void onViewLayerStateChanged(ViewLayerStateType viewLayerState);
    }
}
