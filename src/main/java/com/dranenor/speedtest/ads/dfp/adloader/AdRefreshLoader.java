/*
 * Loads Ad Manager banner ads with header bids and reloads them on a timer. BidFetcher gathers
 * bids from each selected bidder plus the fixed targeting params, merges them and turns the result
 * into an ad request. RefreshingLoader runs that fetch once a view is attached and the loader is
 * active, loads the request into the view and schedules the next round. onStart and onStop switch
 * the loader between active and idle and register it with the display publisher, and the display
 * callbacks pause and resume the timer. Loads and display callbacks check the active state first,
 * so those arriving while idle or destroyed do nothing.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.dranenor.framework.AppScheduler;
import com.dranenor.framework.FailableResult;
import com.dranenor.framework.Provider;
import com.dranenor.framework.Stable;
import com.dranenor.func.ContextFunction;
import com.dranenor.speedtest.ads.AdsIdProvider;
import com.dranenor.speedtest.ads.dfp.AdViewWrapper;
import com.dranenor.speedtest.ads.dfp.targetingparams.TargetingParams;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wraps {@link RefreshingLoader} in a {@link StateGuardedAdLoader}.
 */
public class AdRefreshLoader extends StateGuardedAdLoader {

    public AdRefreshLoader(
            AppScheduler scheduler,
            Provider<AdLoader.LoaderConfig> configProvider,
            BidFetcher bidLoader,
            AdDisplay.Publisher listener) {
        super(new RefreshingLoader(
                scheduler,
                configProvider,
                bidLoader,
                listener));
    }

    /**
     * Loads ads into the attached view and refreshes them on a timer.
     */
    static class RefreshingLoader implements AdLoader, AdDisplay.Listener {
        /**
         * Read on each scheduleRefresh, so a changed interval takes effect from the next scheduled
         * refresh.
         */
        private final Provider<LoaderConfig> config;
        /**
         * Wraps the raw view passed to attachView; the five-argument constructor lets a different
         * wrapper factory be supplied.
         */
        private final ContextFunction<AdViewWrapper, AdManagerAdView> adViewFactory;
        private AdViewWrapper adView;
        private final AdDisplay.Publisher listener;
        private final BidFetcher bidLoader;
        private final AppScheduler scheduler;
        @Stable
        Runnable refreshTask;
        private @RefreshSource int state = AD_STATE_IDLE;
        /**
         * Holds in-flight bid fetch subscriptions; onStop disposes the whole container, which is
         * why onStart replaces it with a new one.
         */
        private CompositeDisposable disposables = new CompositeDisposable();

        RefreshingLoader(
                AppScheduler scheduler,
                Provider<LoaderConfig> config,
                BidFetcher bidLoader,
                AdDisplay.Publisher listener) {
            this(scheduler, config, bidLoader, listener, (AdManagerAdView v) -> new AdViewWrapper(v));
        }

        /**
         * @param config Provider of the refresh configuration, read each time a refresh is scheduled.
         */
        RefreshingLoader(AppScheduler scheduler,
                         Provider<LoaderConfig> config,
                         BidFetcher bidLoader,
                         AdDisplay.Publisher listener,
                         ContextFunction<AdViewWrapper, AdManagerAdView> adFactory) {
            this.scheduler = scheduler;
            this.config = config;
            this.adViewFactory = adFactory;
            this.listener = listener;
            this.bidLoader = bidLoader;
        }

        @Override
        public void attachView(AdManagerAdView view) {
            // Either call order works: if onStart came first, this load runs now; otherwise
            // canRefresh fails here and onStart performs the first load.
            adView = adViewFactory.apply(view);
            // Initiates the first and subsequent ad loads/refreshes
            loadAd(false);
        }

        /**
         * Loads are only allowed with an attached view while the loader is active
         */
        private boolean canRefresh() {
            if (adView == null) {
                return false;
            }
            return state == AD_STATE_ACTIVE;
        }

        /**
         * Stops the timer, drops pending bid results and clears Prebid ad units. The
         * disposables container stays usable for later loads.
         */
        @Override
        public void onAdHidden() {
            if (state != AD_STATE_ACTIVE) {
                return;
            }

            // With the timer gone and fetch subscriptions disposed, nothing loads while the ad is
            // hidden until onAdDisplayed schedules a new refresh.
            cancelRefresh();
            disposables.clear();
            bidLoader.cancelAll();
        }

        /**
         * Restarts the refresh timer
         */
        @Override
        public void onAdDisplayed() {
            if (state != AD_STATE_ACTIVE) {
                return;
            }
            // scheduleRefresh cancels any pending task first, so repeated display callbacks
            // restart the full interval instead of stacking timers.
            scheduleRefresh();
        }

        /**
         * Called when the refresh timer fires
         */
        @Stable
        void onRefreshTimer() {
            Timber.d("Ad refresh timer");
            // Passing true makes applyRequest schedule the next refresh after this load, which
            // keeps the refresh chain going.
            loadAd(true);
        }

