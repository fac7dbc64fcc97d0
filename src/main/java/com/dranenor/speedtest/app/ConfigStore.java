/*
 * Holds the latest configuration values pushed in by callers and passes each update on to
 * registered listeners. The on... methods post their work to the AppScheduler rather than acting
 * on the calling thread. Inside that task, nearly every update compares its request id with the
 * epoch field and is dropped on a mismatch, so setRequestIdToHonor must first store the matching
 * id. Some updates are stored in fields that the getters read back, while names, ids, messages and
 * SDK configs are only forwarded. Listener sets that take many observers sit beside single-slot
 * callbacks that their setter replaces.
 */
package com.dranenor.speedtest.app;

import com.dranenor.framework.AppScheduler;
import com.dranenor.framework.EventListener;
import com.dranenor.framework.EventListeners;
import com.dranenor.framework.Stable;
import com.dranenor.speedtestengine.CarrierIdentity;
import com.dranenor.speedtestengine.config.AdConfig;
import com.dranenor.speedtestengine.config.BGReportConfigGetter;
import com.dranenor.speedtestengine.config.PurchaseConfig;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.config.LoggerConfig;
import com.dranenor.speedtestengine.config.CoverageConfig;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;
import com.dranenor.speedtestengine.settings.O2Settings;
import com.dranenor.speedtest.sdk.SpeedtestSdkConfig;

import java.util.LinkedList;
import java.util.List;

import kotlin.Pair;

/**
 * Stores configuration data and announces updates to its observers.
 * Updates are posted through the scheduler and dropped when they belong
 * to an epoch other than the current one.
 */
public class ConfigStore implements ConfigurationHandler
{
    private AdConfig settings;
    private CoverageConfig serverConfig;
    private BGReportSettings bgReports;
    private boolean active;
    private Boolean sessionFlag;
    private Long sessionTimestamp;
    /**
     * This is the request id that scheduled updates must match. It starts at Integer.MIN_VALUE, so
     * updates tagged with other ids are dropped until setRequestIdToHonor stores a new one. The
     * check runs inside each task, so the value at run time decides.
     */
    @Stable int epoch = Integer.MIN_VALUE;
    private final EventListeners<ConfigurationHandler> configObservers = new EventListeners<>();
    private final EventListeners<ConfigurationHandler> serverObservers = new EventListeners<>();
    private final EventListeners<ConfigurationHandler> mainObservers = new EventListeners<>();
    private final EventListeners<String> titleObservers = new EventListeners<>();
    private final EventListeners<Pair<String, Integer>> pairObservers = new EventListeners<>();
    private final EventListeners<BGReportConfigGetter> resultObservers = new EventListeners<>();
    /**
     * Starts as an empty list and is replaced wholesale by onConfiguration(List); the stored
     * reference is the caller's own list.
     */
    private List<CarrierIdentity> serverList = new LinkedList<>();
    /**
     * Stays null until an onConfiguration(PurchaseConfig) with a matching epoch runs.
     */
    private PurchaseConfig currentServer = null;
    private final EventListeners<ConfigurationHandler> configChangedObservers = new EventListeners<>();
    /**
     * Starts from LoggerConfig.createDefault(), so getLoggerConfig returns a value before any
     * update arrives.
     */
    private LoggerConfig status = LoggerConfig.createDefault();
    /**
     * Each of these single-slot callbacks is replaced by its setter. The matching update method
     * calls it with no null check, so it must be set before an update with a matching epoch runs.
     */
    private EventListener<ConfigurationHandler> statusCallback = null;
    private EventListener<ConfigurationHandler> runningCallback = null;
    private EventListener<ConfigurationHandler> sessionCallback = null;
    /**
     * Both counts start at zero and are replaced together by postCounts.
     */
    private Integer primaryCount = 0;
    private Integer secondaryCount = 0;
    private EventListener<ConfigurationHandler> countCallback = null;
    /**
     * Unlike the other single-slot callbacks, this one is checked for null before it is called.
     */
    private EventListener<Boolean> flagCallback = null;
    private final EventListeners<String> labelObservers = new EventListeners<>();
    private final EventListeners<String> valueObservers = new EventListeners<>();
    private final EventListeners<String> idObservers = new EventListeners<>();
    private final EventListeners<String> eventObservers = new EventListeners<>();
    private final EventListeners<O2Settings> prefObservers = new EventListeners<>();
    protected @Stable EventListeners<SpeedtestSdkConfig> purchaseObservers = new EventListeners<>();
    private final AppScheduler executor;

