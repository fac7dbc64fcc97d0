/*
 * Decides whether native ads may load and whether one should show now. It weighs the screen size,
 * the remote ad config, the user's ads setting, a per-session request budget and speed test
 * events. EventAdapter registers with the engine, the ads setting and the config handler and turns
 * their events into calls on this object. Each change that affects the outcome is broadcast as
 * onConfigChanged to NativeAdPolicy listeners. canLoadNow combines the disabled flag, the pause
 * from the ads setting, the screen fit and the budget, and shouldShow also needs the visible flag
 * set by engine events.
 */
package com.dranenor.speedtest.nativead;

import android.util.DisplayMetrics;

import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.EventListener;
import com.dranenor.framework.ListenerCollection;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.app.SessionTracker;
import com.dranenor.speedtestengine.ServerSource;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.speedtestengine.config.AdConfig;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.utils.ObjectEquality;

import java.util.Arrays;
import java.util.List;

public class NativeAdPolicyImpl implements NativeAdPolicy {
    /**
     * Minimum length of the longer screen side, in density-independent pixels, for ads to be
     * allowed.
     */
    @VisibleForTesting
    static final int MIN_HEIGHT = 592;
    /**
     * Minimum length of the shorter screen side, in the same units.
     */
    @VisibleForTesting
    static final int MIN_WIDTH = 320;

    /**
     * maxRequests value meaning no per-session limit; it stays the value until the config sets a
     * number.
     */
    @VisibleForTesting
    protected static final int UNLIMITED = -1;
    private final SessionTracker clock;
    /**
     * Session count seen at the last budget check; when the tracker reports another, requestCount
     * starts over.
     */
    private long lastReset;
    /**
     * Raised only by onFailure; NativeAdManager compares it with the value it stored at a click.
     */
    private int failureCount;
    private boolean disabled = false;
    private boolean paused = false;
    private boolean screenFits;
    private Integer maxRequests = UNLIMITED;
    private int requestCount;
    private boolean visible;
    /**
     * Defaults to the single dfp source until the config supplies a list.
     */
    private List<String> sources = Arrays.asList(NativeAdRequestFactory.DFP);
    private final AdStateNotifier broadcaster = new AdStateNotifier();

    /**
     * Routes events to the owner: a test starting calls onReady, a test started calls onFailure, a
     * phase result passes its first argument to onAdEvent, and a test error calls onError, while
     * the other test events are ignored.
     */
    public static class EventAdapter implements
            ServerSource,
            AdsManager.AdsManagerListener,
            EventListener<ConfigurationHandler> {
        private final NativeAdPolicyImpl owner;
        /**
         * Stored by registerForEvents so onAdsStateChange can read the current setting; null
         * before that.
         */
        private AdsManager adsSettings;

        public EventAdapter(NativeAdPolicyImpl owner) {
            this.owner = owner;
        }

        @Override
        public void onAdsStateChange() {
            this.owner.onAdsEnabledChanged(this.adsSettings);
        }

        @Override
        public void onEvent(ConfigurationHandler object) {
            this.owner.onConfigUpdated(object.getAdConfig());
        }

        @Override
        public void onTestStarting() {
            this.owner.onReady();
        }

        @Override
        public void onTestPrepared() {
        }

        @Override
        public void onPhaseEnded(int networkEventType, PingResult pingResult) {
        }

        @Override
        public void onTestUpdated() {
        }

        @Override
        public void onTestStarted(SpeedTestConfig config) {
            this.owner.onFailure();
        }

        @Override
        public void onTestResult(SpeedTestResult result) {
        }

        @Override
        public void onPhaseResult(int adEvent, PingResult server) {
            this.owner.onAdEvent(adEvent);
        }

        @Override
        public void onTestComplete() {
        }

        @Override
        public void onPhaseCount(int phaseProgress) {
        }

        @Override
        public void onTestError(SpeedTestError error) {
            this.owner.onError();
        }

        /**
         * adsSettings is stored before the final onAdsStateChange call, which reads it so the
         * pause flag matches the setting without waiting for a change.
         */
        public void registerForEvents(SpeedTestHandler engine, AdsManager adsSettings, ConfigurationHandler config) {
            engine.addListener(this);

            this.adsSettings = adsSettings;
            adsSettings.addListener(this);

            config.addAdConfigurationListener(this);

            onAdsStateChange();
        }
    }

    public NativeAdPolicyImpl(DisplayMetrics display, SessionTracker clock)
    {
        this.clock = clock;
        updateScreenFit(display);
    }

    /**
     * Divides pixels by density to get density-independent pixels, then checks the shorter side
     * against MIN_WIDTH and the longer against MIN_HEIGHT, so orientation does not matter.
     * Example: 1080 by 2160 at density 3 gives 360 by 720 and fits; 480 by 800 at density 1.5
     * gives 320 by about 533, below 592, so it does not.
     */
    private void updateScreenFit(DisplayMetrics display)
    {
        float density = display.density;
        float screenWidthInches = display.widthPixels / density;
        float screenHeightInches = display.heightPixels / density;

        if (screenWidthInches < screenHeightInches)
        {
            screenFits = (screenWidthInches >= MIN_WIDTH)
                && (screenHeightInches >= MIN_HEIGHT);
        }
        else
        {
            screenFits = (screenHeightInches >= MIN_WIDTH)
                && (screenWidthInches >= MIN_HEIGHT);
        }
    }

    private void pauseLoading()
    {
        paused = true;
        broadcaster.notifyStateChanged();
    }

    private void resumeLoading()
    {
        paused = false;
        broadcaster.notifyStateChanged();
    }

