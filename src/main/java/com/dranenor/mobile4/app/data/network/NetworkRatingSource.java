/*
 * Tracks whether the current network has an identified internet provider and publishes connected
 * or disconnected states to subscribers of observe. Provider names arrive through the
 * ConfigurationHandler listener and are cached in reporting. MainMapStateMachine decides the
 * identified state and calls back into callbacks to attach or detach the NetworkMonitor listener.
 * onNetworkChanged feeds network changes to the state machine, and connectionListener turns its
 * state changes into emissions.
 */
package com.dranenor.mobile4.app.data.network;

import com.dranenor.framework.Stable;
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.speedtest.app.net.NetworkChangeEvent;
import com.dranenor.speedtest.app.net.NetworkMonitor;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.reporting.IspInfo;

import io.reactivex.Observable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import kotlin.Pair;

public class NetworkRatingSource
        implements NetworkMonitor.NetworkChangeListener, RatingSource {

    @Stable
    final NetworkMonitor service;

    @Stable
    final MainMapStateMachine state;

    @Stable
    IspInfo reporting;

    /**
     * A PublishSubject replays nothing, so a subscriber sees only the states emitted after it
     * subscribes.
     */
    @Stable
    final io.reactivex.subjects.PublishSubject<NetworkState> statusSubject = io.reactivex.subjects.PublishSubject.create();

    final PropertyChangeListener connectionListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // Any state other than identified drops the cached provider, so reaching identified
            // again emits nothing until onSessionUpdated supplies a name.
            if (event.getNewValue() != MainMapStateMachine.States.identified) {
                reporting = null;
            }

            // Entering identified emits connected only when a provider is cached, and leaving it
            // emits disconnected; for example, moving from identified to another state clears
            // reporting and emits disconnected.
            if (isNewIdentified(event)) {
                if (reporting != null) {
                    NetworkRatingSource.this.notifyNetwork(true);
                }
            } else if (wasIdentified(event)) {
                NetworkRatingSource.this.notifyNetwork(false);
            }
        }

        private boolean wasIdentified(PropertyChangeEvent event) {
            return event.getOldValue() == MainMapStateMachine.States.identified;
        }

        private boolean isNewIdentified(PropertyChangeEvent event) {
            return event.getNewValue() == MainMapStateMachine.States.identified;
        }

    };

    final MainMapHost callbacks = new MainMapHost() {
        @Override
        public void showUnstarted() {
            service.removeListener(NetworkRatingSource.this);
        }

        @Override
        public void notifyOwner() {
            service.addListener(NetworkRatingSource.this);
            reporting = null;
        }

        @Override
        public boolean hasCachedProvider() {
            return reporting != null;
        }
    };

    public NetworkRatingSource(NetworkMonitor network,
            ConfigurationHandler config) {
        this(network, config, new MainMapStateMachine(null));
    }

    NetworkRatingSource(NetworkMonitor network,
            ConfigurationHandler config,
            MainMapStateMachine state) {
        this.service = network;
        config.addProviderNameListener(this::onSessionUpdated);
        this.state = state;
        state.setOwner(callbacks);
        state.addStateChangeListener(connectionListener);
    }

    @Override
    public Observable<NetworkState> observe() {
        return statusSubject;
    }

    @Override
    public String getName() {
        return provide().getIspName();
    }

    @Override
    public IspInfo provide() {
        // Unless the machine is settled in identified, the result is empty even when a provider is
        // cached.
        if (!state.isInTransition()
                && MainMapStateMachine.States.identified == state.getState()) {
            return reporting != null ? reporting : IspInfo.empty();
        } else {
            return IspInfo.empty();
        }
    }

    @Stable
    void notifyNetwork(boolean connected) {
        // The connected name comes from getName, which goes through provide, so it is empty unless
        // the machine is identified and not in transition at this moment.
        if (!connected) {
            statusSubject.onNext(NetworkState.disconnected());
        } else {
            com.dranenor.speedtest.app.net.NetworkState network = service.getPrimaryNetwork();
            NetworkTechnology status = NetworkTechnology.fromNetwork(network);
            NetworkState next = NetworkState.connected(getName(), status);
            statusSubject.onNext(next);
        }
    }

    void setReporting(IspInfo reporting) {
        this.reporting = reporting;
    }

    public void onSessionUpdated(Pair<String, Integer> session) {
        // A missing second value becomes -1.
        int source = session.getSecond() != null ? session.getSecond() : -1;
        // reporting is set before the state machine hears the name, so a state change caused by
        // that call already finds the cached provider.
        setReporting(IspInfo.create(session.getFirst(), source));
        state.setProviderFromConfig(session.getFirst());
    }


    @Override
    public void start() {
        state.initialize();
    }

    @Override
    public void stop() {
        state.stop();
    }

    @Override
    public void onNetworkChanged(NetworkChangeEvent changeObj) {
        // Only changes to the underlying network or the VPN reach the state machine.
        if (!changeObj.hasUnderlyingChanged() && !changeObj.hasVpnChanged()) {
            return;
        }
        state.onChanged(changeObj.getUnderlying());
    }
}
