package com.dranenor.mobile4.screens.main;

import androidx.annotation.NonNull;

import com.dranenor.framework.EventListener;
import com.dranenor.lang.Duplicable;

import io.reactivex.Observable;

/**
 * One renderable state shared by the producers that update it and the renderers that draw it.
 * Producers take a copy with prepareStateForUpdate, change it and hand it back with publishState.
 */
public interface RenderableLayer<RenderableStateType extends Duplicable<RenderableStateType>> {
    /**
     * Registers a renderer; it receives the current state at once and every published state after.
     */
    void addListener(@NonNull EventListener<RenderableStateType> listener);

    void removeListener(@NonNull EventListener<RenderableStateType> listener);

    /**
     * Published states, from the next publish on.
     */
    @NonNull
    Observable<RenderableStateType> observe();

    /**
     * An independent copy of the current state to change and publish.
     */
    RenderableStateType prepareStateForUpdate();

    void publishState(@NonNull RenderableStateType updatedState);
}
