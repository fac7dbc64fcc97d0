/*
 * Checks two facts reports carry. DeviceIdManagerFactory gives a device guid that is a canonical
 * UUID string and stays the same on a second create. DeviceLockedStatusBroadcastReceiver records a
 * timestamp only when a screen broadcast finds the keyguard's locked state changed. The lock test
 * drives the Robolectric keyguard shadow and idles the main looper after each broadcast, so the
 * receiver has run before its timestamp is read.
 */
package com.dranenor.speedtestengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.UUID;

/** Device facts the reports carry: the installation's guid and when the lock state last changed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceStateTest {

    @Test
    public void theDeviceGuidIsMadeOnceAndKeptForTheInstallation() {
        Context context = RuntimeEnvironment.getApplication();
        StaticSettingsDb.setContext(context);

        String guid = DeviceIdManagerFactory.create().getDeviceGuid();

        // Parsing and reprinting must give the same text, so the guid is a lowercase, hyphenated
        // UUID.
        assertEquals(guid, UUID.fromString(guid).toString());
        assertEquals(guid, DeviceIdManagerFactory.create().getDeviceGuid());
    }

    @Test
    public void onlyAChangeOfTheLockStateIsTimed() {
        Context context = RuntimeEnvironment.getApplication();
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsDeviceLocked(false);
        DeviceLockedStatusBroadcastReceiver receiver = new DeviceLockedStatusBroadcastReceiver(keyguard);
        receiver.registerReceiver(context);

        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // Screen-on while the device is still unlocked is no change, so no timestamp exists yet.
        assertNull(receiver.getDeviceLockedStatusTimestamp());

        long before = System.currentTimeMillis();
        shadowOf(keyguard).setIsDeviceLocked(true);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Long lockedAt = receiver.getDeviceLockedStatusTimestamp();
        assertNotNull(lockedAt);
        // The timestamp must not be earlier than the time read just before the lock, which bounds
        // it from below.
        assertEquals(true, lockedAt >= before);

        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // The device is still locked at this screen-on, so nothing changes and the earlier
        // timestamp stays.
        assertEquals(lockedAt, receiver.getDeviceLockedStatusTimestamp());
    }
}
