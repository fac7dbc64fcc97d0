/*
 * Tests the keyguard report three ways: KeyguardManagerReportFactory, which combines
 * KeyguardManager state with the lock and unlock times held by
 * DeviceLockedStatusBroadcastReceiver; the older KeyguardStateReportProvider built on
 * DeviceSettings; and the builder's refusal of an incomplete report. In the first test the order
 * of steps matters. The shadow's lock flags are set before each broadcast, and the receiver's
 * timestamp is read right after that broadcast, because the next report's lock or unlock time must
 * equal it. Both times are 0 before any broadcast.
 */
package com.dranenor.speedtestengine.reporting.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtestengine.DeviceLockedStatusBroadcastReceiver;
import com.dranenor.speedtestengine.DeviceSettings;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The keyguard part of a report, with the lock and unlock times the broadcasts show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyguardManagerReportTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final KeyguardManager keyguardManager =
            (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);

    @Test
    public void reportsTheLockStateAndKeepsTheLastLockAndUnlockTimes() throws Exception {
        DeviceLockedStatusBroadcastReceiver receiver = new DeviceLockedStatusBroadcastReceiver(keyguardManager);
        // The receiver is registered on the application, but the test then delivers intents by
        // calling onReceive directly.
        receiver.registerReceiver(app);
        KeyguardManagerReportFactory factory = new KeyguardManagerReportFactory(keyguardManager, receiver);

        KeyguardManagerReportBase before = factory.create();
        assertEquals(0L, before.getLastLockTime());
        assertEquals(0L, before.getLastUnlockTime());

        shadowOf(keyguardManager).setIsDeviceLocked(true);
        shadowOf(keyguardManager).setKeyguardLocked(true);
        // After SCREEN_OFF, the receiver's timestamp becomes the report's last lock time, and the
        // unlock time stays 0.
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        KeyguardManagerReportBase locked = factory.create();
        assertTrue(locked.isDeviceLocked());
        assertTrue(locked.isKeyguardLocked());
        assertEquals(receiver.getDeviceLockedStatusTimestamp().longValue(), locked.getLastLockTime());
        assertEquals(0L, locked.getLastUnlockTime());

        shadowOf(keyguardManager).setIsDeviceLocked(false);
        shadowOf(keyguardManager).setKeyguardLocked(false);
        // USER_PRESENT sets the unlock time to the receiver's new timestamp and keeps the earlier
        // lock time unchanged.
        receiver.onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        KeyguardManagerReportBase unlocked = factory.create();
        assertFalse(unlocked.isDeviceLocked());
        assertEquals(locked.getLastLockTime(), unlocked.getLastLockTime());
        assertNotNull(receiver.getDeviceLockedStatusTimestamp());
        assertEquals(receiver.getDeviceLockedStatusTimestamp().longValue(), unlocked.getLastUnlockTime());

        // The adapter writes the source class under "class" and the keyguard flag as
        // "isKeyguardLocked", and reading the text back gives an equal report.
        String json = KeyguardManagerReportBase.typeAdapter(new Gson()).toJson(unlocked);
        JSONObject object = new JSONObject(json);
        assertEquals("android.app.KeyguardManager", object.getString("class"));
        assertFalse(object.getBoolean("isKeyguardLocked"));
        assertEquals(unlocked, KeyguardManagerReportBase.typeAdapter(new Gson()).fromJson(json));
    }

    @Test
    public void theOlderProviderReportsTheSecureFlagsWithNoLockTimesSeen() throws Exception {
        shadowOf(keyguardManager).setIsKeyguardSecure(true);
        shadowOf(keyguardManager).setIsDeviceSecure(true);
        // The provider takes the secure flags from the shadow; with no broadcast receiver
        // involved, the last lock time is 0.
        KeyguardManagerReport report =
                new KeyguardStateReportProvider(keyguardManager, new DeviceSettings(keyguardManager)).buildReport();

        assertEquals(0L, report.getLastLockTime());
        JSONObject object = new JSONObject(KeyguardManagerReportBase.typeAdapter(new Gson()).toJson(report));
        assertTrue(object.getBoolean("isKeyguardSecure"));
        assertTrue(object.getBoolean("isDeviceSecure"));
    }

    @Test(expected = IllegalStateException.class)
    public void aReportWithoutItsTimesIsNotBuilt() {
        // Only the source class and keyguard flag are set, and build throws IllegalStateException
        // for the values left unset, such as the lock and unlock times.
        KeyguardManagerReportBase.builder()
                .setSourceClass(KeyguardManager.class.getName())
                .setKeyguardLocked(false)
                .build();
    }
}
