package com.dranenor.speedtest.app;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.speedtest.utils.Clock;

// Tracks session count. A session occurs anytime the app is moved to the foreground
// and more than 10 minutes have elapsed since the last time the app was backgrounded.
public class SessionTracker implements ActivityMonitor.VisibilityListener {

    // 10 minutes (ms)
    private static final int SESSION_GAP_MS = 10 * 60 * 1000;

    private final Clock clock;
    /**
     * Counts the current launch as the first session.
     */
    private int sessionCount = 1;
    private long lastBackgroundTime = 0;

    public SessionTracker(Clock clock) {
        this.clock = clock;
    }

    private void markBackgrounded() {
        lastBackgroundTime = clock.currentTimeMillis();
    }

    private void countNewSession() {
        // The comparison is strict. Backgrounded at 1,000,000 ms, a return at 1,600,000 does not
        // count but 1,600,001 does.
        if (lastBackgroundTime != 0 && clock.currentTimeMillis() > lastBackgroundTime + SESSION_GAP_MS) {
            sessionCount++;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            countNewSession();
        } else {
            markBackgrounded();
        }
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public void register(ActivityMonitor monitor) {
        // Registers and syncs with the monitor's current visibility.
        monitor.addListenerAndNotify(this);
    }
}
