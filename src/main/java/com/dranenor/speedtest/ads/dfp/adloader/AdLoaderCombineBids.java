/*
 * Loads Ad Manager ads whose requests carry bids from every configured bidder, merged with the
 * app's own targeting params. ManagedLoader keeps a lifecycle state (stopped, started, destroyed),
 * the wrapped ad view and one pending refresh runnable posted on an IHandler. When started with a
 * view attached, it asks AdRequestWithBidsFactory for a request builder and loads the ad once the
 * builder arrives on the main thread. The factory queries all bidders and the targeting source at
 * once, reduces their responses with BidResponse.merge and converts the result into a request.
 * With a display publisher, refresh is armed on display and cleared on hide. Without one, refresh
 * is rearmed after every load.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.dranenor.framework.IHandler;
import com.dranenor.framework.O2Provider;
import com.dranenor.framework.ValueOrFailure;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.func.FArg1;
import com.dranenor.speedtest.ads.dfp.AdViewWrapper;
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactory.BidResponse;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.tools.logging.O2DevMetrics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * AdLoader that initiates the bid request for each new ad request.
 * <p>
 * Bids are combined with existing targeting params using an instance of
 * {@link com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams} so if
 * direct campaign and bid based targeting info can be merged without either one
 * stomping on each others toes.
 */
public class AdLoaderCombineBids extends StateGuardedAdLoader {

    /**
     * Builds the ManagedLoader from the same arguments and hands it to the superclass.
     */
    public AdLoaderCombineBids(
            IHandler handler,
            O2Provider<AdLoader.LoaderConfig> refreshConfigProvider,
            AdRequestWithBidsFactory requestTunerFactory,
            AdDisplay.Publisher adDisplayPublisher) {
        super(
                new ManagedLoader(
                        handler,
                        refreshConfigProvider,
                        requestTunerFactory,
                        adDisplayPublisher));
    }


    /**
     * Does the actual loading, and also listens for display events so that refresh follows ad
     * visibility.
     */
    static class ManagedLoader implements AdLoader, AdDisplay.Listener {

        private final IHandler mHandler;

        private final O2Provider<LoaderConfig> mAdLoaderConfigProvider;
        private final FArg1<AdViewWrapper, AdManagerAdView> mWrapAdView;
        private final AdRequestWithBidsFactory mBidRequestFactory;
        private final AdDisplay.Publisher mAdDisplayPublisher;

        // 0 = stopped, 1 = started, 2 = destroyed
        private int mState = 0;
        /**
         * Tracks in-flight request building. It is replaced on every onStart, because onStop
         * disposes it and a disposed CompositeDisposable immediately disposes anything added
         * later.
         */
        private CompositeDisposable mDisposable = new CompositeDisposable();

        /**
         * Stays null until attachView. Until then, fetch attempts return without doing anything.
         */
        private AdViewWrapper mAdView;

        /**
         * The single pending refresh runnable, or null. Stale runnables compare themselves against
         * it and exit.
         */
        @VisibleForInnerAccess
        Runnable mScheduledRefreshCommand;

        ManagedLoader(
                IHandler handler,
                O2Provider<LoaderConfig> refreshConfigProvider,
                AdRequestWithBidsFactory bidRequestFactory,
                AdDisplay.Publisher adDisplayPublisher) {
            this(
                    handler,
                    refreshConfigProvider,
                    bidRequestFactory,
                    adDisplayPublisher,
                    AdViewWrapper::new);
        }

        /**
         * The wrapAdView function turns the raw AdManagerAdView into the AdViewWrapper used for
         * loading. The other constructor supplies AdViewWrapper::new.
         */
        ManagedLoader(
                IHandler handler,
                O2Provider<LoaderConfig> refreshConfigProvider,
                AdRequestWithBidsFactory bidRequestFactory,
                AdDisplay.Publisher adDisplayPublisher,
                FArg1<AdViewWrapper, AdManagerAdView> wrapAdView) {
            mHandler = handler;
            mAdLoaderConfigProvider = refreshConfigProvider;
            mWrapAdView = wrapAdView;
            mAdDisplayPublisher = adDisplayPublisher;
            mBidRequestFactory = bidRequestFactory;
        }

