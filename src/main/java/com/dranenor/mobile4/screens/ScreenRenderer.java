package com.dranenor.mobile4.screens;

/**
 * One piece of a screen's rendering: bound once to the screen's view layer, then told, for every
 * state change the ViewStateStore dispatches, the render mode (0 renders directly, other modes
 * animate), the renderable (model) state and the view-layer state.
 *
 * @param <RenderableStateType> the state of the screen's model
 * @param <LayerType> the view layer the renderer drives
 * @param <ViewLayerStateType> the state of that view layer
 */
public abstract class ScreenRenderer<RenderableStateType, LayerType, ViewLayerStateType> {

    protected LayerType layer;

    public void bind(LayerType layer) {
        this.layer = layer;
    }

    /** The bound view layer, under the name the Kotlin renderers use. */
    protected LayerType getScreenActions() {
        return layer;
    }

    public abstract void render(int mode, RenderableStateType renderableState,
            ViewLayerStateType viewLayerState);
}
