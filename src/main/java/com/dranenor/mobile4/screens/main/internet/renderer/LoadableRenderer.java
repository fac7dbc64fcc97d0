/*
 * Shared render cycle for a view section that moves between loading and loaded. render() returns
 * early during a cancel or an error, then asks the subclass for a value. A null value shows the
 * loading state. A non-null value is rendered in full until the section is loaded, and after that
 * it is pushed as a single update only if it differs from the remembered currentValue.
 * currentValue is the only state kept between calls.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.ScreenRenderer;
import com.dranenor.mobile4.screens.main.RSEngineState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;
import com.dranenor.utils.ObjectEquality;

public abstract class LoadableRenderer<T>
        extends ScreenRenderer<RSApp, InternetFragmentViewLayer,
        InternetFragmentViewLayer.VLState> {

    /**
     * The combined predicates count each transition state together with its target, so a section
     * moving toward Loaded already counts as loaded.
     */
    public enum LoadState {
        None,
        Loading,
        TransitionToLoading,
        Loaded,
        TransitionToLoaded;

        public boolean isLoaded() {
            return this == Loaded;
        }

        public boolean isLoadedOrTransitioningToLoaded() {
            return this.isLoaded() || this.isTransitioningToLoaded();
        }

        public boolean isLoading() {
            return this == Loading;
        }

        public boolean isLoadingOrTransitioningToLoading() {
            return this.isLoading() || this.isTransitioningToLoading();
        }

        public boolean isTransitioningToLoaded() {
            return this == TransitionToLoaded;
        }

        public boolean isTransitioningToLoading() {
            return this == TransitionToLoading;
        }
    }

    /**
     * Holds the last value handed to the view. It is set to null after a loading state is shown.
     */
    private T currentValue;

    public LoadableRenderer(T value) {
        this.currentValue = value;
    }


    protected abstract T fromStatus(RSApp subject);

    protected abstract T fromSubject(RSApp subject);

    protected abstract void showLoadingState(boolean above);

    protected abstract void renderResult(boolean above, T t);

    protected abstract boolean isNotLoading(InternetFragmentViewLayer.VLState viewState);

    protected abstract boolean isNotLoaded(InternetFragmentViewLayer.VLState viewState);

    protected abstract void renderSingle(T t);


    private T selectValue(RSApp subject) {
        if (isIdleState(subject.getEngine().getEngineState())) {
            return fromStatus(subject);
        } else {
            return fromSubject(subject);
        }
    }

    private boolean isCancelable(
            RSEngineState engineState,
            InternetFragmentViewLayer.VLState viewState
    ) {
        // Also true whenever the cancel transition state is anything but 10, even after the engine
        // has left CANCEL_SUITE.
        return engineState.equals(RSEngineState.CANCEL_SUITE) ||
                viewState.getCancelSuiteTransitionState() != 10;
    }

    private boolean isErrorState(
            RSEngineState engineState,
            InternetFragmentViewLayer.VLState viewState
    ) {
        if (engineState.equals(RSEngineState.ERROR_DURING_TEST)) {
            return true;
        }

        return viewState.getErrorSuiteState().isVisible();
    }

    /**
     * showLoadingState runs only if the section is not already loading, so a run of null values
     * shows it once. Clearing currentValue forgets the previous value.
     */
    private void handleEmpty(boolean above, InternetFragmentViewLayer.VLState viewState) {
        if (isNotLoading(viewState)) {
            showLoadingState(above);
            setCurrentValue(null);
        }
    }

    private void renderValue(
            boolean above,
            InternetFragmentViewLayer.VLState viewState,
            T t
    ) {
        // A section that is not yet loaded gets the full renderResult, whatever the remembered
        // value is.
        if (isNotLoaded(viewState)) {
            renderResult(above, t);
            setCurrentValue(t);
            return;
        }

        // Once the section is loaded, only a changed value triggers renderSingle. For example,
        // with currentValue A, rendering A again does nothing, while rendering B calls
        // renderSingle(B) and remembers B.
        if (!ObjectEquality.areEqual(getCurrentValue(), t)) {
            renderSingle(t);
            setCurrentValue(t);
        }
    }


    private void setCurrentValue(T currentValue) {
        this.currentValue = currentValue;
    }

    @VisibleForTesting
    protected T getCurrentValue() {
        return currentValue;
    }

    /**
     * RESTART_SUITE and PREPARING_SUITE also count as idle, so the app's value stays in use until
     * the engine leaves those states.
     */
    private boolean isIdleState(RSEngineState state) {
        return state.equals(RSEngineState.IDLE) ||
                state.equals(RSEngineState.RESTART_SUITE) ||
                state.equals(RSEngineState.PREPARING_SUITE);
    }

    @Override
    public final void render(
            int layer,
            RSApp subject,
            InternetFragmentViewLayer.VLState viewState
    ) {

        if (isCancelable(subject.getEngine().getEngineState(), viewState)) {
            return;
        }

        if (isErrorState(subject.getEngine().getEngineState(), viewState)) {
            return;
        }

        // Only layer 1 selects the transition variants; 0 and any other value use the immediate
        // ones.
        boolean result = layer == 1;
        T t = selectValue(subject);
        if (t == null) {
            handleEmpty(result, viewState);
            return;
        }

        renderValue(result, viewState, t);
    }

}
