/*
 * Turns two flags from the current connection test options into an RSConnections value on a
 * background scheduler, then, back on the Android main thread, writes it into the view's state
 * object and publishes that state. The constructor runs this once, and updateSetting records the
 * user's choice and runs it again. Every subscription is kept in one CompositeDisposable, and
 * dispose cancels them all and shuts down the executor behind the scheduler.
 */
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

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class InternetPresenter {

    private final RenderableLayer<RSApp> view;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final UserTestOptionsDataSource repository;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Non-final and package-visible so it can be replaced; by default it wraps the single-thread
     * executor, so queued computations run one at a time in the order they were submitted.
     */
    @VisibleForTesting
    Scheduler scheduler = Schedulers.from(executor);

    public InternetPresenter(RenderableLayer<RSApp> view, UserTestOptionsDataSource repository) {
        this.view = view;
        this.repository = repository;
        subscribeState();
    }

    private RSConnections buildState(boolean mobile, boolean initialized) {
        if (initialized) {
            return RSConnections.ofInitialized(mobile);
        } else {
            return RSConnections.ofNotInitialized(mobile);
        }
    }

    private RSConnections computeState(boolean isMobile, boolean initialized) throws Exception {
        return buildState(isMobile, initialized);
    }

    private void subscribeState() {
        // The options are read on the caller's thread when subscribeState runs, so the background
        // task uses the flags as they stood at that moment.
        ConnectionTestOptions options = repository.getCurrent();
        boolean isMobile = options.isSingleThreadedTest();
        boolean initialized = options.isUserSelectedThreadingMode();
        disposables.add(Single.fromCallable(() -> computeState(isMobile, initialized))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RSConnections>() {
                    @Override
                    public void onSuccess(RSConnections connections) {
                        RSApp value = view.prepareStateForUpdate();
                        value.setConnections(connections);
                        view.publishState(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view keeps its last published state.
                        Timber.e(e);
                    }
                }));
    }

    void updateSetting(boolean isMobile) {
        repository.onUserSelectedConnections(isMobile);
        // The choice is recorded first, then the options are read again and a new computation
        // starts; earlier subscriptions stay in the composite and each still publishes when it
        // completes.
        subscribeState();
    }

    public void dispose() {
        disposables.dispose();
        // Disposed subscriptions deliver nothing more to the view, and shutdown lets the
        // executor's single thread end instead of staying alive.
        executor.shutdown();
    }
}
