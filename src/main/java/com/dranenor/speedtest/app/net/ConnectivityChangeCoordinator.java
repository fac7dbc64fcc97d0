/*
 * Adapts a ConnectivityMonitor's connection-state stream to an older listener-based interface.
 * initialize subscribes to that stream and pairs each state with the one before it. It turns each
 * pair into a ConnectivityChange holding the new network and VPN first and the old ones second.
 * That change goes to every listener registered in a ConnectivityListeners instance, so listeners
 * hear changes only after initialize has run. The current network and VPN getters read the
 * monitor's stream directly and don't depend on initialize.
 */
package com.dranenor.speedtest.app.net;

import androidx.core.util.Pair;

import com.dranenor.framework.ListenersBase;
import com.dranenor.framework.rx.RxJavaKtxKt;

import java.util.List;

@Deprecated
public interface ConnectivityChangeCoordinator {

    /**
     * Construct for temporary backwards compatibility. Eventually this should be
     * deleted.
     * 
     * @param monitor being wrapped
     * @return backwards compatible wrapper
     */
    static ConnectivityChangeCoordinator of(ConnectivityMonitor monitor) {
        return new ConnectivityMonitorAdapter(monitor);
    }

    public interface ConnectivityChangeListener {
        public void onConnectivityChange(ConnectivityChange connectivityChange);
    }

    void initialize();

    void addListener(ConnectivityChangeListener listener);

    void removeListener(ConnectivityChangeListener listener);

    ConnectedNetwork getCurrentNetwork();

    ConnectedNetwork getCurrentVpnNetwork();

    class ConnectivityMonitorAdapter implements ConnectivityChangeCoordinator {

        private final ConnectivityListeners mListeners = new ConnectivityListeners();
        private final ConnectivityMonitor mMonitor;

        public ConnectivityMonitorAdapter(ConnectivityMonitor monitor) {
            mMonitor = monitor;
        }

        @Override
        public void initialize() {
            // The scan seed is (null, disconnected) and scan emits its seed first, so skip(1)
            // drops that pair and the null is never dereferenced. For states A then B, scan yields
            // (null, disconnected), (disconnected, A), (A, B). After the skip, the first change
            // reports A against a disconnected previous state, and the next reports B against A.
            mMonitor.getConnectionState()
                    // Emit consecutive pairs of states
                    // (a,b), (b,c), (c,d)
                    .scan(Pair.<ConnectionState, ConnectionState>create(null, ConnectionState.Companion.disconnected()),
                            (pair, next) -> Pair.create(pair.second, next))
                    .skip(1)
                    .map(pair ->
                            ConnectivityChange.create(
                                pair.second.getNetwork(),
                                pair.second.getVpn(),
                                pair.first.getNetwork(),
                                pair.first.getVpn()
                            )
                    )
                    .subscribe(mListeners::notifyChange);
        }

        @Override
        public void addListener(ConnectivityChangeListener listener) {
            mListeners.addListener(listener);
        }

        @Override
        public void removeListener(ConnectivityChangeListener listener) {
            mListeners.removeListener(listener);
        }

        @Override
        public ConnectedNetwork getCurrentNetwork() {
            return getCurrentNetwork(mMonitor);
        }

        public static ConnectedNetwork getCurrentNetwork(ConnectivityMonitor monitor) {
            return RxJavaKtxKt.currentSync(monitor.getConnectionState()).getNetwork();
        }

        @Override
        public ConnectedNetwork getCurrentVpnNetwork() {
            return getCurrentVpnNetwork(mMonitor);
        }

        public static ConnectedNetwork getCurrentVpnNetwork(ConnectivityMonitor monitor) {
            return RxJavaKtxKt.currentSync(monitor.getConnectionState()).getVpn();
        }
    }

    class ConnectivityListeners extends ListenersBase.ListListeners<ConnectivityChangeListener>
    {
        public ConnectivityListeners() {
            super(true);
        }

        public void notifyChange(ConnectivityChange change) {
            // The list comes from prepareNotifyListeners and must be handed back through
            // endNotifyListeners. The finally block keeps that pairing even when a listener
            // throws, and the loop walks the returned list by index.
            List<ConnectivityChangeListener> listeners = prepareNotifyListeners();
            try {
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onConnectivityChange(change);
                }
            } finally {
                endNotifyListeners(listeners);
            }
        }
    }
}