        /**
         * Runs only while started with a view attached. forceRefreshTimer is true on the timer
         * path, so refresh-driven loads always rearm the timer.
         */
        private void fetchBidsIfRequired(final boolean forceRefreshTimer) {
            if (!isFetchBidsRequired()) {
                return;
            }

            mBidRequestFactory
                    .createRequestWithBids(mAdView.getAdView())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<AdManagerAdRequest.Builder>() {
                        // Keeps this subscription's handle so it can be dropped from the composite
                        // when it completes. Otherwise each refresh would leave one more entry
                        // behind.
                        private Disposable mSubscription;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mSubscription = d;
                            mDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(AdManagerAdRequest.Builder builder) {
                            // delete removes the handle without disposing it; the Single has
                            // already finished.
                            mDisposable.delete(mSubscription);
                            onRequestBuildingComplete(builder, forceRefreshTimer);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mDisposable.delete(mSubscription);
                            O2DevMetrics.alarm(e);
                            // After reporting the error, still loads an ad with an empty request
                            // so the view is filled and the refresh cycle continues.
                            onRequestBuildingComplete(new AdManagerAdRequest.Builder(), forceRefreshTimer);
                        }
                    });
        }

        private boolean isFetchBidsRequired() {
            if (mAdView == null) {
                return false;
            }

            // Only state 1 (started) fetches. Stopped (0) and destroyed (2) do not.
            return mState == 1;
        }

        /**
         * The timer is rearmed when there is no publisher, since no display callback would arm it,
         * or when this load came from the timer. Example with a publisher: onStart loads without a
         * timer, onAdDisplayed arms it, the timer fires and triggers fetch(true), which loads and
         * rearms.
         */
        private void onRequestBuildingComplete(AdManagerAdRequest.Builder builder, boolean forceRefreshTimer) {
            mAdView.loadAd(builder.build());

            if (mAdDisplayPublisher == null || forceRefreshTimer) {
                scheduleRefreshTimer();
            }
        }

        @VisibleForInnerAccess
        void onRefreshTimer() {
            fetchBidsIfRequired(true);
        }

        /**
         * Cancels any pending refresh first, so at most one is ever queued. A negative interval
         * disables refresh. An interval of 30000 posts the refresh 30 s out.
         */
        private void scheduleRefreshTimer() {
            unscheduleRefreshTimer();

            final long refreshMillis = mAdLoaderConfigProvider.get().getAdRefreshMillis();

            if (refreshMillis < 0) {
                return;
            }

            mScheduledRefreshCommand = new Runnable() {
                @Override
                public void run() {
                    // A runnable that was replaced or cleared may still run if removal lost a
                    // race. The identity check makes it a no-op.
                    if (mScheduledRefreshCommand != this) {
                        // The command was reset and this is a pending update
                        return;
                    }
                    // Cleared before refreshing so this runnable no longer counts as pending while
                    // the next refresh is scheduled.
                    mScheduledRefreshCommand = null;
                    onRefreshTimer();
                }
            };

            mHandler.postDelayed(mScheduledRefreshCommand, refreshMillis);
        }

        private void unscheduleRefreshTimer() {
            if (mScheduledRefreshCommand == null) {
                return;
            }

            mHandler.removeCallbacks(mScheduledRefreshCommand);
            mScheduledRefreshCommand = null;
        }

        @Override
        public void onStart() {
            // Sets started before fetching, because fetchBidsIfRequired checks the state.
            mState = 1;

            // A fresh composite is needed because onStop disposed the previous one.
            mDisposable = new CompositeDisposable();

            if (mAdDisplayPublisher != null) {
                mAdDisplayPublisher.registerListener(this);
            }

            // Fetches now if a view is already attached. If not, attachView triggers the fetch
            // later.
            fetchBidsIfRequired(false);
        }

