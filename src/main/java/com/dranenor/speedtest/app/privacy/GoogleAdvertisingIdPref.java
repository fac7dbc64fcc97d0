package com.dranenor.speedtest.app.privacy;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dranenor.app.AppVisibilityMonitor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

/**
 * Bridge between Google Play Services and the app for the advertising ID
 * and limit-ad-tracking state. The state is refreshed whenever the app
 * becomes visible.
 */
public class GoogleAdvertisingIdPref {

    /**
     * When isSupported is false, getGAID is null and isLimitedAdTrackingEnabled reads false. That
     * false does not mean tracking is allowed.
     */
    public static abstract class GAIDState {

        public static GAIDState createFromInfo(AdvertisingIdClient.Info info) {
            return new AutoValue_GoogleAdvertisingIdPref_GAIDState(true,
                    info.getId(), info.isLimitAdTrackingEnabled());
        }

        public static GAIDState createNotSupported() {
            return new AutoValue_GoogleAdvertisingIdPref_GAIDState(false, null,
                    false);
        }

        /**
         * @return true means all other fields are valid
         */
        public abstract boolean isSupported();

        public abstract String getGAID();
        public abstract boolean isLimitedAdTrackingEnabled();
    }

    private final GoogleAdvertisingIdQuery mGAIDSource;

    private final io.reactivex.subjects.BehaviorSubject<GAIDState> mGAIDObservable = io.reactivex.subjects.BehaviorSubject.create();

    private final CompositeDisposable mRefreshQueries = new CompositeDisposable();

    private final AppVisibilityMonitor.AppVisibilityListener mVisibilityListener = new MyVisibilityListener();

    private class MyVisibilityListener implements AppVisibilityMonitor.AppVisibilityListener {

        @Override
        public void onAppVisibleStateChange(boolean visible) {
            // Only becoming visible triggers a refresh. Moving to the background does nothing.
            if (!visible) {
                return;
            }
            refreshGAIDState();
        }
    }

    public GoogleAdvertisingIdPref(GoogleAdvertisingIdQuery idSource) {
        mGAIDSource = idSource;
    }

    public Observable<GAIDState> gaidStateObservable() {
        return mGAIDObservable;
    }

    public void initialize(AppVisibilityMonitor visibilityMonitor) {
        // Listen for when we should be grabbing new GAID and privacy settings
        visibilityMonitor.addListener(mVisibilityListener);
        // Always just refresh to get the latest view
        refreshGAIDState();
    }

    private void cancelActiveQueries() {
        mRefreshQueries.clear();
    }

    /*
     * Queries the advertising ID and publishes the result; a failed query
     * publishes a not-supported state.
     */
    private void refreshGAIDState() {
        cancelActiveQueries();
        mRefreshQueries.add(mGAIDSource.getAdvertisingIdClient().subscribeWith(new DisposableSingleObserver<AdvertisingIdClient.Info>() {

            @Override
            public void onSuccess(AdvertisingIdClient.Info info) {
                mGAIDObservable.onNext(GAIDState.createFromInfo(info));
            }

            // Every failure is published as a not-supported state instead of an error, so a failed
            // query never terminates the stream for subscribers.
            @Override
            public void onError(Throwable error) {
                mGAIDObservable.onNext(GAIDState.createNotSupported());
            }
        }));
    }

    /**
     * Lets tests drive visibility changes directly.
     */
    @VisibleForTesting
    AppVisibilityMonitor.AppVisibilityListener peekVisibilityListener() {
        return mVisibilityListener;
    }
}
