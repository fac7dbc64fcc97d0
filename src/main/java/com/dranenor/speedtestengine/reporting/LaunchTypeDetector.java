package com.dranenor.speedtestengine.reporting;

import com.dranenor.app.ActivityMonitor;
import com.dranenor.framework.AppScheduler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.LinkedList;
import java.util.List;

/**
 * Decides once whether the app started visible (first launch) or in the background (relaunch), and
 * reports the result to listeners.
 */
public class LaunchTypeDetector implements ActivityMonitor.VisibilityListener, Runnable
{
    /**
     * Source-only retention, so the marker is absent from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD,
            ElementType.LOCAL_VARIABLE, ElementType.FIELD})
    public @interface SourceOnlyMarker
    {
    };

    public static final int TYPE_FIRST_LAUNCH = 1;
    public static final int TYPE_RELAUNCH = 2;

    /**
     * STATE_UNSET indicates that the launch type hasn't been determined yet.
     * PENDING_CHECKS is the number of times we will check the app visibility
     * state before we conclude that it's a relaunch.
     */
    private static final int STATE_UNSET = 0;
    /**
     * With 10 checks, the relaunch result comes on the tenth scheduled run, as the count goes 9,
     * 8, ... 0.
     */
    private static final int PENDING_CHECKS = 10;

    private final ActivityMonitor appState;
    private final AppScheduler scheduler;

    private int launchState = STATE_UNSET;
    private int pendingChecks = 0;
    private List<LaunchTypeListener> listeners = new LinkedList<LaunchTypeListener>();

    public LaunchTypeDetector(AppScheduler runner,
            ActivityMonitor appState)
    {
        this.scheduler = runner;
        this.appState = appState;
    }

    private int currentLaunchType()
    {
        if (launchState == STATE_UNSET) {
            // Callers only ask after the type is set.
            throw new IllegalStateException("In detecting launch type");
        } else if (launchState == TYPE_RELAUNCH) {
            return TYPE_RELAUNCH;
        }
        return TYPE_FIRST_LAUNCH;
    }

    private void resolveLaunchType(@SourceOnlyMarker int type)
    {
        // Callers check launchState first, so this throws only on a second resolution.
        if (launchState != STATE_UNSET) {
            throw new IllegalStateException("state already set: "
                    + launchState);
        }

        pendingChecks = 0;
        // Detaching here keeps later visibility changes from reaching the detector.
        appState.removeListener(this);
        notifyListeners(type);
    }

    private void onPendingCheck()
    {
        if (launchState != STATE_UNSET) {
            // A check can still arrive after the launch type was resolved
            return;
        }

        /*
         * Perform the update after the decrement so that the final notification
         * happens after all of the checks have been done.
         */
        if (--pendingChecks < 1) {
            resolveLaunchType(TYPE_RELAUNCH);
        } else {
            scheduleCheck();
        }
    }

    private void scheduleCheck()
    {
        scheduler.post(this);
    }

    private void notifyListeners(@SourceOnlyMarker int type)
    {
        /**
         * Store the launch type and notify the pending listeners once
         */
        launchState = type;
        // The list is swapped before iterating. A listener added during a callback is notified
        // directly, since the state is already set.
        List<LaunchTypeListener> updateListeners = this.listeners;
        this.listeners = new LinkedList<LaunchTypeListener>();
        for (LaunchTypeListener listener: updateListeners) {
            listener.onLaunchType(type);
        }
    }

    private void startPendingChecks()
    {
        pendingChecks = PENDING_CHECKS;
        scheduleCheck();
    }

    @Override
    public void onVisibilityChanged(boolean visible)
    {
        if (launchState != STATE_UNSET) {
            // The launch type has already been resolved
            return;
        }

        resolveLaunchType(visible ? TYPE_FIRST_LAUNCH : TYPE_RELAUNCH);
    }

    public void detect()
    {
        if (appState.isVisible()) {
            // Being visible at start resolves immediately, without registering or scheduling
            // checks.
            notifyListeners(TYPE_FIRST_LAUNCH);
        } else {
            /*
             * We were invisible on startup, but we don't know if we are on
             * first launch yet so we will wait and see if we get a quick
             * visibility message.
             */
            appState.addListenerAndNotify(this);
            // If registration already reported visibility, the checks scheduled here find the
            // state set and stop.
            startPendingChecks();
        }
    }

    public void addListener(LaunchTypeListener listener)
    {
        if (launchState != STATE_UNSET) {
            listener.onLaunchType(currentLaunchType());
        } else {
            listeners.add(listener);
        }
    }

    public interface LaunchTypeListener
    {
        void onLaunchType(int type);
    }

    /*
     * Runs one scheduled pending check.
     */
    @Override
    public void run()
    {
        onPendingCheck();
    }
}
