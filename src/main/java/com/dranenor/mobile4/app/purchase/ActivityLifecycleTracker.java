/*
 * Counts the activities that are started and not yet stopped, calling the purchase service's
 * onPause when the count rises from zero and its onResume when it falls back to zero.
 * registerLifecycleCallbacks hands one StartStopCallbacks to the application per call, and the
 * count lives in that instance. Registering twice therefore yields two counters, and each
 * transition notifies the service twice.
 */
package com.dranenor.mobile4.app.purchase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtest.purchase.PurchaseService;

/**
 * Registers activity lifecycle callbacks that notify the purchase service when the first activity
 * of the application starts and when the last started activity stops.
 */
public class ActivityLifecycleTracker {

    public static ActivityLifecycleTracker create() {
        return new ActivityLifecycleTracker();
    }

    public void registerLifecycleCallbacks(Application app, PurchaseService purchaseService) {
        app.registerActivityLifecycleCallbacks(new StartStopCallbacks(purchaseService));
    }

    @VisibleForTesting
    static class StartStopCallbacks implements Application.ActivityLifecycleCallbacks {

        private final PurchaseService listener;
        // Number of activities that are started and not yet stopped.
        private int activeCount = 0;

        public StartStopCallbacks(PurchaseService service) {
            listener = service;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only a start from zero notifies: starting A then B takes the count 0→1→2 and makes
            // one onPause call, passing A.
            if (activeCount == 0) {
                listener.onPause(activity);
            }

            activeCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The count is lowered before the check, so stopping B then A goes 2→1→0 and makes one
            // onResume call, passing A.
            activeCount--;
            if (activeCount == 0) {
                listener.onResume(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

}
