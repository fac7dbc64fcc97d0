package com.dranenor.speedtest.app;

import com.dranenor.framework.AppScheduler;
import com.dranenor.framework.ConfigurationListener;
import com.dranenor.framework.ObserverList;
import com.dranenor.framework.Stable;
import com.dranenor.speedtestengine.CarrierIdentity;
import com.dranenor.speedtestengine.config.AdConfig;
import com.dranenor.speedtestengine.config.ConfigResult;
import com.dranenor.speedtestengine.config.ConfigurationData;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.config.LoggerConfig;
import com.dranenor.speedtestengine.config.ServerConfig;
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
    private ServerConfig serverConfig;
    private BGReportSettings bgReports;
    private boolean active;
    private Boolean sessionFlag;
    private Long sessionTimestamp;
    /**
     * Starts at Integer.MIN_VALUE, so until setEpoch runs, only posts tagged with that same value
     * get past the epoch checks.
     */
    @Stable int epoch = Integer.MIN_VALUE;
    private final ObserverList<ConfigurationHandler> configObservers = new ObserverList<>();
    private final ObserverList<ConfigurationHandler> serverObservers = new ObserverList<>();
    private final ObserverList<ConfigurationHandler> mainObservers = new ObserverList<>();
    private final ObserverList<String> titleObservers = new ObserverList<>();
    private final ObserverList<Pair<String, Integer>> pairObservers = new ObserverList<>();
    private final ObserverList<ConfigResult> resultObservers = new ObserverList<>();
    /**
     * postServerList replaces this reference rather than copying the list, and getServerList
     * returns that same list object.
     */
    private List<CarrierIdentity> serverList = new LinkedList<>();
    private ConfigurationData currentServer = null;
    private final ObserverList<ConfigurationHandler> configChangedObservers = new ObserverList<>();
    /**
     * Keeps this default until a logger config for the current epoch is applied.
     */
    private LoggerConfig status = LoggerConfig.createDefault();
    private ConfigurationListener<ConfigurationHandler> statusCallback = null;
    private ConfigurationListener<ConfigurationHandler> runningCallback = null;
    private ConfigurationListener<ConfigurationHandler> sessionCallback = null;
    private Integer primaryCount = 0;
    private Integer secondaryCount = 0;
    private ConfigurationListener<ConfigurationHandler> countCallback = null;
    private ConfigurationListener<Boolean> flagCallback = null;
    private final ObserverList<String> labelObservers = new ObserverList<>();
    private final ObserverList<String> valueObservers = new ObserverList<>();
    private final ObserverList<String> idObservers = new ObserverList<>();
    private final ObserverList<String> eventObservers = new ObserverList<>();
    private final ObserverList<O2Settings> prefObservers = new ObserverList<>();
    protected @Stable ObserverList<SpeedtestSdkConfig> purchaseObservers = new ObserverList<>();
    private final AppScheduler executor;

    /**
     * Every post runs through this scheduler. Epoch checks happen when a task runs, not when it is
     * posted, so a setEpoch call in between drops the pending update.
     */
    public ConfigStore(AppScheduler executor)
    {
        this.executor = executor;
    }

    @Override
    public ConfigurationData getConfigurationData()
    {
        return currentServer;
    }

    @Override
    public void removeConfigChangedObserver(ConfigurationListener<ConfigurationHandler> observer)
    {
        configChangedObservers.removeObserver(observer);
    }

    @Override
    public void addConfigObserver(ConfigurationListener<ConfigurationHandler> observer)
    {
        configObservers.addObserver(observer);
    }

    @Override
    public void postCounts(final Integer pcount, final Integer scount, final int myEpoch)
    {
        // Both counts are replaced together before countCallback fires. countCallback starts null,
        // so setCountListener must be called before an update for the current epoch runs.
        executor.execute(() -> updateCounts(myEpoch, pcount, scount));
    }

    @Override
    public void addResultObserver(ConfigurationListener<ConfigResult> observer)
    {
        resultObservers.addObserver(observer);
    }

    @Override
    public void postMessage(final String message, final int myEpoch)
    {
        executor.execute(() -> notifyMessage(message));
    }

    @Override
    public void addEventObserver(ConfigurationListener<String> observer)
    {
        eventObservers.addObserver(observer);
    }

    @Override
    public void postId(final String id, final int myEpoch)
    {
        executor.execute(() -> notifyId(id));
    }

    @Override
    public void addTitleObserver(ConfigurationListener<String> observer)
    {
        titleObservers.addObserver(observer);
    }

    @Override
    public void setCountListener(ConfigurationListener<ConfigurationHandler> observer)
    {
        countCallback = observer;
    }

    @Override
    public void postPrefs(final O2Settings settings)
    {
        executor.execute(() -> notifyPrefs(settings));
    }

    @Override
    public LoggerConfig getLoggerConfig()
    {
        return status;
    }

    @Override
    public BGReportSettings getBgReportSettings()
    {
        return bgReports;
    }

    @Override
    public void postRunning(final boolean running, final int myEpoch)
    {
        executor.execute(() -> setRunning(myEpoch, running));
    }

    @Override
    public void addPurchaseObserver(ConfigurationListener<SpeedtestSdkConfig> observer)
    {
        purchaseObservers.addObserver(observer);
    }

    @Override
    public void postLabel(final String label, final int myEpoch)
    {
        // A null label is dropped here, before scheduling, and never reaches label observers.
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
                labelObservers.notifyObservers(label);
            }
        });
    }

    @Override
    public boolean isActive()
    {
        return active;
    }

    @Override
    public void removePairObserver(ConfigurationListener<Pair<String, Integer>> observer)
    {
        pairObservers.removeObserver(observer);
    }

    @Override
    public void removeServerObserver(ConfigurationListener<ConfigurationHandler> observer)
    {
        serverObservers.removeObserver(observer);
    }

    @Override
    public void setRunningListener(ConfigurationListener<ConfigurationHandler> observer)
    {
        runningCallback = observer;
    }

    @Override
    public void addConfigChangedObserver(ConfigurationListener<ConfigurationHandler> observer)
    {
        configChangedObservers.addObserver(observer);
    }

    @Override
    public void postConfigurationData(final ConfigurationData configURL, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }

                // Stored before notifying so that observers calling getConfigurationData see the
                // new value.
                currentServer = configURL;
                configChangedObservers.notifyObservers(ConfigStore.this);
            }
        });
    }

    @Override
    public void addLabelObserver(ConfigurationListener<String> observer)
    {
        labelObservers.addObserver(observer);
    }

    @Override
    public Integer getSecondaryCount()
    {
        return secondaryCount;
    }

    @Override
    public void postValue(final String message, final int myEpoch)
    {
        executor.execute(() -> notifyValue(myEpoch, message));
    }

    @Override
    public void postSdkConfig(final SpeedtestSdkConfig conf, final int myEpoch)
    {
        executor.execute(() -> notifyPurchase(myEpoch, conf));
    }

    @Override
    public void postServerConfig(final ServerConfig config, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }

                // Stored before notifying so that server observers calling getServerConfig see the
                // new value.
                serverConfig = config;
                serverObservers.notifyObservers(ConfigStore.this);
            }
        });
    }

    @Override
    public Integer getPrimaryCount()
    {
        return primaryCount;
    }

    @Override
    public void addIdObserver(ConfigurationListener<String> observer)
    {
        idObservers.addObserver(observer);
    }

    @Override
    public void removeValueObserver(ConfigurationListener<String> observer)
    {
        valueObservers.removeObserver(observer);
    }

    @Override
    public void addPairObserver(ConfigurationListener<Pair<String, Integer>> observer)
    {
        pairObservers.addObserver(observer);
    }

    @Override
    public AdConfig getAdConfig()
    {
        return settings;
    }

    @Override
    public Boolean getSessionFlag()
    {
        return sessionFlag;
    }

    @Override
    public void postSession(final Boolean flag, final Long timestamp, final int myEpoch)
    {
        executor.execute(() -> updateSession(myEpoch, flag, timestamp));
    }

    @Override
    public void addValueObserver(ConfigurationListener<String> observer)
    {
        valueObservers.addObserver(observer);
    }

    @Override
    public void postServerList(final List<CarrierIdentity> servers, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }
                // Only replaces the list; no observer is told. Readers see the change only through
                // getServerList.
                serverList = servers;
            }
        });
    }

    @Override
    public void addPrefsObserver(ConfigurationListener<O2Settings> observer)
    {
        prefObservers.addObserver(observer);
    }

    @Override
    public void setStatusListener(ConfigurationListener<ConfigurationHandler> observer)
    {
        statusCallback = observer;
    }

    @Override
    public Long getSessionTimestamp()
    {
        return sessionTimestamp;
    }

    @Override
    public void removeConfigObserver(ConfigurationListener<ConfigurationHandler> observer)
    {
        configObservers.removeObserver(observer);
    }

    @Override
    public ServerConfig getServerConfig()
    {
        return serverConfig;
    }

    @Override
    public void postPair(final Pair<String, Integer> pair, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }
                pairObservers.notifyObservers(pair);
            }
        });
    }

    @Override
    public void setSessionListener(ConfigurationListener<ConfigurationHandler> observer)
    {
        sessionCallback = observer;
    }

    @Override
    public void postAdConfig(final AdConfig settings, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }
                // The qualified name is required because the parameter named settings shadows the
                // field.
                ConfigStore.this.settings = settings;
                configObservers.notifyObservers(ConfigStore.this);
            }
        });
    }

    @Override
    public void addServerObserver(ConfigurationListener<ConfigurationHandler> observer)
    {
        serverObservers.addObserver(observer);
    }

    @Override
    public void registerTitleObserver(ConfigurationListener<String> observer)
    {
        titleObservers.addObserver(observer);
    }

    @Override
    public List<CarrierIdentity> getServerList()
    {
        return serverList;
    }

    @Override
    public void postTitle(final String title, final int myEpoch)
    {
        this.executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                if (epoch != myEpoch) {
                    return;
                }
                titleObservers.notifyObservers(title);
            }
        });
    }

    @Override
    public void postBgReportSettings(final BGReportSettings settings, final int myEpoch)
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
                ConfigStore.this.resultObservers.notifyObservers(ConfigStore.this);
            }
        });
    }

    @Override
    public void setEpoch(int myEpoch)
    {
        // Runs on the caller's thread, not through the scheduler. Any post still queued with the
        // previous epoch becomes a no-op when it runs.
        this.epoch = myEpoch;
    }

    @Override
    public void removeLabelObserver(ConfigurationListener<String> observer)
    {
        labelObservers.removeObserver(observer);
    }

    @Override
    public void postLoggerConfig(final LoggerConfig conf, final int myEpoch)
    {
        executor.execute(() -> updateStatus(myEpoch, conf));
    }

    // Private methods

    private void updateStatus(final int myEpoch, final LoggerConfig conf)
    {
        if (epoch != myEpoch) {
            return;
        }
        // The new config is stored first so the callback can read it through getLoggerConfig.
        status = conf;
        // statusCallback starts null, so setStatusListener must be called before a matching update
        // runs.
        statusCallback.onEvent(this);
    }

    private void notifyValue(final int myEpoch, String value)
    {
        if (epoch != myEpoch) {
            return;
        }
        valueObservers.notifyObservers(value);
    }

    private void notifyId(String id)
    {
        idObservers.notifyObservers(id);
    }

    private void notifyMessage(String message)
    {
        eventObservers.notifyObservers(message);
    }

    private void notifyPrefs(O2Settings settings)
    {
        prefObservers.notifyObservers(settings);
    }

    private void notifyPurchase(final int myEpoch, SpeedtestSdkConfig sdkc)
    {
        if (epoch != myEpoch) {
            return;
        }
        purchaseObservers.notifyObservers(sdkc);
    }

    private void updateSession(final int myEpoch, final Boolean flag, final Long timestamp)
    {
        if (epoch != myEpoch) {
            return;
        }
        // Flag and timestamp are stored together before the callback, so getSessionFlag and
        // getSessionTimestamp agree when it fires.
        sessionFlag = flag;
        sessionTimestamp = timestamp;
        // sessionCallback starts null, so setSessionListener must be called before a matching
        // update runs.
        sessionCallback.onEvent(this);
    }

    private void updateCounts(final int myEpoch, final Integer pcount, final Integer scount)
    {
        if (epoch != myEpoch) {
            return;
        }
        primaryCount = pcount;
        secondaryCount = scount;
        countCallback.onEvent(this);
    }

    private void setRunning(final int myEpoch, final boolean running)
    {
        if (epoch != myEpoch) {
            return;
        }
        // Stored before the callback so isActive already returns the new state inside it.
        active = running;
        // runningCallback starts null, so setRunningListener must be called before a matching
        // update runs.
        runningCallback.onEvent(this);
    }
}