        /**
         * Loads the request into the ad view and schedules the next refresh when needed
         */
        private void applyRequest(AdManagerAdRequest.Builder builder, boolean withRefresh) {
            // Runs on the main thread, because loadAd observes the bid result there.
            adView.loadAd(builder.build());
            if (listener == null || withRefresh) {
                // With a listener, the first load's refresh is scheduled on resume instead
                scheduleRefresh();
            }
        }

        /**
         * Returns without fetching unless a view is attached and the state is active; the first
         * load is then left to whichever of attachView or onStart comes later.
         */
        private void loadAd(final boolean fromRefresh) {
            if (!canRefresh()) {
                return;
            }
            bidLoader.fetchBids(adView.getAdView())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<AdManagerAdRequest.Builder>() {
                        private Disposable subscription;

                        @Override
                        public void onSubscribe(Disposable d) {
                            subscription = d;
                            // Tracking the subscription lets onStop and onAdHidden drop this
                            // fetch; once it is disposed, neither onSuccess nor onError runs and
                            // no ad loads.
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(AdManagerAdRequest.Builder adBuilder) {
                            // delete removes the finished subscription from the container without
                            // disposing it, so the container does not grow with each refresh.
                            disposables.delete(subscription);
                            applyRequest(adBuilder, fromRefresh);
                        }

                        @Override
                        public void onError(Throwable e) {
                            disposables.delete(subscription);
                            Logger.error(e);
                            // A failed fetch still loads an ad, using a bare request with no bids,
                            // targeting or publisher id, so the refresh chain continues.
                            applyRequest(new AdManagerAdRequest.Builder(), fromRefresh);
                        }
                    });
        }

        private void scheduleRefresh() {
            cancelRefresh();
            // Example: 30000 schedules the next load 30 s out, and 0 schedules it with no delay;
            // any negative value leaves no task pending, which stops refreshes until another call
            // schedules one.
            long refreshMillis = config.get().getAdRefreshMillis();
            if (refreshMillis < 0) {
                return;
            }

            // Only the most recently scheduled task may trigger a refresh
            final Runnable run = new Runnable() {

                @Override
                public void run() {
                    // Comparing with the field makes a task that runs after being replaced or
                    // cancelled do nothing.
                    if (refreshTask != this) {
                        return;
                    }
                    // Cleared before loading, so a later cancelRefresh does not try to cancel a
                    // task that has already run.
                    refreshTask = null;
                    onRefreshTimer();
                }

            };
            refreshTask = run;
            scheduler.schedule(refreshTask, refreshMillis);
        }

        private void cancelRefresh() {
            if (refreshTask == null) {
                return;
            }
            scheduler.cancel(refreshTask);
            refreshTask = null;
        }

        @Override
        public void onDestroy() {
            // Only the state changes; later loads and display callbacks are ignored because they
            // require the active state.
            state = AD_STATE_DESTROYED;
        }

        @Override
        public void onStart() {
            state = AD_STATE_ACTIVE;
            // A new container is needed because onStop disposed the previous one, and a disposed
            // CompositeDisposable immediately disposes anything added to it.
            disposables = new CompositeDisposable();
            if (listener != null) {
                listener.registerListener(this);
            }
            // Loads only if attachView has already supplied a view.
            loadAd(false);
        }

        @Override
        public void onStop() {
            state = AD_STATE_IDLE;
            // Disposing in-flight fetches keeps their results from reaching applyRequest after the
            // stop.
            disposables.dispose();

            if (listener != null) {
                listener.unregisterListener(this);
            }

            cancelRefresh();
            bidLoader.cancelAll();
        }

    }

    /**
     * Helper class to manage bid fetching
     */
    static class BidFetcher {

        private final TargetingParams targetingParams;
        private final List<AdBidRequestFactory> bidders;
        /**
         * Per-bidder time limit passed to each requestBids call; fixed at construction.
         */
        private final long timeoutMillis;
        private AdsIdProvider publisherIdProvider;

        public BidFetcher(TargetingParams targetingParams, List<AdBidRequestFactory> bidders, long timeoutMillis, AdsIdProvider publisherIdProvider) {
            this.targetingParams = targetingParams;
            this.bidders = bidders;
            this.timeoutMillis = timeoutMillis;
            this.publisherIdProvider = publisherIdProvider;
        }

        private static void addStringTargeting(Bundle bundle, Set<String> keys, AdManagerAdRequest.Builder adBuilder) {
            // Each key that has a string value is sent as custom targeting and removed from keys,
            // so after the loop keys holds only the keys whose values were missing or not strings.
            for (final Iterator<String> i = keys.iterator(); i.hasNext();) {
                final String key = i.next();
                final String value = bundle.getString(key);
                if (value == null) {
                    continue;
                }
                adBuilder.addCustomTargeting(key, value);
                i.remove();
            }
        }

