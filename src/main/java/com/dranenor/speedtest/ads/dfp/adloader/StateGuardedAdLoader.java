/*
 * Wraps another AdLoader and forwards a lifecycle call only when it is a valid transition: onStart
 * from the idle state, onStop from the started state, and onDestroy once, after which the
 * destroyed state is final. Invalid or repeated calls are logged and dropped rather than reaching
 * the delegate, and attachView may run at most once.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import com.dranenor.tools.logging.Logger;

import timber.log.Timber;

class StateGuardedAdLoader implements AdLoader {

    private static final int AD_STATE_NONE = 0;
    private static final int AD_STATE_STARTED = 1;
    private static final int AD_STATE_DESTROYED = 2;

    private final AdLoader delegate;
    private int state = AD_STATE_NONE;
    private boolean managing = false;

    public StateGuardedAdLoader(AdLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public void attachView(AdManagerAdView view) {
        // A second attachView throws, even if it passes the same view as the first.
        if (managing) {
            throw new IllegalStateException("manageAdLoadsFor already called");
        }
        managing = true;
        delegate.attachView(view);
    }

    @Override
    public void onDestroy() {
        // check for repeat calls
        if (state == AD_STATE_DESTROYED) {
            Timber.d("Already destroyed");
            return;
        }
        state = AD_STATE_DESTROYED;
        delegate.onDestroy();
    }

    @Override
    public void onStart() {
        // After destruction, start and stop are reported through Logger.logException as well as
        // ignored, unlike the plain debug log for a repeated start.
        if (!isNotDestroyed()) {
            return;
        }
        if (state != AD_STATE_NONE) {
            Timber.d("Not stopped state=%s", state);
            return;
        }

        state = AD_STATE_STARTED;
        delegate.onStart();
    }


    @Override
    public void onStop() {
        if (!isNotDestroyed()) {
            return;
        }

        // only stop if running (not repeated or in reverse)
        if (state != AD_STATE_STARTED) {
            Timber.d("Not started state=%s", state);
            return;
        }
        // Returns to the idle state so a later onStart is accepted again.
        state = AD_STATE_NONE;
        delegate.onStop();
    }

    private boolean isNotDestroyed() {
        if (state == AD_STATE_DESTROYED) {
            Logger.logException(new RuntimeException("Already destroyed"));
            return false;
        }
        return true;
    }
}
