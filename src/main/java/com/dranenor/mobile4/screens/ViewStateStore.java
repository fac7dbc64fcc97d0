package com.dranenor.mobile4.screens;

import com.dranenor.utils.ObjectEquality;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * View State Store for capturing the state of the view layer and the
 * renderable layer of components.
 * <p>
 * The View state represents the view heirarchy views states like view visibility, or state
 * values captured about view instances.
 * <p>
 * The Renderable state represents the interpreted state of the object model
 * after translating the raw data from data sources like cards.
 * <p>
 * This class is used to coordinate the connection between the views and
 * the data being rendered into them. This allows compontents in the UI to subscribe
 * to the state change and render appropriately.
 */
public class ViewStateStore<RenderableStateType, ViewLayerStateType> {

    public static final int MODE_SUSPENDED = 0;
    public static final int MODE_ACTIVE = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    private ViewLayerStateType viewLayerState;
    private RenderableStateType renderableState;

    private int mode = MODE_ACTIVE;
    private boolean dispatching = false;

    /**
     * Listeners are notified in the order they were added. Duplicates are not filtered, so a
     * listener added twice renders twice.
     */
    private final List<ScreenRenderer<RenderableStateType, ?, ViewLayerStateType>> listeners = new ArrayList<>();

    /**
     * Nothing is dispatched until both states are non-null. Setting either one back to null stops
     * dispatch again.
     */
    private boolean hasBothStates() {
        return viewLayerState != null && renderableState != null;
    }

    private void dispatchIfReady() {
        if (!hasBothStates()) {
            return;
        }

        // Reentrancy guard: a setter called from inside render only stores the new state, and the
        // loop below picks it up.
        if (dispatching) {
            return;
        }

        dispatching = true;

        // Capture the mode used for this dispatch.

        int renderMode = mode;

        // Next set the mode to active for the next step to be executed as active. This way subsequent
        // calls to #suspend() can override this.
        mode = MODE_ACTIVE;

        // Notify with snapshots of both states until neither was replaced during notification.
        RenderableStateType renderableState;
        ViewLayerStateType viewLayerState;
        // Repeats until a full pass sees no replaced state, or either state was set to null, so
        // listeners end on the latest non-null pair.
        // Every pass uses the same renderMode. Listeners must stop replacing state at some point,
        // or the loop does not exit.
        do {
            renderableState = this.renderableState;
            viewLayerState = this.viewLayerState;
            notifyListeners(renderMode, renderableState, viewLayerState);
        } while (hasBothStates() && (!ObjectEquality.areEqual(renderableState, this.renderableState)
                || !ObjectEquality.areEqual(viewLayerState, this.viewLayerState)));

        dispatching = false;
    }

    private void notifyListeners(@Mode int mode, RenderableStateType renderableState,
                                 ViewLayerStateType viewLayerState) {
        // Size is re-read on every step, so a listener added during render is called in the same
        // pass.
        for (int i = 0; i < listeners.size(); ++i) {
            listeners.get(i).render(mode, renderableState, viewLayerState);
        }
    }

    /**
     * Provide a listener for responding to changes in state.
     *
     * @param listener - the listener to be updated with the current state
     */
    public void addListener(ScreenRenderer<RenderableStateType, ?, ViewLayerStateType> listener) {
        listeners.add(listener);
    }

    /**
     * Set the latest renderable state. This typically represents the state of the screen model
     * components.
     */
    public void setRenderableState(RenderableStateType renderableState) {
        this.renderableState = renderableState;
        dispatchIfReady();
    }

    /**
     * Set the latest UI state. This corresponds to the state of UI components like views.
     */
    public void setViewLayerState(ViewLayerStateType viewLayerState) {
        this.viewLayerState = viewLayerState;
        dispatchIfReady();
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Temporarily suspend UI updates. This can be used in the case we know that the renderable
     * state is about to be inconsistent and we don't want to push that to the UI layer.
     * <p>
     * This should only be used temporarily and must be followed at some point by either a
     * call to #setViewLayerState or #setRenderableState which will cause the last state
     * to be dispatched for rendering.
     */
    public void suspend() {
        // Affects only the next dispatch, which renders with MODE_SUSPENDED and then resets the
        // mode to active.
        mode = MODE_SUSPENDED;
    }

}
