/*
 * Tests that AppConfigurationHandler keeps and forwards config sections only when they come with
 * the request id set through setRequestIdToHonor. Each test builds the handler around DIRECT, so
 * listener calls happen inside the callback that triggers them. It registers listeners and sets
 * the honoured id before any callback arrives. It then feeds callbacks with matching and
 * non-matching ids and checks both the stored values and what each listener heard.
 */
package com.dranenor.speedtestengine.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dranenor.framework.IHandler;
import com.dranenor.speedtest.app.AppConfigurationHandler;
import com.dranenor.speedtestengine.CarrierIdentity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The config sections reach the app only from the request the handler honours. */
public class ConfigurationHandlerTest {

    /** Runs posted work at once, as the main-thread handler does once it is reached. */
    private static final IHandler DIRECT = new IHandler() {
        @Override
        public void post(Runnable r) {
            r.run();
        }

        @Override
        public boolean postDelayed(Runnable r, long delayMillis) {
            // The work runs at once whatever the delay and counts as posted, so delayed steps of
            // the handler also finish before the triggering call returns.
            r.run();
            return true;
        }

        // Nothing is ever left queued, so there is nothing to remove.
        @Override
        public void removeCallbacks(Runnable r) {
        }
    };

    @Test
    public void keepsTheSectionsOfTheHonouredRequestAndTellsTheirListeners() {
        ConfigurationHandler handler = new AppConfigurationHandler(DIRECT);
        List<ConfigurationHandler> told = new ArrayList<>();
        handler.addAdConfigurationListener(told::add);
        List<String> ispNames = new ArrayList<>();
        handler.addIspNameListener(ispNames::add);
        // Id 7 is the request whose answers count, and it is set before any callback is delivered.
        handler.setRequestIdToHonor(7);

        AdConfig stale = new AdConfig();
        // Id 6 is not the honoured id, so this ad config and the ISP name below are dropped:
        // nothing is stored and no listener is called.
        handler.onConfiguration(stale, 6);
        handler.onISPNameConfiguration("Old ISP", 6);
        assertNull(handler.getAdConfig());
        assertEquals(0, told.size());
        assertEquals(0, ispNames.size());

        AdConfig current = new AdConfig();
        CarrierIdentity carrier = new CarrierIdentity("310", "260", "12", "Carrier");
        handler.onConfiguration(current, 7);
        handler.onConfiguration(Collections.singletonList(carrier), 7);
        handler.onISPNameConfiguration("New ISP", 7);

        assertSame(current, handler.getAdConfig());
        // The ad listener is handed the handler itself, exactly once; the carrier list and ISP
        // name callbacks add nothing to this list.
        assertEquals(Collections.singletonList(handler), told);
        assertEquals(Collections.singletonList(carrier), handler.getUserCarriers());
        assertEquals(Collections.singletonList("New ISP"), ispNames);
    }

    @Test
    public void aDeviceValidationWithoutIdIsNotPassedOn() {
        ConfigurationHandler handler = new AppConfigurationHandler(DIRECT);
        List<String> ids = new ArrayList<>();
        handler.addValidateDeviceListener(ids::add);
        handler.setRequestIdToHonor(1);

        // Both callbacks carry the honoured id, yet the one without a device id is dropped, so
        // only abc reaches the listener.
        handler.onValidateDevice(null, 1);
        handler.onValidateDevice("abc", 1);

        assertEquals(Collections.singletonList("abc"), ids);
    }
}
