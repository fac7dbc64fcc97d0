/*
 * Fetches native ads as a NativeAdPolicy directs and holds at most one loaded ad or one pending
 * request. Policy change notifications enter onConfigChanged, which may drop the loaded ad, cancel
 * the pending request or start a new one. The request reports back through onConfigured, and the
 * callback hears whenever an ad arrives or goes away. The ad's own events (impression, click,
 * dismissal, leaving the app) release or update it, and LoaderLifecycle ties tracking and teardown
 * to a host lifecycle.
 */
package com.dranenor.speedtest.nativead;

import android.util.Log;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.framework.Lifecycle;
import com.dranenor.framework.LifecycleComponent;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtest.ads.dfp.adloader.AdDisplay;
import com.dranenor.utils.ObjectEquality;

/**
 * Holds at most one loaded ad or one pending request at a time, driven by NativeAdPolicy changes.
 */
public class NativeAdManager implements ConfigurationListener<AdRequest>, NativeAdPolicy.Listener {
    private static final String TAG = "h";

    private final NativeAdRequestFactory requestFactory;
    private AdRequest pendingRequest;
    private final NativeAdPolicy config;
    /**
     * The policy failure count captured when the current ad was clicked; null until then and reset
     * whenever the ad is released.
     */
    private Integer lastVersion;
    private LoaderCallback callback;
    private NativeAd loadedAd;
    private final AdDisplay.Publisher adCacheStore;

    public NativeAdManager(
            NativeAdRequestFactory requestFactory,
            NativeAdPolicy config,
            AdDisplay.Publisher adCacheStore
    ) {
        this.requestFactory = requestFactory;
        this.config = config;
        this.adCacheStore = adCacheStore;
    }

    public static Lifecycle createLifecycle(NativeAdManager loader) {
        return new LoaderLifecycle(loader);
    }

    private AdRequest createRequest() {
        return requestFactory.createRequest(config.getSources());
    }

    /**
     * Returns whether an ad was really released, so callers notify the callback only on an actual
     * change.
     */
    private boolean releaseLoadedAd() {
        NativeAd ad = this.loadedAd;
        if (ad == null) {
            return false;
        }
        lastVersion = null;
        this.loadedAd = null;
        ad.onDestroy();
        return true;
    }

    /**
     * Example: with an ad loaded or a request pending this does nothing; only when both are clear
     * does a new cascade start from the policy's current sources.
     */
    private void requestAd() {
        if (!canRequest()) {
            return;
        }
        Log.d(TAG, "Requesting ad");
        pendingRequest = createRequest();
        // The listener is set before execute so the completion cannot be missed.
        pendingRequest.setListener(this);
        pendingRequest.execute();
    }

    private boolean isCurrentAd(NativeAd nativeAd) {
        return nativeAd != null && nativeAd == loadedAd;
    }

    private boolean canRequest() {
        return loadedAd == null && pendingRequest == null;
    }

    private void notifyCallback() {
        LoaderCallback loaderCallback = callback;
        if (loaderCallback != null) {
            loaderCallback.onAdReady();
        }
    }

    /**
     * Dropping the listener hides any later completion of the cancelled request; a loaded ad is
     * released too, with a callback only if there was one.
     */
    private void clearPendingRequest() {
        AdRequest request = this.pendingRequest;
        this.pendingRequest = null;
        if (request != null) {
            request.setListener(null);
        }
        if (releaseLoadedAd()) {
            notifyCallback();
        }
    }

    /**
     * Only an ad that has been clicked, and so has lastVersion set, is released here.
     */
    private void invalidateLoaded() {
        if (lastVersion != null) {
            if (releaseLoadedAd()) {
                notifyCallback();
            }
        }
    }

    /**
     * The previous ad is destroyed before the new one takes its place.
     */
    private void adoptResult(AdRequest result) {
        // Clean up a dangling ad if it's still there
        releaseLoadedAd();
        loadedAd = result.getNativeAd();
    }

    /**
     * Ready notifications from the policy are not acted on here.
     */
    @Override
    public void onConfigReset() {
    }

