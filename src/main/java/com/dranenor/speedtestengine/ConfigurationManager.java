/*
 * Keeps the speed-test configuration loaded and tells registered parties when a fetch starts,
 * succeeds or fails. A fetch runs as a RetrieveServerListTask tagged with the current requestId;
 * when it finishes, dispatchTaskResult compares that tag with requestId. A matching result clears
 * retrieving and drains all queued listeners and engine callbacks, marking the config loaded on
 * success, while a stale one answers only listeners queued with allowCellular false.
 * beginNewRequest bumps requestId, which turns in-flight results stale, and also clears
 * configLoaded and retrieving. Network changes, location updates, added callbacks and the refetch
 * sentinel can all lead to retrieveServerList, which does nothing until the sentinel reports its
 * initial config trigger.
 */
package com.dranenor.speedtestengine;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.core.util.Pair;

import com.dranenor.framework.Stable;
import com.dranenor.speedtest.app.net.NetworkChangeEvent;
import com.dranenor.speedtest.app.net.ConnectivityChange;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.reporting.FailedPartialConfigProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class ConfigurationManager implements ConfigurationProvider, FailedPartialConfigProvider, CurrentLocationManager.LocationObserver {

    public interface ConfigurationListener {
        void onConfigLoaded(SpeedTestConfig config);
        void onError(Exception e);
        void onStart();
    }

    private static final String TAG = "ConfigurationManager";

    private final Context context;
    private final SpeedTestEngine configProvider;
    private final ExecutorService executor;
    private final ConfigurationHandler configRequests;
    private final ServerManager serverRepository;
    /**
     * Its get() result is cast to ConfigCallParameterCollector each time a task is created.
     */
    private final javax.inject.Provider taskFactoryProvider;
    private final ConfigSource requestStore;
    private final ConfigurationProvider.ConfigRefetchSentinel connectivityMonitor;
    private final CurrentLocationManager locationSource;

    /**
     * Incremented for each new request; results of tasks with an older ID are treated as stale.
     */
    int requestId = Integer.MIN_VALUE;
    /**
     * These ConfigurationListeners are notified before the queued EngineListeners.
     */
    private final ConfigurationCallbacks listeners;
    @Stable
    boolean configLoaded = false;
    /**
     * True while a server list request is in progress.
     */
    @Stable
    boolean retrieving = false;
    /**
     * Set by onLocationUpdate and consumed once by checkLocationChange after the next successful
     * load.
     */
    private boolean locationPending = false;

    /**
     * A Set, so adding the same callback twice keeps one entry; only a current, non-stale task
     * result drains it.
     */
    private Set<EngineCallback> pendingCallbacks = new HashSet<>();
    /**
     * Each Pair holds the allowCellular flag as a Boolean in first and the EngineListener in
     * second; drainListeners replaces the LinkedList with an ArrayList.
     */
    private List<Pair> pendingListeners = new LinkedList<>();

    public ConfigurationManager(
            final Context context,
            final ExecutorService executor,
            final SpeedTestEngine configProvider,
            final ServerManager serverRepository,
            final ConfigurationHandler configRequests,
            final javax.inject.Provider taskFactoryProvider,
            final ConfigSource requestStore,
            final ConfigurationProvider.ConfigRefetchSentinel connectivityMonitor,
            final CurrentLocationManager locationSource) {
        // Delegates with a fresh ConfigurationCallbacks(false); the package-private constructor
        // lets a caller supply its own instance.
        this(context, executor, configProvider, serverRepository, configRequests,
                taskFactoryProvider, requestStore, connectivityMonitor,
                new ConfigurationCallbacks(false), locationSource);
    }

    public void observeNetworkState(ConnectivityChangeCoordinator networkMonitor) {
        ConfigurationManager self = this;
        // Each connectivity change is routed to handleNetworkState.
        networkMonitor.addListener((ConnectivityChange event) -> self.handleNetworkState(event));
    }

    public void addListener(ConfigurationListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(ConfigurationListener listener) {
        listeners.removeListener(listener);
    }

    private void handleNetworkState(NetworkChangeEvent event) {
        // With neither an underlying network nor a VPN connected, the loaded config and any
        // running request are left as they are.
        if (!event.isUnderlyingConnected() && !event.isVpnConnected()) {
            return;
        }
        // An underlying network forces a fetch, or only invalidates when fetching isn't allowed; a
        // VPN-only connection marks the config unloaded and any in-flight result stale without
        // starting a fetch.
        if (event.hasUnderlying()) {
            forceRetrieve();
        }
        else {
            // Invalidate previous request ID
            beginNewRequest();
        }
    }

    protected void dispatchTaskResult(RetrieveServerListTask task) {
        if (requestId != task.getRequestId()) {
            // Stale result: only notify the listeners that were added without the pending flag
            List<EngineListener> activeListeners = takeNotifiableListeners();
            for (EngineListener listener : activeListeners) {
                // The loaded branch is taken only when the task listener's getSuccess() is
                // non-null and true; null or false goes to onError with the task's error.
                if (task.getListener().getSuccess() != null && task.getListener().getSuccess()) {
                    listener.onConfigLoaded();
                }
                else {
                    listener.onError(task.getError());
                }
            }
        }
        else {
            // Callbacks are copied and cleared before any notification, so one added during the
            // loops below waits for a later result instead of being called now.
            retrieving = false;
            Set<EngineCallback> engineCallbacks = drainCallbacks();

            // Same success test as the stale branch: a null getSuccess() counts as failure.
            if (task.getListener().getSuccess() != null && task.getListener().getSuccess()) {
                // notifyLoaded runs first, so ConfigurationListeners and queued EngineListeners
                // hear of the config before engine callbacks get onStart.
                notifyLoaded();
                // Notify engine callbacks that we have a config
                for (EngineCallback listener : engineCallbacks) {
                    listener.onStart();
                }
            }
            else {
                notifyError(task.getError());
                for (EngineCallback listener : engineCallbacks) {
                    listener.onError(task.getError());
                }
            }
        }
    }

    @Override
    public SpeedTestConfig getConfig() {
        return this.configProvider.getConfig();
    }

    @Override
    public boolean isConfigLoaded() {
        return this.configLoaded;
    }

    @Override
    public void retrieveIfNeeded() {
        // No-op while a fetch is running or once a config is loaded.
        if (!configLoaded && !retrieving) {
            retrieveServerList();
        }
    }

    /**
     * @param listener adds the listener to the callback list
     */
    @Override
    public void requestConfig(EngineListener listener) {
        // A false return means the listener was queued with allowCellular true; a fetch then
        // starts unless one is already running.
        if (!addOrNotifyListener(listener, true)) {
            if (!retrieving) {
                retrieveServerList();
            }
        }
    }

    /**
     * @param listener will be notified of state upon completion of the request
     * @return true if the listener was immediately notified of a configLoaded state
     */
    @Override
    public boolean addOrNotifyListener(EngineListener listener, boolean allowCellular) {
        // An already loaded config answers at once and the listener is not queued, so it is not
        // notified again later.
        if (configLoaded) {
            listener.onConfigLoaded();
            return true;
        }

        // The queued listener is answered by notifyLoaded or notifyError for the current request,
        // or earlier by a stale result when allowCellular is false.
        pendingListeners.add(new Pair(allowCellular, listener));
        return false;
    }

    @Override
    public void addCallback(EngineCallback callback) {
        if (callback == null) {
            return;
        }
        pendingCallbacks.add(callback);
        // Starts a fetch only if the sentinel allows it and none is running, and never invalidates
        // the current request.
        maybeRetrieve(false, false);
    }

    /**
     * The sentinel allows fetching again: a config dropped or never loaded meanwhile is fetched.
     */
    @Override
    public void onAbleToReconfigure() {
        retrieveIfNeeded();
    }

    @Override
    public void onLocationUpdate(Location location, LocationSource source) {
        // The flag makes the next successful load compare the current location with the IP
        // location; forceRetrieve meanwhile restarts the fetch or invalidates it.
        locationPending = true;
        forceRetrieve();
    }

    /**
     * Retrieves even if a request is in progress; if retrieval is not allowed the current request is invalidated.
     */
    @Stable
    void forceRetrieve() {
        maybeRetrieve(true, true);
    }

    @Override
    public PartialFailedConfig getCurrentFailedPartialConfig() {
        // No config yields null rather than a selection config.
        if (getConfig() == null) {
            return null;
        }

        return getConfig().getSelectionConfig();
    }

    private void retrieveServerList() {
        // Don't retrieve configuration here if connectivity monitor is disabled
        if (!connectivityMonitor.hasTriggeredInitialConfig()) {
            return;
        }

        Log.v(TAG, "retrieveServerList start");
        // The new ID is in place before the task is built, so createRetrieveTask captures it and
        // any older task that finishes later is treated as stale.
        beginNewRequest();
        // beginNewRequest has just cleared retrieving, so it is set again for this fetch.
        retrieving = true;
        listeners.notifyStart();

        RetrieveServerListTask retrieveServerListTask = createRetrieveTask();

        retrieveServerListTask.setListener(new RetrieveServerListListener());
        // The finish hook routes the task back into dispatchTaskResult; it is attached before
        // execute so it exists when the task finishes.
        retrieveServerListTask.getListener().onFinish( () -> ConfigurationManager.this.onRetrieveFinished(retrieveServerListTask ));
        retrieveServerListTask.execute();
    }

    private void onRetrieveFinished(RetrieveServerListTask retrieveServerListTask) {
        dispatchTaskResult(retrieveServerListTask);
    }

    protected RetrieveServerListTask createRetrieveTask() {
        // requestId is read here, at creation, and is the value dispatchTaskResult later compares
        // with the current requestId.
        return new RetrieveServerListTask(context,
                executor,
                new ServerListParser(),
                serverRepository,
                configProvider,
                configRequests,
                (ConfigCallParameterCollector) taskFactoryProvider.get(),
                requestStore,
                requestId);
    }

    /**
     * Copies the queued listeners in order without removing them.
     */
    List<EngineListener> snapshotListeners() {
        List<EngineListener> activeListeners = new ArrayList<>(pendingListeners.size());
        for (Pair listener : pendingListeners) {
            activeListeners.add((EngineListener) listener.second);
        }
        return activeListeners;
    }

    private List<EngineListener> drainListeners() {
        List<EngineListener> activeListeners = snapshotListeners();
        // Every queued listener is returned whatever its flag, and the queue starts empty.
        pendingListeners = new ArrayList<>();
        return activeListeners;
    }

    private Set<EngineCallback> drainCallbacks() {
        Set<EngineCallback> engineCallbacks = new HashSet<>();
        engineCallbacks.addAll(pendingCallbacks);
        pendingCallbacks.clear();
        return engineCallbacks;
    }

    /**
     * A distance of -1 marks a missing old location, which counts as moved; otherwise the new fix
     * must lie farther than getIgnoreRadiusMeters, and in both cases it must report an altitude.
     * Example: a fix 50 m away with a 100 m radius gives false.
     */
    private boolean hasMovedSignificantly(Location oldLocation, Location newLocation) {
        float distance = -1;
        if (oldLocation != null) {
            distance = oldLocation.distanceTo(newLocation);
        }

        return newLocation.hasAltitude() && (distance == -1 || distance > locationSource.getIgnoreRadiusMeters());
    }

    private void checkLocationChange() {
        if (locationPending) {
            // Cleared before fetching, so one location update leads to at most one extra fetch
            // here.
            locationPending = false;
            Location newLocation = locationSource.getCurrentLocation();
            if (hasMovedSignificantly(locationSource.getIpLocation(), newLocation)) {
                retrieveServerList();
            }
        }
    }

    private void notifyLoaded() {
        // Set before any listener runs, so addOrNotifyListener calls made from inside a listener
        // are answered immediately.
        configLoaded = true;
        // Notify the configuration listeners
        listeners.notifyConfigLoaded(configProvider.getConfig());

        List<EngineListener> activeListeners = drainListeners();
        for (EngineListener listener : activeListeners) {
            listener.onConfigLoaded();
        }
        // Runs after all listeners; a fetch started here goes through beginNewRequest and clears
        // configLoaded again.
        checkLocationChange();
    }

    private void notifyError(Exception e) {
        listeners.notifyError(e);

        List<EngineListener> activeListeners = drainListeners();        
        for (EngineListener listener : activeListeners) {
            listener.onError(e);
        }
    }

    /**
     * @return The list of listeners that are ready to be notified and removes them from the pending list
     */
    private List<EngineListener> takeNotifiableListeners() {
        // Example: a queue of (true, A) and (false, B) returns [B] and leaves only (true, A)
        // queued.
        List<Pair> removed = new ArrayList<>(pendingListeners.size());
        for (Pair listener : pendingListeners) {
            if (!(Boolean) listener.first) {
                removed.add(listener);
            }
        }
        pendingListeners.removeAll(removed);

        List<EngineListener> activeListeners = new ArrayList<>(removed.size());
        for (Pair listener : removed) {
            activeListeners.add((EngineListener) listener.second);
        }
        return activeListeners;
    }

    private void maybeRetrieve(boolean force, boolean invalidateRequest) {
        // force skips only the in-progress check; the sentinel's permission is always required.
        if (connectivityMonitor.configFetchAllowed() && (force || !this.retrieving)) {
            retrieveServerList();
        }
        else if (invalidateRequest) {
            beginNewRequest();
        }
    }

    /**
     * Increments request ID and forces new request to be performed by setting `retrieving = false`
     */
    private void beginNewRequest() {
        retrieving = false;

        // invalidate the loaded configuration
        configLoaded = false;

        // invalidate requests that are currently in progress
        int requestId = ++this.requestId;
        // The ID is an int starting at Integer.MIN_VALUE, so the first call gives MIN_VALUE + 1
        // and the value wraps only after about four billion requests.
        configRequests.setRequestIdToHonor(requestId);
    }

    ConfigurationManager(
            final Context context,
            final ExecutorService executor,
            final SpeedTestEngine configProvider,
            final ServerManager serverRepository,
            final ConfigurationHandler configRequests,
            final javax.inject.Provider taskFactoryProvider,
            final ConfigSource requestStore,
            final ConfigurationProvider.ConfigRefetchSentinel connectivityMonitor,
            final ConfigurationCallbacks listeners,
            final CurrentLocationManager locationSource) {

        this.context = context;
        this.executor = executor;
        this.configProvider = configProvider;
        this.serverRepository = serverRepository;
        this.configRequests = configRequests;
        this.taskFactoryProvider = taskFactoryProvider;
        this.requestStore = requestStore;
        this.listeners = listeners;

        this.connectivityMonitor = connectivityMonitor;
        // Registers this manager with the sentinel as its reconfiguration-allowed listener.
        this.connectivityMonitor.setReconfigurationAllowedListener(this);
        this.locationSource = locationSource;
    }
}
