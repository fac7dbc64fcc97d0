package com.dranenor.speedtestengine.reporting;

import com.dranenor.app.AppVisibilityMonitor;
import com.dranenor.framework.IHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells whether this process was started to show the app (first launch, the app becomes visible
 * right away) or in the background (relaunch: by a job, a broadcast or the system). The app is
 * given a few turns of the handler to become visible; a process whose app stays hidden is a
 * relaunch.
 */
public class ProcessLaunchTypeDetector implements AppVisibilityMonitor.AppVisibilityListener, Runnable
{
    public static final int TYPE_FIRST_LAUNCH = 1;
    public static final int TYPE_RELAUNCH = 2;

    private static final int TYPE_UNKNOWN = 0;
    private static final int PENDING_CHECKS = 10;

    public interface Callback
    {
        void onProcessLaunchTypeDetected(int launchType);
    }

    private final IHandler handler;
    private final AppVisibilityMonitor appVisibilityMonitor;
    private final List<Callback> callbacks = new ArrayList<>();
    private int launchType = TYPE_UNKNOWN;
    private int pendingChecks = 0;
    private boolean initialized = false;
    private boolean listening = false;

    public ProcessLaunchTypeDetector(IHandler handler, AppVisibilityMonitor appVisibilityMonitor)
    {
        this.handler = handler;
        this.appVisibilityMonitor = appVisibilityMonitor;
    }

    /**
     * Starts the detection once; later calls do nothing.
     */
    public void initialize()
    {
        if (initialized) {
            return;
        }
        initialized = true;
        if (appVisibilityMonitor.isAppVisible()) {
            resolve(TYPE_FIRST_LAUNCH);
            return;
        }
        listening = true;
        appVisibilityMonitor.addListener(this, false);
        pendingChecks = PENDING_CHECKS;
        handler.post(this);
    }

    /**
     * The callback hears the launch type once: at once when it is known, else when it is found.
     */
    public void requestLaunchTypeNotice(Callback callback)
    {
        if (launchType != TYPE_UNKNOWN) {
            callback.onProcessLaunchTypeDetected(launchType);
        } else {
            callbacks.add(callback);
        }
    }

    @Override
    public void onAppVisibleStateChange(boolean isVisible)
    {
        if (launchType == TYPE_UNKNOWN) {
            resolve(isVisible ? TYPE_FIRST_LAUNCH : TYPE_RELAUNCH);
        }
    }

    @Override
    public void run()
    {
        if (launchType != TYPE_UNKNOWN) {
            return;
        }
        if (--pendingChecks < 1) {
            resolve(TYPE_RELAUNCH);
        } else {
            handler.post(this);
        }
    }

    private void resolve(int type)
    {
        launchType = type;
        pendingChecks = 0;
        handler.removeCallbacks(this);
        if (listening) {
            listening = false;
            appVisibilityMonitor.removeListener(this);
        }
        List<Callback> waiting = new ArrayList<>(callbacks);
        callbacks.clear();
        for (Callback callback : waiting) {
            callback.onProcessLaunchTypeDetected(type);
        }
    }
}
