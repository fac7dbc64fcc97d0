/*
 * Decides which test server is current and hands that choice to callers and listeners. The mode
 * chooses the server: Engine mode uses the saved favourite, UserExplicit uses the explicit server,
 * and otherwise a selector is started to ping the available servers. requestServers callbacks wait
 * in a queue until a selection is published; the queue is then emptied in one go and run through
 * the CallbackDispatcher. Registered ServerManagerListeners are told when a selection starts, when
 * the state, selection, favourite or server list changes. Selection waits until the native
 * libraries have loaded and servers are ready, and no selector runs during a test. A network or
 * VPN change clears readiness and the current selection.
 */
package com.dranenor.speedtestengine;

import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.dranenor.error.SpeedTestError;
import com.dranenor.framework.AppScheduler;
import com.dranenor.framework.CallbackDispatcher;
import com.dranenor.framework.EventListener;
import com.dranenor.framework.ListenerCollection;
import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtest.app.net.ConnectivityChange;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class ServerManager implements ServerProvider, SpeedTestListener {

    private static final String TAG = "ServerManager";

    /**
     * Stored in settings when no favourite is set. getFavoriteServer treats any stored id above -1
     * as a favourite, so an id of 0 counts.
     */
    private static final long NO_FAVORITE_ID = -1L;
    /**
     * REASON_AUTO is both the type of a selection published from a selector result and the code
     * passed to onState when that result arrives.
     */
    public static final int REASON_AUTO = 1;
    /**
     * Used as the selection type for explicit and favourite servers, for favourite-change events,
     * and as the onState code after a selector failure.
     */
    public static final int REASON_EXPLICIT = 2;
    /**
     * Sent to onState only when cancelSelector actually stops a running selector.
     */
    public static final int REASON_CANCELED = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceHint {
    }

    /**
     * Sends each event to the registered listeners. Every notify method gets the list to walk from
     * beginIteration and returns that same list in a finally block, so endIteration still runs if
     * a listener throws.
     */
    protected static class ServerCallbackList extends ListenerCollection.ListOfListeners<ServerManagerListener> {
        public ServerCallbackList() {
            super(false);
        }

        public void notifyFavoriteChanged(ServerSelection2 selection) {
            List<ServerManagerListener> callbacks = (List) beginIteration();
            try {
                Iterator i = callbacks.iterator();
                while (i.hasNext()) {
                    ((ServerManagerListener)i.next()).onFavoriteChanged(selection);
                }
            } finally {
                endIteration(callbacks);
            }
        }

        public void notifySelectionChanged(ServerSelection2 current) {
            List<ServerManagerListener> callbacks = (List) beginIteration();
            try {
                Iterator i = callbacks.iterator();
                while (i.hasNext()) {
                    ((ServerManagerListener)i.next()).onSelectionChanged(current);
                }
            } finally {
                endIteration(callbacks);
            }
        }

        public void notifyState(int reason) {
            List<ServerManagerListener> callbacks = (List) beginIteration();
            try {
                Iterator i = callbacks.iterator();
                while (i.hasNext()) {
                    ((ServerManagerListener)i.next()).onState(reason);
                }
            } finally {
                endIteration(callbacks);
            }
        }

        public void notifySelectionStart() {
            List<ServerManagerListener> callbacks = (List) beginIteration();
            try {
                Iterator i = callbacks.iterator();
                while (i.hasNext()) {
                    ((ServerManagerListener)i.next()).onSelectionStart();
                }
            } finally {
                endIteration(callbacks);
            }
        }

        public void notifyServersChanged() {
            List<ServerManagerListener> callbacks = (List) beginIteration();
            try {
                Iterator i = callbacks.iterator();
                while (i.hasNext()) {
                    ((ServerManagerListener)i.next()).onServersChanged();
                }
            } finally {
                endIteration(callbacks);
            }
        }

    }

    /**
     * onSelectionChanged receives null when the selection is cleared, and onFavoriteChanged
     * receives null when the favourite is cleared. onState receives one of the REASON_ codes.
     */
    public static interface ServerManagerListener {
        void onServersChanged();
        void onState(int reason);
        void onSelectionChanged(ServerSelection2 selection);
        void onFavoriteChanged(ServerSelection2 selection);
        void onSelectionStart();
    }


    private final SpeedTestDbShim serverStore;
    private final CurrentLocationManager locationProvider;
    final CallbackDispatcher callbackDispatcher;
    private final ExecutorService executor;
    /**
     * Non-null only while a selection run is active. It is set to null again on a result, a
     * failure or a cancel, and isSelectorRunning reads it.
     */
    ServerSelector2 selector;
    /**
     * Set by setServers and markServersReady and cleared on a connectivity reset. While it is
     * false, reselect and pingClosestServers do nothing.
     */
    boolean serversReady;
    /**
     * In-memory copy of the last server passed to setFavoriteServer; settings keep only its id.
     * findServerById and getAvailableServers look here before the store.
     */
    private TestServer favoriteServer;
    private TestServer explicitServer;
    /**
     * First server of the last successful selector run. It is set in every mode, even when the run
     * is not published, and set to null on a connectivity reset.
     */
    TestServer currentServer;
    /**
     * Results of the last selector run. Null when the selector type does not provide results.
     */
    private List<ServerResult> selectedServers;
    private String selectionSource;
    /**
     * Identifies the listener of the newest run. Results from older runs fail the identity check
     * and are dropped, and cancelSelector clears it so a cancelled run's late reports are dropped
     * as well.
     */
    private ServerSelector2.SelectionListener pendingCallback;
    protected final SettingsDb settings;
    protected final NativeLibraryLoader appState;
    private SelectionMode mode = SelectionMode.Engine;
    /**
     * The published selection; null means none. While it is set, requestServers answers at once
     * instead of reselecting.
     */
    private ServerSelection2 currentRequest = null;
    private boolean testInProgress = false;
    /**
     * Callbacks from requestServers that are waiting for an answer. takeCallbacks swaps this list
     * out, so each queued callback is answered once.
     */
    private List<Callback> callbacks = new ArrayList<>();
    private final ServerCallbackList listeners = new ServerCallbackList();

    public ServerManager(
        ExecutorService executor,
        NativeLibraryLoader state, 
        SettingsDb settings,
        SpeedTestDbShim serverStore,
        AppScheduler scheduler,
        CurrentLocationManager locationProvider) {
        
        this.executor = executor;
         serversReady = false;
        this.settings = settings;
        this.serverStore = serverStore;
        // notifySuccess and notifyFailure call checkThread on this dispatcher before they queue
        // callback delivery on it.
        callbackDispatcher = new CallbackDispatcher(scheduler);
        this.locationProvider = locationProvider;
        appState = state;
        // pingClosestServers returns early until the library load succeeds, so requests made
        // before that stay queued until this notice triggers a reselect.
        appState.requestLoadedNotice(new EventListener<NativeLibraryLoader>() {
            @Override
            public void onEvent(final NativeLibraryLoader state) {
                // Once the native libraries have loaded, a reselect runs only if a requestServers
                // caller is still waiting.
                if (state.isLoadSuccess()) {
                    if (hasCallbacks()) {
                        reselect();
                    }
                }
            }
        });

    }

    protected ServerSelector2 createDefaultSelector(ExecutorService executor, SpeedTestConfig config,
            List<TestServer> servers) {
        return new ServerSelector(executor, config, servers);
    }

    protected ServerSelector2 createSingleServerSelector(List<TestServer> servers) {
        return new SingleServerSelector(servers);
    }

    protected ServerSelector2 createSharedSuiteSelector(SpeedTestConfig config, List<TestServer> servers) {
        return new SharedSuiteServerSelector(config, servers);
    }

    /**
     * A single-server list always gets the single-server selector, even when shared-suite
     * selection is enabled in the config. With two or more servers, the shared-suite flag chooses
     * between the shared-suite selector and the default one.
     */
    protected ServerSelector2 createSelector(ExecutorService executor, SpeedTestConfig config,
            List<TestServer> servers) {
        if (servers.size() == 1) {
            return createSingleServerSelector(servers);
        } else if (config.getV3Config().isSharedSuiteServerSelectionEnabled()) {
            return createSharedSuiteSelector(config, servers);
        } else {
            return createDefaultSelector(executor, config, servers);
        }
    }

    /**
     * A fresh list replaces the old one before dispatch. Callbacks added while the taken list is
     * being delivered (for example a callback that calls requestServers again) go to the new list
     * and are not lost.
     */
    private List<Callback> takeCallbacks() {
         List<Callback> callbacks = this.callbacks;
         this.callbacks = new ArrayList<>();
         return callbacks;
    }

    private boolean hasCallbacks() {
        return !callbacks.isEmpty();
    }

    /**
     * The queue is taken on the calling thread, but the callbacks run later on the dispatcher.
     * Every waiting callback receives the same server list.
     */
    private void notifySuccess(final List<TestServer> servers) {
        callbackDispatcher.checkThread();
        final List<Callback> callbacks = takeCallbacks();
        callbackDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                for (Callback cb : callbacks) {
                    cb.onSuccess(servers);
                }
            }
        });
    }

    /**
     * Empties the queue the same way as notifySuccess, so every waiting caller gets this one
     * exception.
     */
    private void notifyFailure(final Exception e)
    {
        callbackDispatcher.checkThread();
        final List<Callback> callbacks = takeCallbacks();
        callbackDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                for (Callback cb : callbacks) {
                    cb.onFailure(e);
                }
            }
        });
    }

    /**
     * The fields are cleared before cancel is called. A late report from the old selector then
     * fails its pendingCallback check and is ignored.
     */
    private void cancelSelector() {
        ServerSelector2 selector = this.selector;
        this.selector = null;
        pendingCallback = null;
        if (selector != null) {
            selector.cancel();
            listeners.notifyState(REASON_CANCELED);
        }
    }

    public TestServer getCurrentServer() {
        return currentServer;
    }

    /**
     * Starts at most one selector run. If the library has not loaded, servers are not ready or a
     * test is running, the call returns and queued callbacks keep waiting for a later reselect.
     */
    private void pingClosestServers() {
        if (!appState.isLoadSuccess() || !serversReady || testInProgress) {
            return;
        }

        // A run is already active, and its result will answer the callbacks that are waiting now.
        if (isSelectorRunning()) {
            return;
        }

        // Here the location is used only for the verbose log below. If none is known, a
        // placeholder with provider "Fake" is logged instead.
        Location location = locationProvider.getCurrentLocation();
        if (null == location) {
            location = new Location("Fake");
        }

        SpeedTestEngine engine = SpeedTestEngine.getInstance();
        if (engine.isEnabled()) {
            Log.v(TAG,
                    String.format("pingClosestServers using lat=%f lon=%f",
                            location.getLatitude(),
                            location.getLongitude()));
        }

        // This list includes the explicit and favourite servers even when the store lacks them.
        List<TestServer> servers = this.getAvailableServers();
        SpeedTestConfig config = SpeedTestEngine.INSTANCE.getConfig();
        // Assigned before the listener is built, so the listener's ownSelector captures this run's
        // selector.
        selector = createSelector(executor, config, servers);

        final ServerSelector2.SelectionListener ownCallback = new ServerSelector2.SelectionListener() {
            private final ServerSelector2 ownSelector = selector;

            @Override
            public void onFailed() {
                // Ignore results from a selector that has since been replaced
                if (pendingCallback != this) {
                    return;
                }

                // Clearing the selector lets the next reselect start a new run, and all waiting
                // callbacks get onFailure.
                selector = null;
                notifyFailure(new Exception("Selector failed to find server"));
                listeners.notifyState(REASON_EXPLICIT);
            }

            @Override
            public void onSelected(List<TestServer> servers, String source) {
                // Ignore results from a selector that has since been replaced
                if (pendingCallback != this) {
                    return;
                }

                selector = null;
                // Assumes the selector reports at least one server. currentServer is set in every
                // mode, but the result is published only when no explicit server is chosen.
                currentServer = servers.get(0);
                // Results are read from the selector that produced this report, not from the
                // field, which may already point to a newer run.
                selectedServers = currentResults();
                selectionSource = source;
                listeners.notifyState(REASON_AUTO);
                // setFavoriteServer does not reselect. A favourite saved during a run therefore
                // does not stop Engine mode from publishing this auto result.
                if (mode == ServerManager.SelectionMode.UserAuto || mode == ServerManager.SelectionMode.Engine
                        || (mode == ServerManager.SelectionMode.UserExplicit && explicitServer == null)) {
                    setCurrent(servers, ServerManager.REASON_AUTO);
                }
            }

            // Returns null for selector types that provide no results, such as the single-server
            // selector.
            List<ServerResult> currentResults() {
                if (ownSelector instanceof ServerSelector) {
                    ServerSelector selector = (ServerSelector)ownSelector;
                    return selector.getResults();
                }
                if (ownSelector instanceof SharedSuiteServerSelector) {
                    SharedSuiteServerSelector selector = (SharedSuiteServerSelector)ownSelector;
                    return selector.getResults();
                }
                return null;
            }
        };

        // pendingCallback is set before setListener and start. If the selector reports during
        // start, its report then passes the identity check.
        pendingCallback = ownCallback;
        listeners.notifySelectionStart();
        selector.setListener(pendingCallback);
        selector.start();
    }

    /**
     * How the current server is chosen.
     */
    enum SelectionMode {
        /**
         * Uses the favourite stored in settings when one resolves, and pings otherwise.
         */
        Engine,
        /**
         * Always pings and ignores both the favourite and the explicit server.
         */
        UserAuto,
        /**
         * Uses explicitServer, and pings when it is null.
         */
        UserExplicit,
    }

    /**
     * Picks the current server according to the selection mode, once servers are ready.
     */
    private void reselect() {
        // Without ready, non-empty servers nothing is selected, and any queued callbacks stay
        // queued.
        if (getAvailableServers().isEmpty() || !serversReady) {
            return;
        }
        switch(mode) {
            case UserAuto:
                // Clearing first makes listeners see a null selection, and requestServers callers
                // wait for the new result instead of getting the old one.
                clearCurrent();
                pingClosestServers();
            break;
            case UserExplicit:
                if(null != explicitServer) {
                    // Cancelled so a running ping result cannot overwrite the fixed choice
                    // afterwards.
                    cancelSelector();
                    setCurrent(Arrays.asList(explicitServer), REASON_EXPLICIT);
                } else {
                    clearCurrent();
                    pingClosestServers();
                }
            break;
            case Engine:
                // Read from settings on each reselect and resolved through findServerById. An id
                // that no longer resolves leads to pinging.
                TestServer favorite = getFavoriteServer();
                if (null != favorite) {
                    cancelSelector();
                    setCurrent(Arrays.asList(favorite), REASON_EXPLICIT);
                } else {
                    clearCurrent();
                    pingClosestServers();
                }
            break;
        }
    }

    /**
     * Notifies only when something was selected, so repeated clears send a single null event.
     */
    private void clearCurrent() {
        if (null == currentRequest) {
            return;
        }
        currentRequest = null;
        listeners.notifySelectionChanged(null);
    }

    /**
     * If the new selection has the same type and an equal server list, nothing is sent and
     * notifySuccess is skipped. Example: reselecting the same favourite gives
     * Arrays.asList(favorite) equal to the stored list, so no event fires.
     */
    private void setCurrent(List<TestServer> servers, int reason) {
        
        if (null != currentRequest
            && currentRequest.getType() == reason
            && currentRequest.getServers().equals(servers)) {
            return;
        }

        currentRequest = new ServerSelection2(servers, reason);
        listeners.notifySelectionChanged(currentRequest);
        notifySuccess(servers);
    }

    public boolean isSelectorRunning() {
        return selector != null;
    }

    /**
     * Example: a stored 42 gives findServerById(42), which can still be null if no server has that
     * id. The default -1 gives null at once.
     */
    public TestServer getFavoriteServer() {
        long val = settings.getLong("FavoriteServerId", NO_FAVORITE_ID);
        if (val > NO_FAVORITE_ID) {
            return findServerById(val);
        }
        return null;
    }

    /**
     * Saves only the id, sends a REASON_EXPLICIT selection (or null) to listeners, and does not
     * reselect.
     */
    public void setFavoriteServer(TestServer server) {
        favoriteServer = server;
        settings.putLong(
                "FavoriteServerId",
                server == null ? NO_FAVORITE_ID : server.getId());
        listeners.notifyFavoriteChanged(server == null ? null : new ServerSelection2(server, REASON_EXPLICIT));
    }

    public void clearFavoriteServer() {
        setFavoriteServer(null);
    }

    /**
     * Ignored during a test. setExplicitServer has no such guard, although pingClosestServers
     * still refuses to run while a test is in progress.
     */
    public void setAutoMode() {
        if (testInProgress) {
            Log.w(TAG, "Attempting to set auto while test in progress. This will be ignored!!");
        } else  {
            mode = SelectionMode.UserAuto;
            reselect();
        }
    }

    /**
     * A null server leaves UserExplicit mode falling back to pinging.
     */
    public void setExplicitServer(TestServer server) {
        explicitServer = server;
        mode = SelectionMode.UserExplicit;
        reselect();
    }

    @Override
    public ServerSelection2 getCurrentSelection() {
        return currentRequest;
    }

    /**
     * When a selection exists, notifySuccess answers this callback and every other queued one.
     * Otherwise the callback waits while reselect tries to produce a selection.
     */
    @Override
    public void requestServers(Callback callback) {
        if (callback == null) {
            throw new NullPointerException("null callback");
        }
        this.callbacks.add(callback);
        if (currentRequest != null) {
            notifySuccess(currentRequest.getServers());
        } else {
            reselect();
        }
    }

    /**
     * Without this call, testInProgress never changes and connectivity changes never reset the
     * selection.
     */
    public void initialize(SpeedTestHandler sh, ConnectivityChangeCoordinator nm) {
        sh.addListener(this);
        nm.addListener(testStateListener);
    }

    public void addListener(ServerManagerListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(ServerManagerListener listener) {
        listeners.removeListener(listener);
    }

    /**
     * Replaces the stored list, marks servers ready and reselects. A call off the main thread only
     * logs a warning.
     */
    public void setServers(List<TestServer> servers) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w(TAG, "setServers should be called on the MAIN THREAD");
        }
        KeyedList sharedList = new KeyedList();        
        sharedList.addAll(servers);
        serverStore.setServerList(sharedList);
        serversReady = true;
        listeners.notifyServersChanged();
        reselect();
    }

    /**
     * Unlike setServers, this neither marks servers ready nor reselects. A null list is ignored.
     */
    public void appendServers(List<TestServer> servers) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w(TAG, "appendServersAtEnd should be called on the MAIN THREAD");
        }
        if (null == servers) {
            return;
        }
        serverStore.appendServers(servers);
        listeners.notifyServersChanged();
    }

    public List<ServerResult> getSelectedServers() {
        return selectedServers;
    }

    /**
     * In-memory explicit and favourite servers win over the store, so they resolve even when the
     * store lacks them.
     */
    TestServer findServerById(long id) {
        if (explicitServer != null && explicitServer.getId() == id) {
            return explicitServer;
        }
        if (favoriteServer != null && favoriteServer.getId() == id) {
            return favoriteServer;
        }
        return serverStore.getServer(id);
    }

    /**
     * Returns a new list on each call: the store's servers, then the explicit and favourite
     * servers appended if equals finds them missing. Returns null when there is no store.
     */
    public List<TestServer> getAvailableServers() {
        if (serverStore == null) {
            return null;
        }

        List<TestServer> available = new ArrayList<>(serverStore.getAllServers());

        if (explicitServer != null &&
                !available.contains(explicitServer)) {
            available.add(explicitServer);
        }

        if (favoriteServer != null &&
                !available.contains(favoriteServer)) {
            available.add(favoriteServer);
        }

        return available;
    }

    public String getSelectionSource() {
        return selectionSource;
    }

    public void resetSelectionSource() {
        selectionSource = null;
    }

    @Override
    public void onTestStarting() {

    }

    @Override
    public void onTestPrepared() {

    }

    @Override
    public void onTestUpdated() {

    }

    @Override
    public void onPhaseCount(int totalPhases) {

    }

    /**
     * Only the flag is cleared. No reselect starts here, so waiting callbacks wait for the next
     * trigger.
     */
    @Override
    public void onTestError(SpeedTestError error) {
        testInProgress = false;
    }

    @Override
    public void onTestResult(SpeedTestResult result) {

    }

    @Override
    public void onTestComplete() {
        testInProgress = false;
    }

    @Override
    public void onPhaseResult(int terminalPhase, PingResult resultCode) {

    }


    /**
     * Sets the flag without notifying listeners or reselecting.
     */
    void markServersReady() {
        serversReady = true;
    }

    @Override
    public void onPhaseEnded(int terminalPhase, PingResult resultCode) {
    }

    /**
     * Any running selector is cancelled, and the flag keeps new runs from starting until the test
     * completes or errors.
     */
    @Override
    public void onTestStarted(SpeedTestConfig config) {
        testInProgress = true;
        cancelSelector();
    }


    /**
     * Listens for connectivity changes once initialize has registered it.
     */
    ConnectivityChangeCoordinator.ConnectivityChangeListener testStateListener = 
        new ConnectivityChangeCoordinator.ConnectivityChangeListener() {

        private void resetState() {
            // After this reset, reselect stays blocked until setServers is called.
            // markServersReady sets the flag but does not reselect.
            currentServer = null;
            serversReady = false;
            if (isSelectorRunning()) {
                cancelSelector();
            }
            clearCurrent();            
        }

        @Override
        public void onConnectivityChange(ConnectivityChange event) {
            // Only changes to the underlying network or the VPN reset state; other events are
            // ignored.
            if (!event.hasUnderlyingChanged() && !event.hasVpnChanged()) {
                return;
            }
            resetState();
        }
    };
}