        private static void applyBundleTargeting(Bundle bundle, AdManagerAdRequest.Builder builder) {
            final Set<String> keys = bundle.keySet();
            addStringTargeting(bundle, keys, builder);
            // The keys that remain had no string value; they are only logged and are not sent.
            for (String key : keys) {
                Logger.verbose("Ads", "Unhandled targeting param", key);
            }
        }

        private static void addCustomEventExtras(Map<Class<? extends CustomEvent>, Bundle> customEvents, AdManagerAdRequest.Builder builder) {
            for (Map.Entry<Class<? extends CustomEvent>, Bundle> entry : customEvents.entrySet()) {
                builder.addCustomEventExtrasBundle(entry.getKey(), entry.getValue());
            }
        }

        /**
         * Fetches the fixed targeting params as a bid; failures are logged and yield an empty bid
         */
        private Single<AdBidRequestFactory.BidResponse> fetchTargetingParams() {
            // Errors are wrapped as failures instead of propagating, so this Single always
            // succeeds and a targeting failure cannot wipe out the merged bids in fetchBids.
            return targetingParams
                    .addTargetingAsync(new AdManagerAdRequest.Builder())
                    .map((AdManagerAdRequest.Builder t) -> FailableResult.success2(t))
                    .onErrorReturn((Throwable t) -> FailableResult.<AdManagerAdRequest.Builder>failure(t))
                    .map((FailableResult<AdManagerAdRequest.Builder> result) -> {
                        if (!result.isOk()) {
                            Logger.verbose(
                                    "Ads",
                                    "Failed to add targeting params",
                                    LogUtils.describeThrowable(result.getFailure()));
                            return AdBidRequestFactory.BidResponse.noBids();
                        }
                        final AdManagerAdRequest request = result.getValue().build();
                        // Only the AdMob network extras and the custom targeting of the built
                        // request are kept; a missing extras bundle becomes Bundle.EMPTY because
                        // the response builder rejects null.
                        final Bundle networkExtrasBundle = request.getNetworkExtrasBundle(AdMobAdapter.class);
                        return AdBidRequestFactory.BidResponse.builderDefault()
                                .adMobNetworkExtrasBundle(networkExtrasBundle == null
                                        ? Bundle.EMPTY
                                        : networkExtrasBundle)
                                .customTargetingParams(request.getCustomTargeting())
                                .build();
                    });
        }

        private SingleSource<AdBidRequestFactory.BidResponse> fetchBidsFrom(AdManagerAdView adView, AdBidRequestFactory bidder) throws Exception {
            return bidder.requestBids(adView, timeoutMillis);
        }

        private AdManagerAdRequest.Builder buildRequest(AdBidRequestFactory.BidResponse config) throws Exception {
            AdManagerAdRequest.Builder adBuilder = new AdManagerAdRequest.Builder();

            final Bundle siteTargetingParams = config.customTargetingParams();
            applyBundleTargeting(siteTargetingParams, adBuilder);

            final Map<Class<? extends CustomEvent>, Bundle> customEventExtras = config.customEvents();
            addCustomEventExtras(customEventExtras, adBuilder);

            adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, config.adMobNetworkExtrasBundle());
            // The publisher-provided id is read from the provider on every request.
            adBuilder.setPublisherProvidedId(publisherIdProvider.getAdsId());
            return adBuilder;
        }

        public Single<AdManagerAdRequest.Builder> fetchBids(AdManagerAdView adView) {
            Timber.d("Fetching bids");
            // flatMapSingle subscribes to each bidder's Single as the list is emitted, so bidders
            // run concurrently and their responses reach reduce in completion order.
            return Observable.fromIterable(bidders)
                    // Request bids from every bidder
                    .flatMapSingle((AdBidRequestFactory bidder) -> {
                        return fetchBidsFrom(adView, bidder);
                    })
                    // Merge in the fixed targeting parameters
                    .mergeWith(fetchTargetingParams().toObservable())
                    .reduce(AdBidRequestFactory.BidResponse.noBids(), (AdBidRequestFactory.BidResponse c1, AdBidRequestFactory.BidResponse c2) -> {
                        return AdBidRequestFactory.BidResponse.merge(c1, c2);
                    })
                    .doOnError(Logger::error)
                    .onErrorReturnItem(AdBidRequestFactory.BidResponse.noBids())
                    .map((AdBidRequestFactory.BidResponse config) -> {
                        // buildRequest runs after the error fallback, so an exception thrown here
                        // reaches the observer in loadAd, which then loads a bare request.
                        return buildRequest(config);
                    })
                    .doFinally(() -> {
                        Timber.d("Bid fetch done");
                    });
        }

        /**
         * Tell any bidders who support it to cancel current operations
         */
        public void cancelAll() {
            // Only PrebidBannerLoader instances are told to cancel, by clearing their ad unit;
            // other bidders get no call.
            for (AdBidRequestFactory b : bidders) {
                if (b instanceof PrebidBannerLoader) {
                    final PrebidBannerLoader pb = (PrebidBannerLoader) b;
                    pb.clearAdUnit();
                }
            }

        }

    }

}