        @Override
        public void onStop() {
            // Moving to stopped stops further fetches and makes display callbacks return early.
            mState = 0;

            // Disposing cancels bid gathering that is still running, so it cannot load an ad after
            // stop.
            mDisposable.dispose();

            if (mAdDisplayPublisher != null) {
                mAdDisplayPublisher.unregisterListener(this);
            }
            unscheduleRefreshTimer();
            // Release the prebid ad units held by the bid factories
            mBidRequestFactory.destroyPrebidUnits();
        }

        @Override
        public void onDestroy() {
            // Only marks the loader destroyed. From then on, fetches and display callbacks return
            // early.
            mState = 2;
        }

        @Override
        public void onAdHidden() {
            if (mState != 1) {
                return;
            }
            // While the ad is hidden, no refresh runs until onAdDisplayed arms a new one.
            unscheduleRefreshTimer();
            // Drops bid gathering still running, so it cannot load an ad or rearm the timer
            mDisposable.clear();
            // Release the prebid ad units while no ad is shown
            mBidRequestFactory.destroyPrebidUnits();
        }

        @Override
        public void onAdDisplayed() {
            if (mState != 1) {
                return;
            }
            // Each display restarts the full refresh interval, because scheduling cancels the
            // pending refresh first.
            scheduleRefreshTimer();
        }

