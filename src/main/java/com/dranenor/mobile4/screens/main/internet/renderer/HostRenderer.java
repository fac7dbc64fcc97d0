package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.main.HostSubject;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetViewLayer;

import timber.log.Timber;

/**
 * Loadable host, with the view state's transfer mode as its load state.
 */
public class HostRenderer
        extends LoadableRenderer<HostSubject> {

    /**
     * One starting value shared by every instance.
     */
    @VisibleForTesting
    protected static final HostSubject DEFAULT_MODEL = new HostSubject();


    public HostRenderer() {
        super(DEFAULT_MODEL);
    }

    @Override
    protected void showLoadingState(boolean above) {
        if (above) {
            layer.onTransferHidden();
        } else {
            layer.onServerChosen();
        }
    }

    @Override
    protected boolean isNotLoading(InternetViewLayer.ViewState viewState) {
        return !viewState.getTransferMode().isLoadingOrTransitioningToLoading();
    }

    @Override
    protected boolean isNotLoaded(InternetViewLayer.ViewState viewState) {
        return !viewState.getTransferMode().isLoadedOrTransitioningToLoaded();
    }

    /**
     * Used in IDLE, RESTARTING_SUITE and CONNECTING; a null here leads to the loading path.
     */
    @Override
    protected HostSubject fromStatus(RSApp subject) {
        return subject.getServer();
    }

    @Override
    protected HostSubject fromSubject(RSApp subject) {
        // getDetails() is dereferenced without a check, so it must not be null in the other
        // states.
        return subject.getEngine().getTestResults().host();
    }

    @Override
    protected void renderResult(boolean above, HostSubject subject) {
        // subject is never null here, because LoadableRenderer calls renderResult only with a
        // non-null value.
        Timber.n("HostAssembly render subject -> " + subject.getName());

        if (above) {
            layer.showPingReadyHidden(subject);
        } else {
            layer.onPingSpeed(subject);
        }
    }

    @Override
    protected void renderSingle(HostSubject subject) {
        layer.onSpeedChanged(subject);
    }

}
