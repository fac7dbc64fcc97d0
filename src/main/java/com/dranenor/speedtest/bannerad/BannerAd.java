/*
 * Keeps a single banner ad view inside a container view, in line with the user's ads setting and
 * an availability source. Every trigger (onResume, an ads-setting change, an availability change)
 * goes through refresh. Refresh destroys the view when ads are off and drops back to idle when ads
 * are unavailable. Otherwise it creates the view and starts a loader if none is running. The view
 * stays invisible until its ad listener reports a loaded ad, and listener objects live only from
 * onResume to onPause, each checking that it is still the current instance before acting.
 */
package com.dranenor.speedtest.bannerad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.dranenor.appcommon.R;
import com.dranenor.framework.ConfigurationListener;
import com.dranenor.framework.LifecycleComponent;
import com.dranenor.framework.Stable;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoader;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtestengine.config.AdConfig;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

/**
 * Keeps one banner view in the container found by onViewCreated, matching the ads setting and
 * availability. Listeners are registered only between onResume and onPause.
 */
public class BannerAd extends LifecycleComponent
{
    /**
     * Source-retention marker placed on adState; it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SourceOnlyMarker
    {
    }

    private static final String TAG = "BannerAd";
    private static final String AD_UNIT_PATH = "/0000/app.example/mobile_banner";

    /**
     * adState goes from IDLE to LOADING in loadAd, from LOADING to LOADED in markAdLoaded, and
     * back to IDLE in moveToIdle; refresh starts a new load only from IDLE.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_LOADED = 2;

    private final Activity activity;
    private final BannerAdLoader availability;
    private final ConfigurationHandler config;
    private final AdsManager adsSettings;
    private final AdLoaderManager adLoaderFactory;
    /**
     * Null until refresh creates it with a container present, and null again after destroyAdView.
     */
    AdManagerAdView adView;
    private boolean adsEnabled = false;
    private @SourceOnlyMarker int adState = STATE_IDLE;
    private AdLoader loader;
    /**
     * Set by onViewCreated and cleared by onDestroyView; while it is null, refresh updates nothing
     * but adsEnabled.
     */
    private ViewGroup adContainer;

    @Stable
    RefreshListener refreshListener;
    @Stable
    AdListener adListener;
    @Stable
    AvailabilityListener availabilityListener;

    public BannerAd(
        Activity activity,
        BannerAdLoader availability,
        AdLoaderManager dfpAdCacheStoreFactory,
        ConfigurationHandler config,
        AdsManager adsSettings)
    {
        this.activity = activity;
        this.availability = availability;
        this.adLoaderFactory = dfpAdCacheStoreFactory;
        this.config = config;
        this.adsSettings = adsSettings;
    }

    /**
     * Needs adContainer to be non-null, which refresh checks before calling it. The view is added
     * hidden, at a fixed banner size and centred horizontally, so it takes its space before any ad
     * arrives.
     */
    private void createAdView()
    {
        adView = createAdManagerView(activity);
        // The listener is set before the view is configured and added, so no load event from this
        // view can come before it.
        attachAdListener();

        adView.setAdSizes(AdSize.BANNER);
        adView.setAdUnitId(resolveAdUnitId());
        adView.setId(R.id.banner_ad);

        FrameLayout.LayoutParams layoutParams =
            new FrameLayout.LayoutParams(
                activity.getResources().getDimensionPixelSize(R.dimen.banner64Width),
                activity.getResources().getDimensionPixelSize(R.dimen.banner64Height));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        adView.setLayoutParams(layoutParams);
        adView.setVisibility(View.INVISIBLE);
        adContainer.addView(adView);
    }

    /**
     * Uses the native banner unit from the ad config when it is present and non-empty, and the
     * built-in path otherwise; a null config and a config returning "" both give the default.
     */
    private String resolveAdUnitId()
    {
        String defaultUnitId = AD_UNIT_PATH;
        AdConfig adConfig = config.getAdConfig();
        if (adConfig == null)
        {
            return defaultUnitId;
        }
        String configuredId = adConfig.getDfpNativeBannerAdUnit();
        return TextUtils.isEmpty(configuredId) ? defaultUnitId : configuredId;
    }

    /**
     * Only called from refresh once adView exists, so attachView gets a live view; the loader is
     * kept so moveToIdle can destroy it later.
     */
    private void loadAd()
    {
        Timber.d("%s: loadAd", TAG);
        adState = STATE_LOADING;
        loader = adLoaderFactory.createLoader();
        loader.attachView(adView);
    }

    /**
     * Keeps the view in place but hides it and destroys any loader, so the next refresh with
     * availability back starts a fresh load.
     */
    private void moveToIdle()
    {
        Timber.d("%s: moveToIdle", TAG);
        adState = STATE_IDLE;
        if (adView != null)
        {
            adView.setVisibility(View.INVISIBLE);
        }
        // The field is cleared before onDestroy runs, so anything re-entering refresh during
        // teardown sees no loader.
        AdLoader loader = this.loader;
        this.loader = null;
        if (loader != null)
        {
            loader.onDestroy();
        }
    }

