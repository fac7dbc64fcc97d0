package com.dranenor.mobile4.app.data.network;

import androidx.annotation.Nullable;

import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.speedtestengine.reporting.IspInfo;

import io.reactivex.Observable;

/**
 * Follows the provider (ISP) of the current network: its name and info, and a stream of provider
 * connections and disconnections while started.
 */
public interface IspManager {

    String getIspName();

    IspInfo ispInfo();

    Observable<ChangeEvent> getStateChangeObservable();

    void start();

    void stop();

    /**
     * A connection names the provider and the network in use; a disconnection carries neither.
     */
    final class ChangeEvent {
        private final boolean connection;
        @Nullable private final String newIspName;
        @Nullable private final NetworkTechnology networkInfo;

        private ChangeEvent(boolean connection, @Nullable String newIspName, @Nullable NetworkTechnology networkInfo) {
            this.connection = connection;
            this.newIspName = newIspName;
            this.networkInfo = networkInfo;
        }

        public static ChangeEvent forConnection(@Nullable String newIspName, @Nullable NetworkTechnology networkInfo) {
            return new ChangeEvent(true, newIspName, networkInfo);
        }

        public static ChangeEvent forDisconnection() {
            return new ChangeEvent(false, null, null);
        }

        public boolean isConnection() {
            return connection;
        }

        public boolean isDisconnection() {
            return !connection;
        }

        @Nullable
        public String getNewIspName() {
            return newIspName;
        }

        @Nullable
        public NetworkTechnology getNetworkInfo() {
            return networkInfo;
        }
    }
}