        @Override
        public void attachView(AdManagerAdView adView) {
            // Replaces any previous wrapper. Loading starts immediately if the loader is already
            // started.
            mAdView = mWrapAdView.exec(adView);
            fetchBidsIfRequired(false);
        }
    }

    /**
     * Gathers bids from a fixed list of bidders plus the app's targeting params and turns them
     * into one Ad Manager request builder.
     */
    static class AdRequestWithBidsFactory {

        private final TargetingParams mTargetingParams;
        private final List<AdBidRequestFactory> mAdBidRequestFactories;
        /**
         * Passed to every bidder as its own timeout limit.
         */
        private final long mBidRequestTimeoutMillis;

        public AdRequestWithBidsFactory(
                TargetingParams targetingParams,
                List<AdBidRequestFactory> adBidRequestFactories,
                long bidRequestTimeoutMillis) {
            mTargetingParams = targetingParams;
            mAdBidRequestFactories = adBidRequestFactories;
            mBidRequestTimeoutMillis = bidRequestTimeoutMillis;
        }

        /**
         * Copies the String-valued targeting entries, registers each custom event class with its
         * extras bundle, and attaches the AdMob extras under AdMobAdapter.
         */
        static public AdManagerAdRequest.Builder buildRequest(BidResponse bidResponse) {
            AdManagerAdRequest.Builder publisherAdRequestBuilder =
                    new AdManagerAdRequest.Builder();

            copyBundleValuesToBuilder(
                    bidResponse.customTargetingParams(),
                    publisherAdRequestBuilder);

            copyCustomEventsToBuilder(
                    bidResponse.customEvents(),
                    publisherAdRequestBuilder);

            publisherAdRequestBuilder
                    .addNetworkExtrasBundle(
                            AdMobAdapter.class,
                            bidResponse.adMobNetworkExtrasBundle());

            return publisherAdRequestBuilder;
        }

        /**
         * A targeting failure is logged and yields noBids. On success, the builder is built once
         * to read back its custom targeting and AdMob extras. Missing extras become Bundle.EMPTY,
         * and custom events stay empty.
         */
        static BidResponse toBidResponse(ValueOrFailure result) {
            if (!result.isOk()) {
                O2DevMetrics.watch("Ads", "Failed to add targeting params",
                        LogUtils.describeThrowable(result.getFailure()));
                return BidResponse.noBids();
            }
            AdManagerAdRequest request = ((AdManagerAdRequest.Builder) result.getValue()).build();
            Bundle networkExtras = request.getNetworkExtrasBundle(AdMobAdapter.class);
            return BidResponse.builderDefault()
                    .adMobNetworkExtrasBundle(networkExtras == null ? Bundle.EMPTY : networkExtras)
                    .customTargetingParams(request.getCustomTargeting())
                    .build();
        }

        /**
         * String entries are removed from keys while they are copied, so the keys left afterwards
         * are the non-String values, and each one is reported. Example: {"pos":"top","n":3} adds
         * pos=top as targeting and reports "n".
         */
        private static void copyBundleValuesToBuilder(Bundle bundle, AdManagerAdRequest.Builder builder) {
            Set<String> keys = bundle.keySet();
            copyStringValuesToBuilder(bundle, keys, builder);

            if (keys.size() > 0) {
                // Report all unsupported data so it can be tracked down
                for (String key : keys) {
                    O2DevMetrics.watch("Ads", "Unhandled targeting param", key);
                }
            }
        }

        private static void copyCustomEventsToBuilder(
                Map<Class<? extends CustomEvent>, Bundle> customEvents, AdManagerAdRequest.Builder builder) {
            for (Map.Entry<Class<? extends CustomEvent>, Bundle> entry : customEvents.entrySet()) {
                builder.addCustomEventExtrasBundle(entry.getKey(), entry.getValue());
            }
        }

        /**
         * getString returns null for absent keys and for values that are not Strings. Those keys
         * stay in the set for reporting. Removal goes through the iterator so the loop can change
         * the set while walking it.
         */
        private static void copyStringValuesToBuilder(Bundle bundle, Set<String> keys, AdManagerAdRequest.Builder builder) {
            // Consume String values
            for (Iterator<String> it = keys.iterator(); it.hasNext(); ) {
                String key = it.next();
                String value = bundle.getString(key);
                if (value == null) {
                    continue;
                }
                builder.addCustomTargeting(key, value);
                it.remove();
            }
        }

        /**
         * Wraps the targeting result in ValueOrFailure so that a failing targeting source becomes
         * noBids instead of an error that would fail the whole merge.
         */
        private Single<BidResponse> createTargetingParamsRequest() {
            return mTargetingParams
                    .addTargetingAsync(new AdManagerAdRequest.Builder())
                    .map(b -> ValueOrFailure.createOk(b))
                    .onErrorReturn(t -> ValueOrFailure.createFail(t))
                    .map(AdRequestWithBidsFactory::toBidResponse);
        }

        private Single<BidResponse> requestBidsFrom(AdManagerAdView adView, AdBidRequestFactory factory) throws Exception {
            return factory.requestBids(adView, mBidRequestTimeoutMillis);
        }

        /**
         * Every bidder and the targeting source are subscribed at once. The reduce starts from
         * noBids and merges responses in the order they complete, so on a key collision the
         * response that completes later wins. Any bidder error drops all bids, and the request is
         * built from noBids. With no bidders, only targeting params remain.
         */
        public Single<AdManagerAdRequest.Builder> createRequestWithBids(
                AdManagerAdView adView
        ) {
            return Observable
                    .fromIterable(mAdBidRequestFactories)
                    .flatMapSingle(f -> requestBidsFrom(adView, f))
                    .mergeWith(createTargetingParamsRequest().toObservable())
                    .reduce(BidResponse.noBids(), (r1, r2) -> BidResponse.merge(r1, r2))
                    .doOnError(t -> O2DevMetrics.alarm(t))
                    .onErrorReturnItem(BidResponse.noBids())
                    .map(AdRequestWithBidsFactory::buildRequest)
                    .doFinally(() -> { });
        }

        /**
         * Only Prebid factories hold ad units to release. Other bidders are skipped.
         */
        public void destroyPrebidUnits() {
            for(AdBidRequestFactory factory : mAdBidRequestFactories){
                if (factory instanceof AdBidRequestFactoryPrebid) {
                    ((AdBidRequestFactoryPrebid)factory).destroyCurrentAdUnit();
                }
            }
        }
    }
}
