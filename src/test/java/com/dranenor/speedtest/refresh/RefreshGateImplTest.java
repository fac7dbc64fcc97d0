package com.dranenor.speedtest.refresh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranenor.speedtest.utils.Clock;

import org.junit.Test;

/** The speed-test tab's live ping is redrawn once, then not again until the default interval has passed. */
public class RefreshGateImplTest {

    private long now = 5_000L;

    @Test
    public void refreshIsDueAgainOnlyAfterTheDefaultInterval() {
        Clock clock = new Clock() {
            @Override
            public long now() {
                return now;
            }
        };
        RefreshGateImpl gate = new RefreshGateImpl(clock, RefreshPolicy.DEFAULT.policy);

        assertTrue(gate.refreshIfNeeded());
        now += 999;
        assertFalse(gate.refreshIfNeeded());
        now += 1;
        assertTrue(gate.refreshIfNeeded());
    }
}