    /**
     * screenFits is set only in the constructor, so on a screen that fails the check isLoadAllowed
     * and shouldShow stay false.
     */
    private boolean canLoadNow()
    {
        return !disabled && !paused && screenFits && hasRequestBudget();
    }

    /**
     * Also resets the count when the session changes, so calling it can change requestCount.
     * Example: with a limit of 2 and two counted this session there is no budget; in a new session
     * the count drops to 0 and budget returns.
     */
    private boolean hasRequestBudget()
    {
        long sessionCount = clock.getSessionCount();
        if (lastReset != sessionCount)
        {
            lastReset = sessionCount;
            requestCount = 0;
        }
        // maxRequests is unboxed here; updateMaxRequests never stores null.
        return (maxRequests == UNLIMITED)
            || (requestCount < maxRequests);
    }

    private void setVisible(boolean visible)
    {
        // Broadcasts only on a real change of the flag.
        if (this.visible == visible)
        {
            return;
        }
        this.visible = visible;
        broadcaster.notifyStateChanged();
    }

    /**
     * This and the two update methods below keep the current value when the config gives null, and
     * return true only when the value actually changed.
     */
    private boolean updateSources(List<String> sources)
    {
        if (sources != null && !ObjectEquality.areEqual(this.sources, sources))
        {
            this.sources = sources;
            return true;
        }
        return false;
    }

    private boolean updateMaxRequests(Integer maxRequests)
    {
        if (maxRequests != null && !ObjectEquality.areEqual(this.maxRequests, maxRequests))
        {
            this.maxRequests = maxRequests;
            return true;
        }
        return false;
    }

    private boolean updateDisabled(Boolean disabled)
    {
        if (disabled != null && !ObjectEquality.areEqual(this.disabled, disabled))
        {
            this.disabled = disabled;
            return true;
        }
        return false;
    }

    public void onConfigUpdated(AdConfig adConfig)
    {
        if (null == adConfig)
        {
            return;
        }

        // Uses | rather than || so all three updates run even after an earlier one reports a
        // change; one broadcast then covers them all.
        boolean changed = updateDisabled(adConfig.getDisabled());
        changed |= updateMaxRequests(adConfig.getMaxAdsPerSession());
        changed |= updateSources(adConfig.getNetworks());

        if (changed)
        {
            broadcaster.notifyStateChanged();
        }
    }

    @Override
    public boolean shouldShow()
    {
        // Also needs visible, so an ad is wanted only after the engine event that sets it.
        return canLoadNow() && visible;
    }

    @Override
    public boolean isLoadAllowed()
    {
        return canLoadNow();
    }

    @Override
    public List<String> getSources()
    {
        return sources;
    }

    @Override
    public int getFailureCount()
    {
        return failureCount;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onImpression()
    {
        // Example: limit 1 and count 0 means budget before; the count becomes 1 with no budget
        // left, so listeners are told. With no limit both checks agree and nothing is sent. The
        // first check also applies any session reset before counting.
        boolean hadBudget = hasRequestBudget();
        requestCount++;
        if (hadBudget != hasRequestBudget()) {
            broadcaster.notifyStateChanged();
        }
    }

    @Override
    public void addListener(Listener object) {
        broadcaster.addListener(object);
    }

    @Override
    public void removeListener(Listener object) {
        broadcaster.removeListener(object);
    }

    public void onAdsEnabledChanged(AdsManager adsSettings)
    {
        boolean allowed = AdsManager.Utils.isAdsEnabled(adsSettings.getAdsState());
        // Example: paused with ads now disabled, or not paused with ads enabled, returns here;
        // only a real flip broadcasts.
        if (!allowed == paused)
        {
            // Paused and new state requests paused do nothing
            // Not paused and new state not requires pause also do nothing
            return;
        }
        if (!allowed)
        {
            pauseLoading();
        }
        else
        {
            resumeLoading();
        }
    }

    public void onAdEvent(int adEvent)
    {
        // Only event value 3, and only while loading is allowed, makes the ad visible; every other
        // value is ignored.
        if (adEvent != 3 || !canLoadNow())
        {
            return;
        }
        setVisible(true);
    }

    public void onFailure()
    {
        // Raising the count makes NativeAdManager drop a clicked ad at its next check.
        failureCount++;
        setVisible(false);
    }

    public void onError()
    {
        setVisible(false);
    }

    /**
     * Sends onConfigReset to listeners only when loading is allowed; it changes no state here.
     */
    public void onReady()
    {
        if (!canLoadNow())
        {
            return;
        }
        broadcaster.notifyReady();
    }

    @VisibleForTesting
    protected int getMaxRequests() {
        return maxRequests;
    }

    /**
     * Two broadcast paths over one listener list, each iterating between beginIteration and
     * endIteration.
     */
    @VisibleForTesting
    public static class AdStateNotifier extends ListenerCollection.ListOfListeners<Listener> {
        public AdStateNotifier()
        {
            super(false);
        }

        public void notifyReady() {
            List<Listener> callbacks = this.beginIteration();
            try {
                for (int i = 0; i < callbacks.size(); ++i) {
                    callbacks.get(i).onConfigReset();
                }
            } finally {
                this.endIteration(callbacks);
            }
        }

        public void notifyStateChanged() {
            List<Listener> callbacks = this.beginIteration();
            try {
                for (int i = 0; i < callbacks.size(); ++i) {
                    callbacks.get(i).onConfigChanged();
                }
            } finally {
                this.endIteration(callbacks);
            }
        }
    }

    @VisibleForTesting
    protected boolean isScreenFit()
    {
        return screenFits;
    }
}
