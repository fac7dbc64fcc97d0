/*
 * Tracks the current ISP by combining connectivity changes, a provider name pushed from
 * configuration, and a MainMapStateMachine, and emits connection and disconnection events through
 * a PublishSubject. The anonymous MainMapHost is the machine's owner. start and stop only forward
 * to the machine, whose host callbacks add or remove this object as a connectivity listener.
 * Connectivity changes feed the machine, configuration fills mIspInfo, and state changes into or
 * out of identified become events. ispInfo hands out the cached info only while the machine is
 * settled in identified.
 */
package com.dranenor.mobile4.app.data.network;

import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.speedtest.app.net.ConnectedNetwork;
import com.dranenor.speedtest.app.net.ConnectivityChange;
import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.reporting.IspInfo;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import kotlin.Pair;

public class IspManagerImpl implements ConnectivityChangeCoordinator.ConnectivityChangeListener, IspManager {

    @VisibleForInnerAccess final ConnectivityChangeCoordinator mConnectivityChangeCoordinator;
    @VisibleForInnerAccess final PublishSubject<ChangeEvent> mPublishSubject;
    /**
     * Set only from configuration through replaceIspInfo. Cleared whenever the machine's new state
     * is not identified, or when the host is told it is unstarted.
     */
    @VisibleForInnerAccess IspInfo mIspInfo;

    @VisibleForInnerAccess final MainMapStateMachine mStateMachineContext;

    final PropertyChangeListener mStateChangeListener = new PropertyChangeListener() {
        private boolean detectConnected(PropertyChangeEvent arg) {
            return arg.getNewValue() == MainMapStateMachine.States.identified;
        }

        private boolean detectDisconnected(PropertyChangeEvent arg) {
            return arg.getOldValue() == MainMapStateMachine.States.identified;
        }

        @Override
        public void propertyChange(PropertyChangeEvent arg) {
            // Clear the ISP info first whenever the state is not IDENTIFIED
            if (arg.getNewValue() != MainMapStateMachine.States.identified) {
                mIspInfo = null;
            }

            // Clearing runs before these checks, so entering identified keeps the cached info and
            // publishes only if configuration already supplied it. Leaving identified always
            // publishes a disconnection, even when no connection was published.
            if (detectConnected(arg)) {
                if (mIspInfo != null) {
                    publishEvent(true);
                }
            } else if (detectDisconnected(arg)){
                publishEvent(false);
            }
        }
    };

    final MainMapHost mStateMachine = new MainMapHost() {
        @Override
        public void notifyOwner() {
            mConnectivityChangeCoordinator.addListener(IspManagerImpl.this);
        }

        @Override
        public void showUnstarted() {
            // Clearing the info makes hasCachedProvider return false after a stop.
            mConnectivityChangeCoordinator.removeListener(IspManagerImpl.this);
            mIspInfo = null;
        }

        @Override
        public boolean hasCachedProvider() {
            return mIspInfo != null;
        }
    };

    public IspManagerImpl(
            ConnectivityChangeCoordinator connectivityChangeCoordinator,
            ConfigurationHandler configurationHandler
    ) {
        // The public path builds its own machine, passing null to its constructor.
        this(connectivityChangeCoordinator,
                configurationHandler,
                new MainMapStateMachine(null));
    }

    // Allows the state machine context to be supplied by the caller
    IspManagerImpl(
            ConnectivityChangeCoordinator connectivityChangeCoordinator,
            ConfigurationHandler configurationHandler,
            MainMapStateMachine stateMachineContext
    ) {
        mPublishSubject = PublishSubject.create();
        mConnectivityChangeCoordinator = connectivityChangeCoordinator;
        configurationHandler.addProviderNameListener(this::setServerProviderName);
        mStateMachineContext = stateMachineContext;
        mStateMachineContext.setOwner(mStateMachine);
        // Every later state change of the machine reaches mStateChangeListener, which clears
        // mIspInfo and publishes events.
        mStateMachineContext.addStateChangeListener(mStateChangeListener);
    }

    @Override
    public String getIspName() {
        // Goes through ispInfo, so outside a settled identified state this is the name of
        // IspInfo.empty().
        return ispInfo().getIspName();
    }

    @Override
    public IspInfo ispInfo() {
        // Outside a settled IDENTIFIED state, or when no info is stored, callers get
        // IspInfo.empty() instead of null.
        if (!mStateMachineContext.isInTransition() &&
                MainMapStateMachine.States.identified == mStateMachineContext.getState()) {
            return mIspInfo == null ? IspInfo.empty() : mIspInfo;
        } else {
            return IspInfo.empty();
        }
    }

    @Override
    public void onConnectivityChange(ConnectivityChange connectivityChange) {
        // Other connectivity changes are ignored; when only the VPN changed, the machine still
        // receives the underlying network.
        if (connectivityChange.underlyingNetworkChanged() ||
                connectivityChange.vpnNetworkChanged()) {
            mStateMachineContext.onChanged(connectivityChange.underlyingNetwork());
        }
    }

    @Override
    public Observable<ChangeEvent> getStateChangeObservable() {
        return mPublishSubject;
    }

    @Override
    public void start() {
        mStateMachineContext.initialize();
    }

    @Override
    public void stop() {
        mStateMachineContext.stop();
    }

    @VisibleForInnerAccess
    void publishEvent(boolean connected) {
        if (!connected) {
            mPublishSubject.onNext(ChangeEvent.forDisconnection());
        } else {
            // The connection event takes its name from getIspName, so it depends on the machine
            // state at the moment of publishing. Its technology comes from the coordinator's
            // current network.
            ConnectedNetwork currentNetwork = mConnectivityChangeCoordinator.getCurrentNetwork();
            ChangeEvent changeEvent = ChangeEvent.forConnection(
                    getIspName(),
                    NetworkTechnology.fromNetwork(currentNetwork));
            mPublishSubject.onNext(changeEvent);
        }
    }

    void replaceIspInfo(IspInfo ispInfo) {
        mIspInfo = ispInfo;
    }

    public void setServerProviderName(Pair<String, Integer> nameId) {
        // A null id in the pair becomes -1; for example, a name paired with null is stored as
        // IspInfo.create(name, -1).
        int id = -1;
        if (nameId.getSecond() != null) {
            id = nameId.getSecond();
        }
        replaceIspInfo(IspInfo.create(nameId.getFirst(), id));
        // The info is cached before the machine hears the name. If that call moves the machine
        // into identified right away, the state listener already finds mIspInfo set and publishes
        // a connection.
        mStateMachineContext.setProviderFromConfig(nameId.getFirst());
    }
}
