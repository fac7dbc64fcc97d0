/*
 * Follows the operator reported by telephony service state updates and latches the first
 * operator-code change, so that an operator seen later can be mapped to the other one. initialize
 * subscribes to the monitor, and onServiceStateChanged turns each update into a
 * SpeedTestSimOperator, keeping the first one as the initial state. All shared state is read and
 * written under the instance lock. The getters hand out duplicates rather than the stored objects.
 */
package com.dranenor.speedtest.utils;

import android.os.SystemClock;
import android.telephony.ServiceState;

import com.dranenor.framework.Stable;
import com.dranenor.framework.rx.LoggingMaybeObserver;
import com.dranenor.speedtestengine.SpeedTestSimOperator;
import com.dranenor.speedtestengine.SimOperatorResolver;
import com.dranenor.telephony.ServiceStateData;
import com.dranenor.telephony.ServiceStateMonitor;

import java.util.Map;

/**
 * Tracks the operator reported by service state updates and records the first operator
 * change that arrives within five minutes of the previous update.
 */
public class CellStateTracker implements SimOperatorResolver {

    /**
     * This is 300000 ms, and a change only counts if it arrives less than this long after the
     * previous update.
     */
    private static final long STALE_INTERVAL_MS = 1000 * 60 * 5;

    private final ServiceStateMonitor telephony;

    private long lastUpdateMillis;
    private SpeedTestSimOperator lastState = null;
    private SpeedTestSimOperator initialState = null;
    private SpeedTestSimOperator changedState = null;

    private boolean stateChanged = false;

    public CellStateTracker(ServiceStateMonitor telephony) {
        this.telephony = telephony;
        synchronized (this) {
            this.lastUpdateMillis = elapsedMillis();
        }
    }

    private long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Measured from the previous update: if the last update was at 100000 ms, an update at 350000
     * ms is recent (below 400000) and one at 450000 ms is not.
     */
    private synchronized boolean isRecent() {
        long fiveMinutesAgo = (lastUpdateMillis + STALE_INTERVAL_MS);
        return elapsedMillis() < fiveMinutesAgo;
    }

    @Override
    public synchronized SpeedTestSimOperator getChangedState() {
        return (changedState == null) ? null : changedState.duplicate();
    }

    @Override
    public synchronized SpeedTestSimOperator resolveOperator(SpeedTestSimOperator state) {
        if (state == null) {
            return null;
        }
        if (!isStateChanged()) {
            return null;
        }
        // Given one recorded operator, this returns the other; the initial state is tested first,
        // and an operator matching neither gives null.
        if (state.isSameOperatorCode(getInitialState())) {
            return getChangedState();
        }
        if (state.isSameOperatorCode(getChangedState())) {
            return getInitialState();
        }
        return null;
    }

    @Override
    public synchronized boolean isStateChanged() {
        return stateChanged;
    }

    @Override
    public synchronized SpeedTestSimOperator getInitialState() {
        return (initialState == null) ? null : initialState.duplicate();
    }

    @Stable
    protected synchronized void onServiceStateChanged(ServiceState serviceState) {
        if (serviceState == null) {
            // Ignore a null ServiceState
            return;
        }
        SpeedTestSimOperator newState = SpeedTestSimOperator.fromServiceState(serviceState);

        if (lastState == null) {
            initialState = newState;
            lastState = newState;
            lastUpdateMillis = elapsedMillis();
            return;
        }

        // A late change is not recorded, yet lastState and the clock still move on below, and once
        // stateChanged is true no later change is recorded at all.
        if (!stateChanged &&
            !lastState.isSameOperatorCode(newState) &&
            isRecent()) {
            changedState = newState;
            stateChanged = true;
        }

        lastState = newState;
        lastUpdateMillis = elapsedMillis();
    }

    @Override
    public void initialize() {
        telephony.getServiceStateUpdates().subscribeWith(new LoggingMaybeObserver<Map<Integer, ServiceStateData>>() {
            @Override
            public void onNext(Map<Integer, ServiceStateData> states) {
                // All map values feed the same tracker in iteration order, so the entries of one
                // map are also compared with each other.
                for (ServiceStateData data : states.values()) {
                    onServiceStateChanged(data.getServiceState());
                }
            }
        });
    }
}
