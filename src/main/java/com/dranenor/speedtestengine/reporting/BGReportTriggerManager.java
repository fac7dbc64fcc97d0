/*
 * Turns configuration and state changes into subscriptions on three background-report triggers:
 * significant motion, passive location callbacks and app foreground. Every event from an active
 * trigger asks BGReportManager to create a report named after that trigger. initialize registers
 * this object as a config listener and subscribes to the manager's building-in-progress stream;
 * that stream and onEvent both call updateMonitors and updateAppForegroundMonitor, which compare
 * the wanted state with the three Disposable fields and subscribe or dispose as needed. Those
 * fields are the state shared with the observers, which dispose their own subscription on error or
 * completion so that a later update can subscribe again.
 */
package com.dranenor.speedtestengine.reporting;

import android.location.Location;

import com.dranenor.framework.EventListener;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtest.sensors.SignificantMotionMonitor;
import com.dranenor.speedtestengine.config.BGReportConfigGetter;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.tools.logging.O2DevMetrics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

public class BGReportTriggerManager implements EventListener<BGReportConfigGetter> {

    @VisibleForInnerAccess
    final BGReportManager mBGReportManager;
    @VisibleForInnerAccess
    final PermissionsChecker mPermissionsChecker;
    private final SignificantMotionMonitor mSignificantMotionMonitor;


    /**
     * Each is null until its first subscription; null and disposed both count as not monitoring,
     * which lets the update methods resubscribe after an observer has shut itself down.
     */
    @VisibleForInnerAccess
    Disposable mSignificantMotionSubscription;
    @VisibleForInnerAccess
    Disposable mPassiveLocationByCallbackSubscription;
    @VisibleForInnerAccess
    Disposable mAppForegroundSubscription;

    private final LocationMonitor mLocationMonitor;
    private final AppForegroundMonitor mAppForegroundMonitor;

    public BGReportTriggerManager(
            BGReportManager bgReportManager,
            PermissionsChecker permissionsChecker,
            SignificantMotionMonitor sigMotionMonitor,
            LocationMonitor locationMonitor,
            AppForegroundMonitor appForegroundMonitor) {

        mBGReportManager = bgReportManager;
        mPermissionsChecker = permissionsChecker;
        mSignificantMotionMonitor = sigMotionMonitor;
        mLocationMonitor = locationMonitor;
        mAppForegroundMonitor = appForegroundMonitor;
    }

    private static boolean isCurrentlyMonitoring(Disposable subscription) {
        return subscription != null && !subscription.isDisposed();
    }

    /**
     * This method only ensures a subscription that is truly of the requested state.  An enabled
     * subscription will always be truly enabled, and a disabled subscription will always be really
     * disabled.
     * @param enabled should these monitors be enabled based on various factors.
     * @param subscription the subscription to check and unsubscribe if necessary.
     * @return true if the subscription is in the desired state after changes (if any).  False if
     * the caller should apply the desired state.
     */
    private static boolean shouldBlockSubscription(boolean enabled, Disposable subscription) {
        // Traced cases: wanted on and already active returns true; wanted off and active disposes
        // and returns true; wanted off and inactive returns true; only wanted on and inactive
        // returns false, so a true result means the caller must not subscribe.
        final boolean isCurrentlyActivated = isCurrentlyMonitoring(subscription);
        if (enabled == isCurrentlyActivated) {
            return true;
        } else if (!enabled) {
            // Subscription should not be active so disable it.
            // No need to null-check subscription here because if
            // subscription was null, then isCurrentlyActivated would
            // have been false at this point.  Thus, the first condition
            // would have been met.
            subscription.dispose();
            return true;
        }
        return false;
    }

    @VisibleForInnerAccess
    static void safeUnsubscribe(Disposable subscription) {
        if (isCurrentlyMonitoring(subscription)) {
            subscription.dispose();
        }
    }

