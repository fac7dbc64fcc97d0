/*
 * Checks how CellStateTracker pairs SIM operators from service-state updates. The first update
 * records one operator, and the first update with a different operator pairs with it. After that,
 * resolveOperator returns each paired operator's partner. A third operator joins no pair, and
 * repeated updates from the same operator pair nothing.
 */
package com.dranenor.speedtest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.telephony.ServiceState;

import com.dranenor.speedtestengine.SpeedTestSimOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The other SIM's operator: the first operator change seen shortly after the first one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CellStateTrackerTest {

    /**
     * Builds a state carrying only the operator names and numeric code that the tracker compares.
     */
    private static ServiceState operator(String name, String numeric) {
        ServiceState state = new ServiceState();
        state.setOperatorName(name, name, numeric);
        return state;
    }

    @Test
    public void anOperatorChangeMapsEachSimToTheOther() {
        // The tracker is built with a null argument; only its service-state callback is used.
        CellStateTracker tracker = new CellStateTracker(null);

        tracker.onServiceStateChanged(operator("First", "31026"));
        // One operator alone is not a change.
        assertFalse(tracker.isStateChanged());
        tracker.onServiceStateChanged(operator("Second", "31041"));
        // Third comes after the pair is set and does not replace Second.
        tracker.onServiceStateChanged(operator("Third", "31000"));

        assertTrue(tracker.isStateChanged());
        SpeedTestSimOperator first = SpeedTestSimOperator.fromServiceState(operator("First", "31026"));
        SpeedTestSimOperator second = SpeedTestSimOperator.fromServiceState(operator("Second", "31041"));
        // First resolves to Second's code, and the next line checks the reverse.
        assertEquals("31041", tracker.resolveOperator(first).getCode());
        assertEquals("31026", tracker.resolveOperator(second).getCode());
        // Third has no partner, so it resolves to null.
        assertNull(tracker.resolveOperator(SpeedTestSimOperator.fromServiceState(operator("Third", "31000"))));
    }

    @Test
    public void withoutAChangeNoOperatorResolves() {
        CellStateTracker tracker = new CellStateTracker(null);

        tracker.onServiceStateChanged(operator("First", "31026"));
        tracker.onServiceStateChanged(operator("First", "31026"));

        // The same operator twice is not a change, so nothing resolves.
        assertFalse(tracker.isStateChanged());
        assertNull(tracker.resolveOperator(SpeedTestSimOperator.fromServiceState(operator("First", "31026"))));
    }
}