    @Override
    public void onConfigChanged() {
        // Example: an ad is clicked while the failure count is 2, so lastVersion is 2; once the
        // count reaches 3, the next change releases the ad. Before any click lastVersion is null
        // and invalidateLoaded does nothing.
        if (!ObjectEquality.areEqual(lastVersion, config.getFailureCount())) {
            invalidateLoaded();
        }
        if (!config.isLoadAllowed()) {
            clearPendingRequest();
            return;
        }
        // When loading is allowed but the policy does not want an ad shown, whatever is held is
        // kept and no request starts.
        if (config.shouldShow()) {
            requestAd();
        }
    }

    public NativeAd getLoadedAd() {
        return loadedAd;
    }

    @VisibleForTesting
    protected LoaderCallback getCallback() {
        return callback;
    }

    /**
     * Same teardown as clearPendingRequest but without telling the callback, which is then
     * removed.
     */
    public void destroy() {
        AdRequest request = pendingRequest;
        pendingRequest = null;
        if (request != null) {
            request.setListener(null);
        }
        releaseLoadedAd();
        setCallback(null);
    }

    public void onDismissed(NativeAd ad) {
        if (!isCurrentAd(ad)) {
            return;
        }
        // Make sure we get onDestroy call while local reference is still valid
        NativeAd nativeAd = loadedAd;
        loadedAd = null;
        nativeAd.onDismiss();
        nativeAd.onDestroy();
        notifyCallback();
    }

    /**
     * The click is what counts against the policy's request budget; the ad stays loaded
     * afterwards.
     */
    public void onClicked(NativeAd ad) {
        if (!isCurrentAd(ad)) {
            return;
        }
        lastVersion = config.getFailureCount();
        adCacheStore.recordClick();
        config.onImpression();
        loadedAd.onClick();
    }

    public void onLeftApplication(NativeAd ad) {
        if (!isCurrentAd(ad)) {
            return;
        }
        NativeAd nativeAd = loadedAd;
        loadedAd = null;
        nativeAd.onLeftApplication();
        nativeAd.onDestroy();
        notifyCallback();
    }

    /**
     * Applies the current policy at once instead of waiting for its next change.
     */
    public void startTracking() {
        config.addListener(this);
        onConfigChanged();
    }

    public void stopTracking() {
        config.removeListener(this);
    }

    /**
     * The ad is released right after its impression is recorded, so each loaded ad yields at most
     * one impression and the callback then reports it gone.
     */
    public void onImpression(NativeAd ad) {
        if (isCurrentAd(ad)) {
            adCacheStore.recordImpression();
            config.onShown();
            ad.onImpression();

            if (releaseLoadedAd()) {
                notifyCallback();
            }
        }
    }

    public void setCallback(LoaderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfigured(AdRequest token) {
        if (pendingRequest != token) {
            // Request was cancelled
            return;
        }
        // Request is no longer pending
        pendingRequest = null;

        // A failed request only clears pendingRequest; another starts on the next policy change
        // that allows it.
        AdRequest.State state = token.getState();
        if (state == AdRequest.State.Done_Ok) {
            Log.d(TAG, "Retrieved ad");
            adoptResult(token);
            notifyCallback();
        } else if (state == AdRequest.State.Done_Error) {
            Log.i(TAG, "Failed to get ad");
            return;
        } else {
            Log.e(TAG, "Unexpected request state: " + state);
            return;
        }
    }

    public interface LoaderCallback {
        void onAdReady();
    }

    /**
     * Forwards the host's start, stop and destroy to startTracking, stopTracking and destroy.
     */
    public static class LoaderLifecycle extends LifecycleComponent {
        private final NativeAdManager owner;

        public LoaderLifecycle(NativeAdManager owner) {
            this.owner = owner;
        }

        @Override
        public void onDestroy() {
            owner.destroy();
        }

        @Override
        public void onStart() {
            owner.startTracking();
        }

        @Override
        public void onStop() {
            owner.stopTracking();
        }
    }
}