    private void updateAppForegroundMonitor(BGReportSettings reportConfig) {

        // Removing the trigger from config disposes the subscription even when canMonitor would
        // now be false.
        if (!reportConfig.hasTrigger("appForeground")) {
            safeUnsubscribe(mAppForegroundSubscription);
            return;
        }

        // When the monitor cannot run, an existing subscription is left as it is rather than
        // disposed.
        if (!mAppForegroundMonitor.canMonitor()) {
            return;
        }
        // This runs on every config event and build emission, so without this check a second
        // subscription would overwrite the field while the first stayed live.
        if (isCurrentlyMonitoring(mAppForegroundSubscription)) {
            return;
        }
        // Unlike motion and location, this trigger does not depend on
        // mBGReportManager.isReportingEnabled(), only on config and canMonitor().
        mAppForegroundSubscription = mAppForegroundMonitor
                .getAppForegroundObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createAppForegroundObserver());
    }


    private void updateMonitors(boolean enabled, BGReportSettings reportConfig) {

        // Example: with reporting enabled and a config whose triggers include only "motion",
        // motion is subscribed while passive location is disposed; with reporting disabled, both
        // are turned off whatever the config says.
        final boolean sigMotionEnabled = enabled &&
                reportConfig.hasTrigger("motion");
        updateSignificantMotionMonitoring(sigMotionEnabled);

        final boolean passiveLocationEnabled = enabled &&
                reportConfig.hasTrigger("location updated callback");

        // The config's retry delay and accuracy are passed to the location monitor as the sampling
        // interval and sampling distance.
        updatePassiveLocationMonitoring(
                passiveLocationEnabled,
                reportConfig.getRetryDelayMillis(),
                reportConfig.getAccuracyMeters()
        );
    }


    private void updatePassiveLocationMonitoring(boolean enabled,
                                                 long maxSampleFrequencyMillis,
                                                 float minSampleDistanceMeters) {
        updatePassiveLocationMonitoringByCallback(
                enabled, maxSampleFrequencyMillis, minSampleDistanceMeters);
    }


    private void updatePassiveLocationMonitoringByCallback(
            boolean enabled,
            long maxSampleFrequencyMillis,
            float minSampleDistanceMeters) {

        if (shouldBlockSubscription(enabled, mPassiveLocationByCallbackSubscription)) {
            return;
        }

        // The permission check comes after the disable path, so turning the trigger off works
        // without permission; when permission is missing, no subscription is made and it is tried
        // again on the next update.
        if (!mPermissionsChecker.isLocationPermissionGranted()) {
            return;
        }

        mPassiveLocationByCallbackSubscription = mLocationMonitor
                .startMonitoringViaCallback(maxSampleFrequencyMillis,
                        minSampleDistanceMeters, "passive")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createLocationObserver());
    }

    private void updateSignificantMotionMonitoring(boolean enabled) {
        if (!mSignificantMotionMonitor.isSupported()) {
            // Nothing to do when significant motion can't be monitored.
            return;
        }

        // A false result means the trigger is wanted but not active, so a new subscription
        // replaces the null or disposed field.
        if (!shouldBlockSubscription(enabled, mSignificantMotionSubscription)) {
            mSignificantMotionSubscription =
                    mSignificantMotionMonitor.observeSignificantMotion()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(createSigMotionObserver());
        }
    }

    /**
     * subscribeWith returns this observer, so the field it is stored in and the observer are the
     * same Disposable; disposing the field from onError or onComplete therefore stops this
     * observer itself.
     */
    DisposableObserver createAppForegroundObserver() {
        return new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean appForeground) {
                // The emitted Boolean is ignored; every emission creates a report, whether it is
                // true or false.
                mBGReportManager.createReport("appForeground");
            }

            @Override
            public void onError(Throwable e) {
                O2DevMetrics.alarm(e);
                safeUnsubscribe(mAppForegroundSubscription);
            }

            @Override
            public void onComplete() {
                O2DevMetrics.watch(
                        "Somehow completed the observable that was watching app foreground.");
                safeUnsubscribe(mAppForegroundSubscription);
            }
        };
    }

    /**
     * Each emitted location creates one report; the Location itself is not read.
     */
    DisposableObserver createLocationObserver() {
        return new DisposableObserver<Location>() {
            @Override
            public void onNext(Location location) {
                mBGReportManager.createReport("location updated callback");
            }

            @Override
            public void onError(Throwable e) {
                O2DevMetrics.alarm(e);
                safeUnsubscribe(mPassiveLocationByCallbackSubscription);
            }

            @Override
            public void onComplete() {
                O2DevMetrics.watch("Somehow completed the observable that was watching " +
                        "passive location callback updates.");

                safeUnsubscribe(mPassiveLocationByCallbackSubscription);
            }
        };
    }

    /**
     * As with the other two observers, errors raise an alarm and completion is logged as
     * unexpected; both dispose the motion subscription so that updateSignificantMotionMonitoring
     * can subscribe again.
     */
    DisposableObserver createSigMotionObserver() {
        return new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean motionDetected) {
                mBGReportManager.createReport("motion");
            }

            @Override
            public void onError(Throwable e) {
                O2DevMetrics.alarm(e);
                safeUnsubscribe(mSignificantMotionSubscription);
            }

            @Override
            public void onComplete() {

                O2DevMetrics.watch("Somehow completed the observable that was " +
                        "watching significant motion"
                );

                safeUnsubscribe(mSignificantMotionSubscription);
            }
        };
    }

    /**
     * Each call registers the listener and adds a further building-in-progress subscription;
     * refreshJobs runs before the monitors are first computed.
     */
    public void initialize(ConfigurationHandler bgReportConfigGetter) {
        bgReportConfigGetter.addBGReportConfigListener(this);
        mBGReportManager.refreshJobs();


        // Callbacks run on the main thread, the same thread the trigger observers use, and the
        // emitted value is ignored: any emission recomputes all monitors from the manager's
        // current enabled state and config.
        mBGReportManager.observeBuildingInProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // regardless of enable or disable, update the monitors.
                        // for each monitor, it will determine if anything needs to change.
                        updateMonitors(mBGReportManager.isReportingEnabled(),
                                mBGReportManager.getConfig());
                        updateAppForegroundMonitor(mBGReportManager.getConfig());
                    }
                });
    }

    @Override
    public void onEvent(BGReportConfigGetter test) {

        final BGReportSettings bgReportConfig = test.getBGReportConfig();
        // Returning here leaves the stored config and every monitor unchanged.
        if (bgReportConfig == null) {
            // if background report config isn't specified it is not supported.
            return;
        }
        // The monitors read the config back from the manager after updateConfig, rather than using
        // bgReportConfig directly.
        mBGReportManager.updateConfig(bgReportConfig);
        updateMonitors(mBGReportManager.isReportingEnabled(), mBGReportManager.getConfig());
        updateAppForegroundMonitor(mBGReportManager.getConfig());
    }
}
