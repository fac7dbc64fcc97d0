/*
 * Contract for a source of internet-provider info that streams NetworkState values, with start and
 * stop around that stream. NetworkState is built only through its factories, and both create an
 * IspChangeEvent.
 */
package com.dranenor.mobile4.app.data.network;

import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.speedtestengine.reporting.IspInfo;

import io.reactivex.Observable;

public interface RatingSource extends IspInfo.Provider {

    abstract class NetworkState {

        public static NetworkState connected(String name, NetworkTechnology status) {
            return create(name, status, true);
        }

        public static NetworkState disconnected() {
            // A disconnected state has an empty name and UNKNOWN_TECHNOLOGY, so the name alone
            // can't tell it apart from a connected state whose name is empty; isDisconnected can.
            return create("", NetworkTechnology.UNKNOWN_TECHNOLOGY, false);
        }

        private static NetworkState create(String name,
                NetworkTechnology network,
                boolean connected) {
            return new IspChangeEvent(name, network, connected);
        }

        public boolean isDisconnected() {
            return !isConnected();
        }

        public abstract boolean isConnected();

        public abstract String getName();

        public abstract NetworkTechnology getNetwork();
    }

    String getName();

    void start();

    void stop();

    Observable<NetworkState> observe();
}
