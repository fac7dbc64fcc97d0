/*
 * Checks that DeviceType, built from the application's Resources, tells phone from tablet by the
 * screen configuration Robolectric applies. The default configuration gives a phone, and the
 * sw600dp qualifier (a smallest width of 600dp) gives a tablet. In both cases the name string
 * matches the flag.
 */
package com.dranenor.mobile4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device kind the reports name, from the screen-size resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceTypeTest {

    @Test
    public void phoneScreen() {
        DeviceType type = new DeviceType(ApplicationProvider.getApplicationContext().getResources());
        assertFalse(type.isTablet());
        assertEquals("phone", type.getName());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletScreen() {
        DeviceType type = new DeviceType(ApplicationProvider.getApplicationContext().getResources());
        assertTrue(type.isTablet());
        assertEquals("tablet", type.getName());
    }
}
