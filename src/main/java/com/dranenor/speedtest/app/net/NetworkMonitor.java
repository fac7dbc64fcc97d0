/*
 * Offers the older listener-based view of connectivity on top of a ConnectivityMonitor's
 * observable state. The getters read the monitor's first available ConnectionState synchronously.
 * initialize turns the stream of states into NetworkChangeEvents by pairing each state with the
 * one before it. It then hands every event to the registered listeners.
 */
package com.dranenor.speedtest.app.net;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dranenor.framework.ListenerCollection;
import com.dranenor.framework.rx.BlockingExtensions;

import java.util.List;

@Deprecated
public
interface NetworkMonitor {

    @NonNull
    static
    NetworkMonitor create(@NonNull ConnectivityMonitor connectivityMonitor) {
        return new NetworkMonitorImpl(connectivityMonitor);
    }

    @AnyThread
    @Nullable
    NetworkState getPrimaryNetwork();

    @AnyThread
    @Nullable
    NetworkState getSecondaryNetwork();

    void addListener(@NonNull NetworkChangeListener listener);

    void removeListener(@NonNull NetworkChangeListener listener);

    void initialize();

    interface NetworkChangeListener {
        void onNetworkChanged(@NonNull NetworkChangeEvent change);
    }

    class NetworkMonitorImpl implements NetworkMonitor {

        private final ListenerRegistry listeners = new ListenerRegistry();
        private final ConnectivityMonitor source;

        public
        NetworkMonitorImpl(@NonNull ConnectivityMonitor connectivityMonitor) {
            source = connectivityMonitor;
        }

        /**
         * Also called by VpnNetworkMonitor on itself; returns the network slot of the
         * ConnectionState that blockingFirstValue yields.
         */
        @Nullable
        public static
        NetworkState primaryNetworkOf(@NonNull ConnectivityMonitor connectivityMonitor) {
            return BlockingExtensions.blockingFirstValue(connectivityMonitor.getConnectionState()).getNetwork();
        }

        /**
         * Same read, returning the VPN slot.
         */
        @Nullable
        public static
        NetworkState secondaryNetworkOf(@NonNull ConnectivityMonitor connectivityMonitor) {
            return BlockingExtensions.blockingFirstValue(connectivityMonitor.getConnectionState()).getVpn();
        }

        @Override
        public
        void addListener(@NonNull NetworkChangeListener listener) {
            listeners.addListener(listener);
        }

        @Nullable
        @Override
        public
        NetworkState getPrimaryNetwork() {
            return primaryNetworkOf(source);
        }

        @Nullable
        @Override
        public
        NetworkState getSecondaryNetwork() {
            return secondaryNetworkOf(source);
        }

        @Override
        public
        void removeListener(@NonNull NetworkChangeListener listener) {
            listeners.removeListener(listener);
        }

        /**
         * scan emits its seed pair before any state, and skip(1) drops it. The first state s1
         * therefore yields (empty, s1), an event whose previous slots come from an empty state
         * rather than null, and s2 then yields (s1, s2). Each call adds another subscription, so
         * calling this twice delivers every event twice.
         */
        @Override
        public
        void initialize() {
            // Pairs each state with the one before it: first is the previous state, second the current one.
            source.getConnectionState()
                .scan(Pair.<ConnectionState, ConnectionState>create(null, ConnectionState.Companion.empty()), (past, present) -> Pair.create(past.second, present))
                .skip(1)
                .map(pairs -> NetworkChangeEvent.create(pairs.second.getNetwork(), pairs.second.getVpn(), pairs.first.getNetwork(), pairs.first.getVpn()))
                .subscribe(listeners::notifyListeners);
        }
    }

    class ListenerRegistry extends ListenerCollection.ListOfListeners<NetworkChangeListener> {

        public ListenerRegistry() {
            super(true);
        }

        /**
         * endIteration runs in finally, so the iteration begun here is ended even when a listener
         * throws, and the exception still propagates.
         */
        public
        void notifyListeners(@NonNull NetworkChangeEvent change) {
            List<NetworkChangeListener> listeners = beginIteration();
            try {
                for (int i = 0; i < listeners.size(); ++i) {
                    final NetworkChangeListener listener = listeners.get(i);
                    listener.onNetworkChanged(change);
                }
            } finally {
                endIteration(listeners);
            }
        }
    }
}
