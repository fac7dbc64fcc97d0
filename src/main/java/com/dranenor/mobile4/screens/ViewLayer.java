package com.dranenor.mobile4.screens;

import android.view.View;

/**
 * A screen's view layer: it publishes its state (what each part of the screen shows or is moving
 * toward) to the listeners added to it.
 *
 * @param <ViewLayerStateType> the view layer's state
 */
public interface ViewLayer<ViewLayerStateType> {

    void addListener(ViewLayerStateListener<ViewLayerStateType> listener);

    /** Binds the layer to the screen's root view; called before the layer shows anything. */
    void setViewHierarchy(View view);

    void removeListeners();

    interface ViewLayerStateListener<ViewLayerStateType> {
        void onViewLayerStateChanged(ViewLayerStateType viewLayerState);
    }
}