    private void attachAdListener()
    {
        adListener = new AdLoadListener();
        adView.setAdListener(adListener);
    }

    /**
     * moveToIdle runs first so the loader is destroyed before the view it was attached to is
     * removed. Clearing adListener makes any late event from the old listener fail the identity
     * check in AdLoadListener.
     */
    private void destroyAdView()
    {
        moveToIdle();

        AdManagerAdView adView = this.adView;
        this.adView = null;
        adListener = null;

        if (adView != null)
        {
            adContainer.removeView(adView);
            adView.setAdListener(null);
            adView.destroy();
        }
    }

    // Short: bring view to state consistent with current properties
    private void refresh()
    {
        // Updated even without a container, so isAdEnabled reflects the setting before onViewCreated.
        adsEnabled = AdsManager.Utils.isAdsEnabled(adsSettings.getAdsState());

        // Without a container nothing can be shown; a later refresh after onViewCreated does the
        // work.
        if (adContainer == null)
        {
            return;
        }

        if (!adsEnabled)
        {
            destroyAdView();
            return;
        }

        // Example: ads are on but availability turns false while an ad shows; the view is hidden
        // and the loader destroyed, but the view itself is kept for the next load.
        if (!availability.isAvailable())
        {
            moveToIdle();
            return;
        }

        if (adView == null)
        {
            createAdView();
        }

        // A view that is loading or loaded is left alone, so repeated refresh calls do not restart
        // its request.
        if (adState == STATE_IDLE)
        {
            loadAd();
        }
    }

    @Override
    public void onDestroyView()
    {
        destroyAdView();
        // Cleared only after destroyAdView, which still needs the container to remove the view.
        adContainer = null;
    }

    @Override
    public void onViewCreated(View contentView)
    {
        // Only records the container; the view is created by the next refresh, which onResume runs
        // every time.
        adContainer = (ViewGroup)contentView.findViewById(R.id.ad_banner_container);
    }

    /**
     * Subclasses can supply another view instance; createAdView configures whatever this returns.
     */
    protected AdManagerAdView createAdManagerView(Context context)
    {
        return new AdManagerAdView(context);
    }

    /**
     * Truncates the float value of the same dimension the layout height takes through
     * getDimensionPixelSize.
     */
    public int getAdHeight()
    {
        return (int)activity.getResources().getDimension(R.dimen.banner64Height);
    }

    /**
     * Holds the setting as read by the last refresh, not a live query.
     */
    public boolean isAdEnabled()
    {
        return adsEnabled;
    }

    protected class RefreshListener implements AdsManager.AdsManagerListener
    {
        @Override
        public void onAdsStateChange()
        {
            // Once onPause clears refreshListener or onResume replaces it, an older instance that
            // still gets called is ignored here.
            if (refreshListener != this)
            {
                return;
            }
            onAvailabilityChanged();
        }
    }

    protected class AvailabilityListener implements ConfigurationListener<BannerAdLoader>
    {
        @Override
        public void onConfigured(BannerAdLoader configurator)
        {
            if (availabilityListener != this)
            {
                return;
            }
            onReadyChanged();
        }
    }

    protected class AdLoadListener extends AdListener
    {
        /**
         * Compares against the field rather than the view, so once destroyAdView nulls adListener,
         * events from the old listener are dropped.
         */
        private boolean isCurrentListener(AdListener compare)
        {
            return compare == adListener;
        }

        @Override
        public void onAdLoaded()
        {
            if (!isCurrentListener(this))
            {
                return;
            }
            markAdLoaded();
        }
    }

    @Stable
    void markAdLoaded()
    {
        // The only place the view is made visible.
        adState = STATE_LOADED;
        adView.setVisibility(View.VISIBLE);
    }

    @Stable
    void onAvailabilityChanged()
    {
        refresh();
    }

    @Stable
    void onReadyChanged()
    {
        refresh();
    }

    @Override
    public void onPause()
    {
        // Listeners are detached before the view is paused, so setting and availability changes
        // stop reaching refresh until the next onResume.
        RefreshListener refresh = refreshListener;
        refreshListener = null;
        if (refresh != null)
        {
            adsSettings.removeListener(refresh);
        }

        AvailabilityListener availability = availabilityListener;
        availabilityListener = null;
        if (availability != null)
        {
            this.availability.removeListener(availability);
        }

        if (adView != null)
        {
            adView.pause();
        }
    }

    @Override
    public void onResume()
    {
        // New instances each time, so callbacks from instances registered by an earlier resume
        // fail their identity checks.
        refreshListener = new RefreshListener();
        adsSettings.addListener(refreshListener);

        availabilityListener = new AvailabilityListener();
        availability.addListener(availabilityListener);

        // refresh runs before resume, so a view created by this refresh is resumed as well.
        refresh();
        if (adView != null)
        {
            adView.resume();
        }
    }
}
