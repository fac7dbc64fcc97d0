package com.dranenor.mobile4.screens.main.internet;

import com.dranenor.framework.ListenerCollection;
import com.dranenor.mobile4.screens.InternetScreenComponent;
import com.dranenor.mobile4.screens.TransitionListener;
import com.dranenor.networkstatus.main.NetworkStatus;
import com.dranenor.tools.logging.Logger;
import com.dranenor.view.viewscope.LifecycleObserver;

import java.util.List;

/**
 * Turns each ViewState into at most one TransitionListener callback, and only between onStart and
 * onStop. The chosen callback depends on which sections are visible now and, for some branches, on
 * the previous state.
 */
public class InternetVisibilityDispatcher implements InternetScreenComponent.ResultCallback<InternetViewLayer.ViewState>,
        LifecycleObserver {

    private final VisibilityListenerBroadcaster listeners = new VisibilityListenerBroadcaster();

    private boolean started = false;

    private InternetViewLayer.ViewState lastState;

    /**
     * Fans one callback out to every registered TransitionListener. Each notify method walks the
     * list returned by beginIteration and hands it back in finally, so a listener that throws
     * still ends the iteration.
     */
    private static class VisibilityListenerBroadcaster extends ListenerCollection.ListOfListeners<TransitionListener> {
        public VisibilityListenerBroadcaster() {
            super(false);
        }

        public void notifyHidden() {
            List<TransitionListener> copy = beginIteration();
            try {
                final int n = copy.size();
                for (int i = 0; i < n; i++) {
                    copy.get(i).onConnectingTransitionDone();
                }
            } finally {
                endIteration(copy);
            }
        }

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
     * True when latency is the only visible section among the six checked here. Download, ping and
     * network state are not looked at.
     */
    private boolean isFirstStateOnly(InternetViewLayer.ViewState state) {
        if (state.getTransferState().isNotVisible() &&
                state.getLatencyState().isVisible() &&
                state.getJitterState().isNotVisible() &&
                state.getPingTestState().isNotVisible() &&
                state.getSpeedState().isNotVisible() &&
                state.getUploadState().isNotVisible()
        ) {
            return true;
        }
        return false;
    }

    private boolean isSecondStateOnly(InternetViewLayer.ViewState state) {
        if (state.getTransferState().isNotVisible() &&
                state.getLatencyState().isNotVisible() &&
                state.getJitterState().isVisible() &&
                state.getPingTestState().isVisible() &&
                state.getSpeedState().isNotVisible() &&
                state.getUploadState().isNotVisible()
        ) {
            return true;
        }
        return false;
    }

    /**
     * Looks only at the download section moving toward visible. In onStateChanged this wins over
     * every other branch.
     */
    private boolean isLayoutTransitioning(InternetViewLayer.ViewState state) {
        if (state.getDownloadState().isTransitioningToVisible()) {
            return true;
        }
        return false;
    }

    private boolean isThirdStateOnly(InternetViewLayer.ViewState state) {
        if (state.getTransferState().isVisible() &&
                state.getLatencyState().isNotVisible() &&
                state.getJitterState().isNotVisible() &&
                state.getPingTestState().isNotVisible() &&
                state.getSpeedState().isNotVisible() &&
                state.getUploadState().isNotVisible()
        ) {
            return true;
        }
        return false;
    }

    /**
     * Needs a previous state, so the first state after construction never matches. lastState is
     * not reset by onStop, so after a restart the comparison is against the last state seen while
     * started.
     */
    private boolean hasNewlyVisibleState(InternetViewLayer.ViewState state) {
        if (state.getPingState().isVisible()
                && lastState != null
                && !lastState.getPingState().isVisible()) {
            return true;
        }
        return false;
    }

    /**
     * True only for the Disabled and Unavailable statuses. Any other status, including ones added
     * later, gives false.
     */
    private boolean hasNetworkStatusDialog(InternetViewLayer.ViewState state){
        return (
                state.getNetworkState().getStatus() instanceof NetworkStatus.Disabled ||
                        state.getNetworkState().getStatus() instanceof NetworkStatus.Unavailable
        );
    }

    private boolean isFourthStateOnly(InternetViewLayer.ViewState state) {
        if (state.getTransferState().isNotVisible() &&
                state.getLatencyState().isNotVisible() &&
                state.getJitterState().isVisible() &&
                state.getPingTestState().isNotVisible() &&
                state.getSpeedState().isNotVisible() &&
                state.getUploadState().isNotVisible()
        ) {
            return true;
        }
        return false;
    }

    private boolean isFifthStateOnly(InternetViewLayer.ViewState state) {
        if (state.getTransferState().isNotVisible() &&
                state.getLatencyState().isNotVisible() &&
                state.getJitterState().isVisible() &&
                state.getPingTestState().isVisible() &&
                state.getSpeedState().isVisible() &&
                state.getUploadState().isVisible()
        ) {
            return true;
        }
        return false;
    }

    /**
     * Needs lastState with speed moving toward visible. It differs from isFifthStateOnly only in
     * requiring upload to be not visible, so the two never match the same state.
     */
    private boolean isSixthStateReady(InternetViewLayer.ViewState state) {
        if (state.getTransferState().isNotVisible() &&
                state.getLatencyState().isNotVisible() &&
                state.getJitterState().isVisible() &&
                state.getPingTestState().isVisible() &&
                state.getSpeedState().isVisible() &&
                state.getUploadState().isNotVisible() &&
                lastState != null &&
                lastState.getSpeedState().isTransitioningToVisible()
        ) {
            return true;
        }
        return false;
    }

    /**
     * Only reports; dispatch in onStateChanged goes on regardless. The early return keeps it to
     * one logged exception per state, even when latency, transfer and jitter are all visible.
     */
    private void logInvalidState(InternetViewLayer.ViewState state) {
        if (state.getTransferState().isVisible() && state.getLatencyState().isVisible()) {
            Logger.logException(new Exception("Invalid VLState >>> " + state.toString()));
            return;
        }

        if (state.getLatencyState().isVisible() && state.getJitterState().isVisible()) {
            Logger.logException(new Exception("Invalid VLState >>> " + state.toString()));
        }
    }

    public void addListener(TransitionListener listener) {
        listeners.addListener(listener);
    }

    @Override
    public void onStart() {
        // No replay: the state last seen is not re-dispatched on start.
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onStateChanged(InternetViewLayer.ViewState state) {
        // States that arrive while stopped are dropped and do not update lastState.
        if (!started) return;

        logInvalidState(state);
        // && binds tighter than ||, so this fires when transfer is the only visible section with a
        // network-status dialog, or when download is transitioning regardless of anything else.
        // Branch order is the priority: the first match wins.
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

        // Stored after dispatch so the checks above see the previous state, and updated even when
        // no branch fired.
        lastState = state.copy();
    }

    /**
     * No teardown: registered listeners are kept.
     */
    @Override
    public void onDestroy() {

    }
}
