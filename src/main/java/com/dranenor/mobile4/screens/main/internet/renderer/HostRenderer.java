/*
 * Renders the host server section through LoadableRenderer's load cycle. The server comes from
 * RSApp.getServer() while the engine is idle, restarting or preparing, and from the test results'
 * host() otherwise. Each hook maps to a host-assembly server method on the view layer, with the
 * boolean choosing the transition or the immediate variant.
 */
package com.dranenor.mobile4.screens.main.internet.renderer;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.main.RSServer;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer;

import timber.log.Timber;

public class HostRenderer
        extends LoadableRenderer<RSServer> {

    /**
     * This is the initial remembered value, so a first non-null server triggers renderSingle only
     * if ObjectEquality finds it unequal to this one.
     */
    @VisibleForTesting
    protected static final RSServer DEFAULT_MODEL = new RSServer(null, null, false);


    public HostRenderer() {
        super(DEFAULT_MODEL);
    }

    @Override
    protected void showLoadingState(boolean above) {
        if (above) {
            layer.setHostAssemblyServerAsLoadingWithTransition();
        } else {
            layer.setHostAssemblyServerAsLoadingImmediate();
        }
    }

    @Override
    protected boolean isNotLoading(InternetFragmentViewLayer.VLState viewState) {
        return !viewState.getServerState().isLoadingOrTransitioningToLoading();
    }

    @Override
    protected boolean isNotLoaded(InternetFragmentViewLayer.VLState viewState) {
        return !viewState.getServerState().isLoadedOrTransitioningToLoaded();
    }

    @Override
    protected RSServer fromStatus(RSApp subject) {
        return subject.getServer();
    }

    @Override
    protected RSServer fromSubject(RSApp subject) {
        return subject.getEngine().getTestResults().host();
    }

    @Override
    protected void renderResult(boolean above, RSServer subject) {
        // getName() is safe to call here because the base class calls renderResult only with a
        // non-null value.
        Timber.d("HostAssembly render subject -> " + subject.getName());

        if (above) {
            layer.setHostAssemblyServerAsLoadedWithTransition(subject);
        } else {
            layer.setHostAssemblyServerAsLoadedImmediate(subject);
        }
    }

    @Override
    protected void renderSingle(RSServer subject) {
        layer.changeHostAssemblyServer(subject);
    }

}
