package com.dranenor.mobile4.app.purchase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dranenor.speedtest.purchase.PurchaseManager;

/**
 * Tells the purchase manager when the application comes to the foreground (its first started
 * activity) and goes to the background (its last started activity stops).
 */
public class PurchaseActivityLifecycleAdapter {

    public static PurchaseActivityLifecycleAdapter create() {
        return new PurchaseActivityLifecycleAdapter();
    }

    public void forwardLifecycleEvents(Application app, PurchaseManager purchaseManager) {
        app.registerActivityLifecycleCallbacks(new StartStopCallbacks(purchaseManager));
    }

    static class StartStopCallbacks implements Application.ActivityLifecycleCallbacks {
        private final PurchaseManager purchaseManager;
        // Activities started and not yet stopped; lifecycle callbacks come on the main thread.
        private int startedCount = 0;

        StartStopCallbacks(PurchaseManager purchaseManager) {
            this.purchaseManager = purchaseManager;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedCount++ == 0) {
                purchaseManager.onApplicationGoesForeground(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedCount == 0) {
                purchaseManager.onApplicationGoesBackground(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
