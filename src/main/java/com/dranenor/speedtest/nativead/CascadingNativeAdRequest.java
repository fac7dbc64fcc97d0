/*
 * Runs a list of ad requests one after another and completes with the first ad any of them
 * returns. The first attempt is posted to the handler instead of running inside execute, because
 * NativeAdRequest rejects a completion reported before execute returns. Each sub-request reports
 * back through onConfigured. On failure the next one runs, except that a DfpBannerAd that is not
 * loaded stops the cascade; an emptied queue fails the whole request.
 */
package com.dranenor.speedtest.nativead;

import android.util.Log;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.ConfigurationListener;
import com.dranenor.speedtest.nativead.google.DfpBannerAd;

import java.util.LinkedList;
import java.util.List;

/**
 * Sequentially attempts to fetch AD
 */
public class CascadingNativeAdRequest extends NativeAdRequest implements ConfigurationListener<AdRequest>,
        Runnable {
    private static final String TAG = "b";

    /**
     * A private copy, consumed from the front by tryNext, so later changes to the caller's list do
     * not affect it.
     */
    private final LinkedList<AdRequest> queue;
    private final IHandler listener2;
    private AdRequest current;

    public CascadingNativeAdRequest(IHandler listener2, List<AdRequest> requests) {
        this.listener2 = listener2;
        this.queue = new LinkedList<>(requests);
    }

    /**
     * A request of any other type allows moving on; a DfpBannerAd allows it only when isLoaded is
     * true.
     */
    private boolean isCascadeAllowed(AdRequest adRequest) {
        if (!(adRequest instanceof DfpBannerAd)) {
            return true;
        }
        return ((DfpBannerAd)adRequest).isLoaded();
    }

    private void tryNext() {
        // Also reached on the first run when the list was empty, so an empty cascade fails right
        // after being posted.
        if (queue.isEmpty()) {
            Log.d(TAG, "No more request to try");
            fail();
            return;
        }
        current = queue.removeFirst();
        current.setListener(this);
        Log.d(TAG, "Fetching: " + current);
        current.execute();
    }

    @Override
    protected void startRequest() {
        listener2.post(this);
    }

    @Override
    public void onConfigured(AdRequest token) {
        // Reports from any request other than the one in flight are ignored.
        if (current != token) {
            return;
        }
        current = null;
        Log.d(TAG, "Request complete: " + token.getState());
        if (token.getState() == AdRequest.State.Done_Ok) {
            succeed(token.getNativeAd());
        } else {
            // Example: with requests A then B, if A fails and may cascade, B is executed; if B
            // then succeeds, its ad completes this request.
            if (isCascadeAllowed(token)) {
                tryNext();
            } else {
                Log.d(TAG, "Cascading not allowed, aborting");
                fail();
            }
        }
    }

    @Override
    public void run() {
        tryNext();
    }
}
