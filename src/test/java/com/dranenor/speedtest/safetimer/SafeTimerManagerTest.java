/*
 * Checks SafeTimerManager on Robolectric's main looper, which runs posted work only when the test
 * idles it. A 1000 ms timer has not fired after 900 ms and has fired by 1100 ms, and a cancelled
 * timer does not fire. With SDK_INT set to TIRAMISU, a device-idle broadcast makes a pending
 * 60-second timer fire at once, and a timer scheduled while idle fires straight away. SDK_INT is
 * restored after each test.
 */
package com.dranenor.speedtest.safetimer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtest.android.IdleMonitor;
import com.dranenor.speedtest.android.IdleMonitorFactory;
import com.dranenor.speedtest.utils.Clock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/** Safe timers: fire when due on the main handler, never after cancel, early when the device idles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafeTimerManagerTest {

    /**
     * Runs the callback on the thread that calls it, the main looper thread here, so counts can be
     * checked right after idling.
     */
    private final Executor direct = Runnable::run;
    /**
     * Read when the test instance is created, before any test changes SDK_INT.
     */
    private final int realSdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", realSdk);
    }

    private SafeTimerManager newManager(IdleMonitor idleMonitor) {
        // Uses the real clock; the third collaborator is null.
        return new SafeTimerManager(Clock.getInstance(), idleMonitor, null);
    }

    @Test
    public void timerFiresWhenDueAndNotAfterCancel() {
        Context context = ApplicationProvider.getApplicationContext();
        SafeTimerManager manager = newManager(new IdleMonitorFactory(context).create());
        // Dependencies are observed before any timer is scheduled.
        manager.observeDependencies();
        AtomicInteger fired = new AtomicInteger();
        AtomicInteger firedCancelled = new AtomicInteger();

        manager.scheduleTimer(1000, direct, fired::incrementAndGet);
        SafeTimerManager.Timer cancelled = manager.scheduleTimer(500, direct, firedCancelled::incrementAndGet);
        // Runs the work posted by scheduling before the 500 ms timer is cancelled.
        shadowOf(Looper.getMainLooper()).idle();
        cancelled.cancel();

        // 900 ms is still short of the 1000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(0, fired.get());

        // 900 + 200 = 1100 ms passes 1000, so the timer fires once; the cancelled one stays at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, fired.get());
        assertEquals(0, firedCancelled.get());
    }

    @Test
    public void pendingTimersFireEarlyWhenDeviceGoesIdleBelowApi34() {
        // API 33, below 34, where idle handling applies.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.TIRAMISU);
        Context context = ApplicationProvider.getApplicationContext();
        IdleMonitor idleMonitor = new IdleMonitorFactory(context).create();
        // The monitor must be listening before the broadcast below for it to see idle mode.
        idleMonitor.monitorIdleEvents();
        SafeTimerManager manager = newManager(idleMonitor);
        manager.observeDependencies();
        AtomicInteger fired = new AtomicInteger();
        manager.scheduleTimer(60_000, direct, fired::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        // 60 seconds have not passed, so nothing fires yet.
        assertEquals(0, fired.get());

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The power manager now reports idle, and the broadcast tells the receiver to look again.
        shadowOf(powerManager).setIsDeviceIdleMode(true);
        context.sendBroadcast(new Intent(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        // Going idle fired the pending timer early.
        assertEquals(1, fired.get());

        // While idle, a new timer fires at once instead of waiting.
        manager.scheduleTimer(60_000, direct, fired::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        // The device is still idle, so the new timer fires as soon as the looper runs.
        assertEquals(2, fired.get());
    }
}
