/*
 * Turns each new view-layer state of the internet screen into at most one transition callback sent
 * to the registered TransitionListeners. States are handled only between onStart and onStop. Each
 * handled state is first checked for contradictory button combinations and logged if one is found.
 * Then a fixed series of visibility patterns is tried in priority order, and the first match fires
 * its notification. After every handled state a duplicate is stored as lastState, which two of the
 * checks compare against so they can detect a change between consecutive states.
 */
package com.dranenor.mobile4.screens.main.internet;

import com.dranenor.framework.ListenerCollection;
import com.dranenor.mobile4.screens.ViewLayer;
import com.dranenor.mobile4.screens.TransitionListener;
import com.dranenor.networkstatus.main.NetworkStatusUiState;
import com.dranenor.tools.logging.Logger;
import com.dranenor.view.viewscope.LifecycleObserver;

import java.util.List;

public class InternetVisibilityDispatcher implements ViewLayer.ViewLayerStateListener<InternetFragmentViewLayer.VLState>,
        LifecycleObserver {

    /**
     * Single broadcaster used by every dispatch; listeners reach it only through addListener.
     */
    private final VisibilityListenerBroadcaster listeners = new VisibilityListenerBroadcaster();

    /**
     * Gate for onViewLayerStateChanged: states arriving while this is false return at once, so
     * they neither notify nor update lastState.
     */
    private boolean started = false;

    /**
     * Previous handled state, null until the first one is handled; only hasNewlyVisibleState and
     * isSixthStateReady read it.
     */
    private InternetFragmentViewLayer.VLState lastState;

    /**
     * Each notify method fans out one TransitionListener callback, and the method names differ
     * from the callbacks they call (notifyHidden calls onConnectingTransitionDone, for example).
     */
    private static class VisibilityListenerBroadcaster extends ListenerCollection.ListOfListeners<TransitionListener> {
        public VisibilityListenerBroadcaster() {
            super(false);
        }

        public void notifyHidden() {
            // beginIteration supplies the list to loop over; the finally pairs it with
            // endIteration even when a listener throws, so every begin is matched by an end.
            List<TransitionListener> copy = beginIteration();
            try {
                // Size is read once and the loop indexes by position instead of using an iterator.
                final int n = copy.size();
                for (int i = 0; i < n; i++) {
                    copy.get(i).onConnectingTransitionDone();
                }
            } finally {
                endIteration(copy);
            }
        }

        /**
         * Fired for the ping-plus-download pattern (isSecondStateOnly); calls
         * onDownloadTransitionDone.
         */
        public void notifyDownloading() {
            List<TransitionListener> copy = beginIteration();
            try {
                final int n = copy.size();
                for (int i = 0; i < n; i++) {
                    copy.get(i).onDownloadTransitionDone();
                }
            } finally {
                endIteration(copy);
            }
        }

        /**
         * Fired when only the go button shows with a None or Stopped network status, or when the
         * error suite is transitioning in; calls onGoTransitionDone.
         */
        public void notifyExpanded() {
            List<TransitionListener> copy = beginIteration();
            try {
                final int n = copy.size();
                for (int i = 0; i < n; i++) {
                    copy.get(i).onGoTransitionDone();
                }
            } finally {
                endIteration(copy);
            }
        }

        /**
         * Lowest-priority case, reached only when the connections state has just become visible;
         * calls onHostAssemblyConnectionsTransitionDone.
         */
        public void notifyCollapsed() {
            List<TransitionListener> copy = beginIteration();
            try {
                final int n = copy.size();
                for (int i = 0; i < n; i++) {
                    copy.get(i).onHostAssemblyConnectionsTransitionDone();
                }
            } finally {
                endIteration(copy);
            }
        }

        /**
         * Fired when only the ping value shows (isFourthStateOnly); calls onPingTransitionDone.
         */
        public void notifyRefreshed() {
            List<TransitionListener> copy = beginIteration();
            try {
                final int n = copy.size();
                for (int i = 0; i < n; i++) {
                    copy.get(i).onPingTransitionDone();
                }
            } finally {
                endIteration(copy);
            }
        }

        /**
         * Fired when ping, download, upload and suite completed all show (isFifthStateOnly); calls
         * onSuiteCompletedTransitionDone.
         */
        public void notifyDismissed() {
            List<TransitionListener> copy = beginIteration();
            try {
                final int n = copy.size();
                for (int i = 0; i < n; i++) {
                    copy.get(i).onSuiteCompletedTransitionDone();
                }
            } finally {
                endIteration(copy);
            }
        }

        /**
         * Fired by isSixthStateReady, where upload has finished appearing; calls
         * onUploadTransitionDone.
         */
        public void notifyLoading() {
            List<TransitionListener> copy = beginIteration();
            try {
                final int n = copy.size();
                for (int i = 0; i < n; i++) {
                    copy.get(i).onUploadTransitionDone();
                }
            } finally {
                endIteration(copy);
            }
        }

    }

    /**
     * True when, of the six parts checked, only the connecting button is visible; parts outside
     * those six, such as the connections state, are not looked at.
     */
    private boolean isFirstStateOnly(InternetFragmentViewLayer.VLState state) {
        if (state.getGoButtonState().isNotVisible() &&
                state.getConnectingButtonState().isVisible() &&
                state.getPingValueState().isNotVisible() &&
                state.getDownloadState().isNotVisible() &&
                state.getUploadState().isNotVisible() &&
                state.getSuiteCompletedState().isNotVisible()
        ) {
            return true;
        }
        return false;
    }

    /**
     * True when ping and download are visible and go, connecting, upload and suite completed are
     * not.
     */
    private boolean isSecondStateOnly(InternetFragmentViewLayer.VLState state) {
        if (state.getGoButtonState().isNotVisible() &&
                state.getConnectingButtonState().isNotVisible() &&
                state.getPingValueState().isVisible() &&
                state.getDownloadState().isVisible() &&
                state.getUploadState().isNotVisible() &&
                state.getSuiteCompletedState().isNotVisible()
        ) {
            return true;
        }
        return false;
    }

    /**
     * Depends only on the error suite moving toward visible; the dispatcher checks it alongside
     * the go-button case, ahead of every other pattern.
     */
    private boolean isLayoutTransitioning(InternetFragmentViewLayer.VLState state) {
        if (state.getErrorSuiteState().isTransitioningToVisible()) {
            return true;
        }
        return false;
    }

    /**
     * True when only the go button is visible among the six checked parts.
     */
    private boolean isThirdStateOnly(InternetFragmentViewLayer.VLState state) {
        if (state.getGoButtonState().isVisible() &&
                state.getConnectingButtonState().isNotVisible() &&
                state.getPingValueState().isNotVisible() &&
                state.getDownloadState().isNotVisible() &&
                state.getUploadState().isNotVisible() &&
                state.getSuiteCompletedState().isNotVisible()
        ) {
            return true;
        }
        return false;
    }

    /**
     * Detects an off-to-on edge of the connections state; always false for the first handled state
     * because lastState is still null.
     */
    private boolean hasNewlyVisibleState(InternetFragmentViewLayer.VLState state) {
        if (state.getConnectionsState().isVisible()
                && lastState != null
                && !lastState.getConnectionsState().isVisible()) {
            return true;
        }
        return false;
    }

    /**
     * True when the network status UI state is None or Stopped; any other subtype gives false.
     */
    private boolean hasNetworkStatusDialog(InternetFragmentViewLayer.VLState state){
        return (
                state.getNetworkStatusTextState().getNetworkStatusUiState() instanceof NetworkStatusUiState.None ||
                        state.getNetworkStatusTextState().getNetworkStatusUiState() instanceof NetworkStatusUiState.Stopped
        );
    }

    /**
     * True when only the ping value is visible; a state that also shows download matches
     * isSecondStateOnly instead.
     */
    private boolean isFourthStateOnly(InternetFragmentViewLayer.VLState state) {
        if (state.getGoButtonState().isNotVisible() &&
                state.getConnectingButtonState().isNotVisible() &&
                state.getPingValueState().isVisible() &&
                state.getDownloadState().isNotVisible() &&
                state.getUploadState().isNotVisible() &&
                state.getSuiteCompletedState().isNotVisible()
        ) {
            return true;
        }
        return false;
    }

    /**
     * True when all four result parts (ping, download, upload, suite completed) are visible and
     * both buttons are hidden.
     */
    private boolean isFifthStateOnly(InternetFragmentViewLayer.VLState state) {
        if (state.getGoButtonState().isNotVisible() &&
                state.getConnectingButtonState().isNotVisible() &&
                state.getPingValueState().isVisible() &&
                state.getDownloadState().isVisible() &&
                state.getUploadState().isVisible() &&
                state.getSuiteCompletedState().isVisible()
        ) {
            return true;
        }
        return false;
    }

    /**
     * Like isFifthStateOnly but with suite completed hidden, and it also requires that upload was
     * transitioning to visible in the previous state; so it fires on the state right after upload
     * finishes appearing, not on every repeat of that layout.
     */
    private boolean isSixthStateReady(InternetFragmentViewLayer.VLState state) {
        if (state.getGoButtonState().isNotVisible() &&
                state.getConnectingButtonState().isNotVisible() &&
                state.getPingValueState().isVisible() &&
                state.getDownloadState().isVisible() &&
                state.getUploadState().isVisible() &&
                state.getSuiteCompletedState().isNotVisible() &&
                lastState != null &&
                lastState.getUploadState().isTransitioningToVisible()
        ) {
            return true;
        }
        return false;
    }

    /**
     * Logs a state that shows go and connecting together, or connecting and ping together; the
     * early return keeps it to one log per state, and dispatch still goes ahead afterward.
     */
    private void logInvalidState(InternetFragmentViewLayer.VLState state) {
        if (state.getGoButtonState().isVisible() && state.getConnectingButtonState().isVisible()) {
            Logger.logException(new Exception("Invalid VLState >>> " + state.toString()));
            return;
        }

        if (state.getConnectingButtonState().isVisible() && state.getPingValueState().isVisible()) {
            Logger.logException(new Exception("Invalid VLState >>> " + state.toString()));
        }
    }

    /**
     * Listeners added before onStart are kept and start receiving callbacks once states are
     * handled.
     */
    public void addListener(TransitionListener listener) {
        listeners.addListener(listener);
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    /**
     * Worked case: a state with only ping visible and no error transition fails the go and
     * connecting checks, matches isFourthStateOnly, and calls onPingTransitionDone on each
     * listener.
     */
    @Override
    public void onViewLayerStateChanged(InternetFragmentViewLayer.VLState state) {
        if (!started) return;

        logInvalidState(state);
        // && binds tighter than ||, so this reads (go-only and status None/Stopped) or error
        // transitioning; an error transition therefore wins over every other pattern.
        if (isThirdStateOnly(state) && hasNetworkStatusDialog(state) || isLayoutTransitioning(state)  ) {
            listeners.notifyExpanded();
        } else if(isFirstStateOnly(state)){
            listeners.notifyHidden();
        } else if (isFourthStateOnly(state)) {
            listeners.notifyRefreshed();
        } else if (isSecondStateOnly(state)) {
            listeners.notifyDownloading();
        } else if (isSixthStateReady(state)) {
            listeners.notifyLoading();
        } else if (isFifthStateOnly(state)) {
            listeners.notifyDismissed();
        } else if (hasNewlyVisibleState(state)) {
            listeners.notifyCollapsed();
        }

        // Runs whether or not a notification fired, so the next state is always compared with this
        // one.
        lastState = state.duplicate();
    }

    /**
     * Ends nothing and removes no listeners; only onStop stops dispatching.
     */
    @Override
    public void onDestroy() {

    }
}
