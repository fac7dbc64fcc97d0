package com.dranenor.mobile4.screens.main.internet;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSConnections;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.speedtestengine.ConnectionTestOptions;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;



/**
 * Handles the connecting mode of the app when requested by user or after a system event.
 * Publishes updated RSApp model with connection mode info on every relevant change.
 * Needs to be terminated when not needed. terminate() needs to be called, at least when RSApp
 * model is no longer needed to be updated.
 */
public class InternetFragmentConnectionModeHandler {

    private final RenderableLayer<RSApp> mRenderableLayer;
    private final UserTestOptionsDataSource mUserTestOptionsDataSource;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    // Single thread scheduler keeps the calculations in the order they are published.
    @VisibleForTesting Scheduler mScheduler = Schedulers.single();

    /**
     * Publishes the initial mode at construction, so RSApp carries connection info before any user
     * selection.
     */
    public InternetFragmentConnectionModeHandler(
            RenderableLayer<RSApp> renderableLayer,
            UserTestOptionsDataSource userTestOptionsDataSource) {
        mRenderableLayer = renderableLayer;
        mUserTestOptionsDataSource = userTestOptionsDataSource;

        publishConnectionModeMessage();
    }

    /**
     * isUserCausedMode picks the factory; the threading flag is passed through unchanged to either
     * one.
     */
    private RSConnections getConnectionMode(boolean isSingleThreadedTestExecution,
            boolean isUserCausedMode) {
        return isUserCausedMode ?
                RSConnections.of(isSingleThreadedTestExecution, false) :
                RSConnections.of(isSingleThreadedTestExecution, true);
    }

    private void publishConnectionModeMessage() {
        // Options are read on the calling thread and captured as finals, so the calculation uses
        // the values current at publish time.
        ConnectionTestOptions connectionTestOptions = mUserTestOptionsDataSource.getCurrent();
        final boolean isSingleThreadedTestExecution = connectionTestOptions.isSingleThreadedTest();
        final boolean isUserCausedMode = connectionTestOptions.isUserSelectedThreadingMode();

        mCompositeDisposable.add(Single.fromCallable(
                () -> getConnectionMode(isSingleThreadedTestExecution, isUserCausedMode))
                .subscribeOn(mScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new DisposableSingleObserver<RSConnections>() {

                            // Only the connections of the prepared RSApp are changed before it is
                            // published again.
                            public void onSuccess(RSConnections connectionsMode) {
                                RSApp rsApp = mRenderableLayer.prepareStateForUpdate();
                                rsApp.setConnections(connectionsMode);
                                mRenderableLayer.publishState(rsApp);
                            }

                            public void onError(Throwable throwable) {

                            }
                        }
                )
        );
    }

    /**
     * The choice is stored first, so the republish below reads it back through getCurrent().
     */
    void onConnectionModeSelected(boolean isSingleThreadTestExecution) {
        mUserTestOptionsDataSource.onUserSelectedConnections(isSingleThreadTestExecution);

        // restart the calculation
        publishConnectionModeMessage();
    }

    /**
     * InternetFragment calls this on every unhook, while the constructor's publish runs once per
     * instance.
     */
    public void terminate() {
        mCompositeDisposable.clear();
    }
}
