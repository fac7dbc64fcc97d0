package com.dranenor.speedtest.bannerad;

import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.Stable;
import com.dranenor.framework.StateNotifier;
import com.dranenor.speedtestengine.ServerSource;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestListener;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

/**
 * Tells banner ads whether they may load, based on engine events. isAvailable stays false until
 * start() and an onConfigFailed event.
 */
public class BannerAdAvailability extends StateNotifier<BannerAdLoader> implements BannerAdLoader
{
    private boolean ready = false;
    private final SpeedTestHandler settings;
    private final ServerSource listener = new SpeedTestListener()
    {
        @Override
        public void onLoadRequested()
        {
            markUnavailable();
        }

        @Override
        public void onConfigFailed(SpeedTestConfig info)
        {
            // A config failure is the event that marks the banner available.
            markAvailable();
        }

        @Override
        public void onError(SpeedTestError error)
        {
            markUnavailable();
        }
    };

    public BannerAdAvailability(SpeedTestHandler settings)
    {
        this.settings = settings;
    }

    @Stable
    void markAvailable()
    {
        ready = true;
        // Listeners are notified on every mark, even when ready did not change.
        notifyListeners(this);
    }

    @Stable
    void markUnavailable()
    {
        ready = false;
        notifyListeners(this);
    }

    ServerSource getListener()
    {
        return listener;
    }

    @Override
    public boolean isAvailable()
    {
        return ready;
    }

    @Override
    public void start()
    {
        settings.addListener(listener);
    }
}