    public ConfigStore(AppScheduler executor)
    {
        this.executor = executor;
    }

    @Override
    public PurchaseConfig getPurchaseConfig()
    {
        return currentServer;
    }

    @Override
    public void removePurchaseConfigListener(EventListener<ConfigurationHandler> observer)
    {
        configChangedObservers.removeListener(observer);
    }

    @Override
    public void addAdConfigurationListener(EventListener<ConfigurationHandler> observer)
    {
        configObservers.addListener(observer);
    }

    /**
     * Runs updateCounts on the scheduler, so setCountListener must have been called by the time an
     * update with a matching epoch executes.
     */
    public void postCounts(final Integer pcount, final Integer scount, final int myEpoch)
    {
        executor.execute(() -> updateCounts(myEpoch, pcount, scount));
    }

    @Override
    public void addBGReportConfigListener(EventListener<BGReportConfigGetter> observer)
    {
        resultObservers.addListener(observer);
    }

    @Override
    public void onNetworkStatusConfiguration(final String message, final int myEpoch)
    {
        // The epoch is read when the task runs: a message posted with id 3 is dropped if
        // setRequestIdToHonor(4) ran in between.
        executor.execute(() -> {
            if (epoch == myEpoch) {
                notifyMessage(message);
            }
        });
    }

    @Override
    public void addNetworkStatusConfigurationListener(EventListener<String> observer)
    {
        eventObservers.addListener(observer);
    }

    @Override
    public void onVideoConfiguration(final String id, final int myEpoch)
    {
        // Same gating as network status: the id reaches idObservers only if the epoch still
        // matches when the task runs.
        executor.execute(() -> {
            if (epoch == myEpoch) {
                notifyId(id);
            }
        });
    }

    @Override
    public void addIspNameListener(EventListener<String> observer)
    {
        titleObservers.addListener(observer);
    }

    public void setCountListener(EventListener<ConfigurationHandler> observer)
    {
        countCallback = observer;
    }

    @Override
    public void onConfigurationUpdated(final O2Settings settings)
    {
        // Not gated by epoch, so every settings object reaches prefObservers whatever the current
        // request id.
        executor.execute(() -> notifyPrefs(settings));
    }

    @Override
    public LoggerConfig getLoggerConfig()
    {
        return status;
    }

    @Override
    public BGReportSettings getBGReportConfig()
    {
        return bgReports;
    }

    @Override
    public void onVideoTabAutoplayConfiguration(final boolean running, final int myEpoch)
    {
        // Defers to setRunning, which calls runningCallback directly, so
        // setVideoTabAutoplayConfigurationListener must come first.
        executor.execute(() -> setRunning(myEpoch, running));
    }

    @Override
    public void addSdkConfigurationListener(EventListener<SpeedtestSdkConfig> observer)
    {
        purchaseObservers.addListener(observer);
    }

