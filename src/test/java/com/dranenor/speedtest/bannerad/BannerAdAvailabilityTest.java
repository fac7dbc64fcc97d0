package com.dranenor.speedtest.bannerad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranenor.error.ErrorType;
import com.dranenor.error.SpeedTestError;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner's availability as the app graph builds it around the SpeedTestHandler: start() joins
 * the handler's listeners; a test starting with its config makes banners available, preparing the
 * engine or an error makes them unavailable, and each mark tells the listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAdAvailabilityTest {

    @Test
    public void followsTheEngineOnceStarted() {
        SpeedTestHandler handler = new SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null);
        BannerAdAvailability availability = new BannerAdAvailability(handler);
        List<Boolean> told = new ArrayList<>();
        availability.addListener(loader -> told.add(loader.isAvailable()));

        assertFalse(availability.isAvailable());
        assertFalse(handler.hasListener(availability.getListener()));
        availability.start();
        assertTrue(handler.hasListener(availability.getListener()));

        availability.getListener().onTestStarted(SpeedTestConfig.createDefault());
        assertTrue(availability.isAvailable());
        availability.getListener().onTestComplete();
        assertTrue(availability.isAvailable());
        availability.getListener().onTestStarting();
        assertFalse(availability.isAvailable());
        availability.getListener().onTestStarted(SpeedTestConfig.createDefault());
        availability.getListener().onTestError(SpeedTestError.NONE.toBuilder().setType(ErrorType.TEST_CANCELLED).build());
        assertFalse(availability.isAvailable());

        assertEquals(List.of(true, false, true, false), told);
    }
}