    @Override
    public void onValidateDevice(final String label, final int myEpoch)
    {
        // Null labels are dropped on the calling thread before anything is scheduled.
        if (label == null) {
            return;
        }
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }
                labelObservers.notifyOnEvent(label);
            }
        });
    }

    @Override
    public boolean isVideoTabAutoplayEnabled()
    {
        return active;
    }

    @Override
    public void removeProviderNameListener(EventListener<Pair<String, Integer>> observer)
    {
        pairObservers.removeListener(observer);
    }

    @Override
    public void removeCoverageConfigurationListener(EventListener<ConfigurationHandler> observer)
    {
        serverObservers.removeListener(observer);
    }

    @Override
    public void setVideoTabAutoplayConfigurationListener(EventListener<ConfigurationHandler> observer)
    {
        runningCallback = observer;
    }

    @Override
    public void addPurchaseConfigListener(EventListener<ConfigurationHandler> observer)
    {
        configChangedObservers.addListener(observer);
    }

    @Override
    public void onConfiguration(final PurchaseConfig configURL, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }

                // The value is stored before listeners are notified, so a listener calling
                // getPurchaseConfig on the passed store sees the new value.
                currentServer = configURL;
                configChangedObservers.notifyOnEvent(ConfigStore.this);
            }
        });
    }

    @Override
    public void addValidateDeviceListener(EventListener<String> observer)
    {
        labelObservers.addListener(observer);
    }

    public Integer getSecondaryCount()
    {
        return secondaryCount;
    }

    @Override
    public void onSurveyConfiguration(final String message, final int myEpoch)
    {
        // Defers to notifyValue, which performs the epoch check on the scheduler.
        executor.execute(() -> notifyValue(myEpoch, message));
    }

    @Override
    public void onSdkConfiguration(final SpeedtestSdkConfig conf, final int myEpoch)
    {
        // Defers to notifyPurchase, which drops the config unless the epoch matches at run time.
        executor.execute(() -> notifyPurchase(myEpoch, conf));
    }

    @Override
    public void onConfiguration(final CoverageConfig config, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }

                // The field is written before serverObservers fire, so listeners reading
                // getCoverageConfig get this config.
                serverConfig = config;
                serverObservers.notifyOnEvent(ConfigStore.this);
            }
        });
    }

    public Integer getPrimaryCount()
    {
        return primaryCount;
    }

    @Override
    public void addVideoConfigurationListener(EventListener<String> observer)
    {
        idObservers.addListener(observer);
    }

    @Override
    public void removeSurveyConfigurationListener(EventListener<String> observer)
    {
        valueObservers.removeListener(observer);
    }

    @Override
    public void addProviderNameListener(EventListener<Pair<String, Integer>> observer)
    {
        pairObservers.addListener(observer);
    }

    @Override
    public AdConfig getAdConfig()
    {
        return settings;
    }

    @Override
    public Boolean isEnforceAgEnabled()
    {
        return sessionFlag;
    }

    @Override
    public void onEnforceAgConfiguration(final Boolean flag, final Long timestamp, final int myEpoch)
    {
        // Flag and timestamp travel together, so updateSession writes both before its single
        // callback.
        executor.execute(() -> updateSession(myEpoch, flag, timestamp));
    }

    @Override
    public void addSurveyConfigurationListener(EventListener<String> observer)
    {
        valueObservers.addListener(observer);
    }

    @Override
    public void onConfiguration(final List<CarrierIdentity> servers, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }
                // Replaces the carrier list without notifying anyone; callers read it through
                // getUserCarriers.
                serverList = servers;
            }
        });
    }

    @Override
    public void addConfigurationUpdatedListener(EventListener<O2Settings> observer)
    {
        prefObservers.addListener(observer);
    }

    @Override
    public void setLoggerConfigurationListener(EventListener<ConfigurationHandler> observer)
    {
        statusCallback = observer;
    }

    @Override
    public Long enforceAgMinTouchDurationMillis()
    {
        return sessionTimestamp;
    }

    @Override
    public void removeAdConfigurationListener(EventListener<ConfigurationHandler> observer)
    {
        configObservers.removeListener(observer);
    }

    @Override
    public CoverageConfig getCoverageConfig()
    {
        return serverConfig;
    }

    @Override
    public void onProviderNameConfiguration(final Pair<String, Integer> pair, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }
                // The pair is forwarded but not stored, so no getter returns the last provider
                // name.
                pairObservers.notifyOnEvent(pair);
            }
        });
    }

    @Override
    public void setEnforceAgConfigurationListener(EventListener<ConfigurationHandler> observer)
    {
        sessionCallback = observer;
    }

    @Override
    public void onConfiguration(final AdConfig settings, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }
                // The qualified name is needed because the parameter shadows the settings field.
                ConfigStore.this.settings = settings;
                configObservers.notifyOnEvent(ConfigStore.this);
            }
        });
    }

    @Override
    public void addCoverageConfigurationListener(EventListener<ConfigurationHandler> observer)
    {
        serverObservers.addListener(observer);
    }

    /**
     * Adds to the same titleObservers set as addIspNameListener, so observers added either way
     * receive onISPNameConfiguration titles.
     */
    public void registerTitleObserver(EventListener<String> observer)
    {
        titleObservers.addListener(observer);
    }

    @Override
    public List<CarrierIdentity> getUserCarriers()
    {
        return serverList;
    }

    @Override
    public void onISPNameConfiguration(final String title, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }
                // ISP names are only forwarded to listeners; no field keeps the last one.
                titleObservers.notifyOnEvent(title);
            }
        });
    }

    @Override
    public void onConfiguration(final BGReportSettings settings, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }
                ConfigStore.this.bgReports = settings;
                // resultObservers receive the whole store, from which they can read the new value
                // through getBGReportConfig.
                ConfigStore.this.resultObservers.notifyOnEvent(ConfigStore.this);
            }
        });
    }

    @Override
    public void setRequestIdToHonor(int myEpoch)
    {
        // Tasks already queued are judged against this new value when they run, not against the id
        // current when they were posted.
        this.epoch = myEpoch;
    }

    @Override
    public void removeValidateDeviceListener(EventListener<String> observer)
    {
        labelObservers.removeListener(observer);
    }

    @Override
    public void onConfiguration(final LoggerConfig conf, final int myEpoch)
    {
        executor.execute(() -> updateStatus(myEpoch, conf));
    }

    @Override
    public void removeIspNameListener(EventListener<String> observer)
    {
        titleObservers.removeListener(observer);
    }

    @Override
    public void addVpnWarningConfigurationListener(EventListener<Boolean> observer)
    {
        // Replaces rather than adds, so only the last observer passed here receives VPN warning
        // values.
        flagCallback = observer;
    }

    @Override
    public void onVpnWarningConfiguration(final Boolean enabled, final int myEpoch)
    {
        executor.execute(() -> {
            // The value is dropped silently when no observer is set or the epoch differs.
            if (epoch == myEpoch && flagCallback != null) {
                flagCallback.onEvent(enabled);
            }
        });
    }

    // Private methods

    private void updateStatus(final int myEpoch, final LoggerConfig conf)
    {
        // The guard runs first, so a stale config neither overwrites status nor reaches
        // statusCallback, which must already be set.
        if (epoch != myEpoch) {
            return;
        }
        status = conf;
        statusCallback.onEvent(this);
    }

    private void notifyValue(final int myEpoch, String value)
    {
        if (epoch != myEpoch) {
            return;
        }
        // Only the value passes through; nothing stores it for later reads.
        valueObservers.notifyOnEvent(value);
    }

    private void notifyId(String id)
    {
        idObservers.notifyOnEvent(id);
    }

    private void notifyMessage(String message)
    {
        eventObservers.notifyOnEvent(message);
    }

    private void notifyPrefs(O2Settings settings)
    {
        prefObservers.notifyOnEvent(settings);
    }

    private void notifyPurchase(final int myEpoch, SpeedtestSdkConfig sdkc)
    {
        if (epoch != myEpoch) {
            return;
        }
        purchaseObservers.notifyOnEvent(sdkc);
    }

    private void updateSession(final int myEpoch, final Boolean flag, final Long timestamp)
    {
        if (epoch != myEpoch) {
            return;
        }
        // Both fields are written before sessionCallback fires, so the listener reads a matching
        // flag and timestamp.
        sessionFlag = flag;
        sessionTimestamp = timestamp;
        sessionCallback.onEvent(this);
    }

    private void updateCounts(final int myEpoch, final Integer pcount, final Integer scount)
    {
        if (epoch != myEpoch) {
            return;
        }
        // Both counts change before countCallback runs, so the callback reads them as a pair
        // through the getters.
        primaryCount = pcount;
        secondaryCount = scount;
        countCallback.onEvent(this);
    }

    private void setRunning(final int myEpoch, final boolean running)
    {
        if (epoch != myEpoch) {
            return;
        }
        // The flag is stored first so runningCallback can read it through
        // isVideoTabAutoplayEnabled.
        active = running;
        runningCallback.onEvent(this);
    }
}
