/*
 * Starts and stops the listeners that create background reports: significant motion, passive
 * location updates and app foreground changes. Configuration arrives through onEvent, and start
 * also re-checks each time the reporter signals a build in progress; both paths call
 * handleWatchers and handleForeground with the reporter's current config. Each listener is held as
 * a Disposable field, and syncSubscription compares that field with whether its trigger is
 * enabled, disposing it or telling the caller to subscribe. Every observer turns each item into a
 * createReport call named after its trigger, and on completion or error logs and disposes its own
 * subscription so a later check can start it again.
 */
package com.dranenor.speedtestengine.reporting;

import android.location.Location;
import android.location.LocationManager;

import com.dranenor.framework.EventListener;
import com.dranenor.framework.Stable;
import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtest.sensors.LocationSensor;
import com.dranenor.speedtestengine.config.BGReportConfigGetter;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;
import com.dranenor.tools.logging.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

public class ReportTriggers implements EventListener<BGReportConfigGetter>
{
    @Stable
    final BGReportManager  reporter;
    @Stable
    final PermissionChecker    permissions;
    private final LocationProvider locationProvider;
    private final LocationSensor   sensors;
    private final VisibilitySource configSource;

    /**
     * Each is replaced, not reused, whenever its listener is started again.
     */
    @Stable
    Disposable locationSubscription;
    @Stable
    Disposable motionSubscription;
    @Stable
    Disposable foregroundSubscription;

    public ReportTriggers(BGReportManager reporter,
            PermissionChecker permissions,
            LocationSensor sensors,
            LocationProvider locationProvider,
            VisibilitySource configSource)
    {
        this.reporter = reporter;
        this.permissions = permissions;
        this.sensors = sensors;
        this.locationProvider = locationProvider;
        this.configSource = configSource;
    }

    private static boolean isActive(Disposable subscription)
    {
        return subscription != null && !subscription.isDisposed();
    }

    /**
     * Does nothing for null or an already disposed subscription.
     */
    @Stable
    static void disposeQuietly(Disposable subscription)
    {
        if (isActive(subscription)) {
            subscription.dispose();
        }
    }

    /**
     * Check if a subscription should be disposed
     *
     * @param shouldBeActive true if the subscription should be active
     * @param subscription the subscription to dispose
     * @return true if no subscription needs to be started
     */
    private static boolean syncSubscription(
            boolean shouldBeActive,
            Disposable subscription)
    {
        // Four cases: on and running, or off and stopped, return true untouched; off and running
        // is disposed and returns true; only on and stopped returns false. In the dispose branch
        // the subscription is non-null because isActive was true.
        boolean lamp = shouldBeActive;
        boolean sub = isActive(subscription);

        if (lamp == sub) {
            /*
             * If the lamp and the subscription are both the same state don't do
             * anything. If they are both true they are already running.
             */
            return true;
        } else if (!lamp) {
            /*
             * The lamp is off but the subscription is running, so it needs to
             * be shut down.
             */
            subscription.dispose();
            return true;
        }
        /*
         * If the lamp is on, but sub isn't then it needs to be started, but we
         * can't control that from this clause.
         */
        return false;
    }

    private void handleWatchers(boolean enabled, BGReportSettings config)
    {
        /*
         * Below lines contain methods for starting/killing listeners,
         * these methods have precondition checks to make sure no
         * listener is ever started if it doesn't have the correct
         * configuration values set or need to be stopped.
         */
        startMotion(enabled && config.hasTrigger("motion"));
        // Both listeners are off whenever reporting is disabled, whatever triggers the config
        // names; location also takes its retry delay and accuracy from the config.
        startLocation(enabled && config.hasTrigger("location updated callback"),
                config.getRetryDelayMillis(), config.getAccuracyMeters());
    }

    private void handleForeground(BGReportSettings config)
    {
        // Checks run in order and the early returns never dispose anything; only a missing or
        // ended subscription is replaced.
        if (!config.hasTrigger("appForeground")) {
            // Nothing to watch when the foreground trigger is disabled
            return;
        } else if (!configSource.isEnabled()) {
            // No further work necessary
            return;
        } else if (isActive(foregroundSubscription)) {
            // Already watching app foreground
            return;
        }

        // Items arrive on the Android main thread, where the observer turns a true value into an
        // appForeground report.
        foregroundSubscription = configSource.getVisibilityChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(foregroundObserver());
    }

    private void startLocation(boolean enableCallback,
            long retryDelayMs,
            float accuracyMeters)
    {
        // Only passive location is used, so the same enable flag and parameters pass through
        // unchanged.
        startPassiveLocation(enableCallback, retryDelayMs, accuracyMeters);
    }

    private void startPassiveLocation(boolean enabled, long retryDelayMs,
            float accuracyMeters)
    {
        if (syncSubscription(enabled, locationSubscription)) {
            return;
        } else if (!permissions.hasLocation()) {
            // Without a location permission nothing is started; the next call tries again.
            return;
        }

        // The passive provider only delivers fixes that other location requests already produce;
        // each fix becomes one report.
        locationSubscription = locationProvider
                .observeLocation(retryDelayMs, accuracyMeters,
                        LocationManager.PASSIVE_PROVIDER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(locationObserver());
    }

    private void startMotion(boolean enabled)
    {
        // When significant motion isn't supported nothing is started or disposed here.
        if (sensors.isSupported()) {
            // A false result means enabled with no live subscription, so a new one is made.
            if (!syncSubscription(enabled, motionSubscription)) {
                motionSubscription = sensors.observeSignificantMotion()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(motionObserver());
            }
        }
    }

    DisposableObserver foregroundObserver()
    {
        return new DisposableObserver<Boolean>()
        {
            public void handleAppForeground(Boolean foreground)
            {
                // Only true creates a report; a change to not visible does nothing.
                if (Boolean.TRUE.equals(foreground)) {
                    reporter.createReport("appForeground");
                }
            }

            @Override
            public void onComplete()
            {
                Logger.logMessage("Somehow completed the observable that was watching app foreground.");
                // Disposing the stored field marks it inactive, letting handleForeground subscribe
                // again on its next run.
                disposeQuietly(foregroundSubscription);
            }

            @Override
            public void onError(Throwable throwable)
            {
                Logger.logException(throwable);
                disposeQuietly(foregroundSubscription);
            }

            @Override
            public void onNext(Boolean visible)
            {
                handleAppForeground(visible);
            }
        };
    }

    DisposableObserver locationObserver()
    {
        return new DisposableObserver<Location>()
        {
            public void handleLocationUpdate(Location unused)
            {
                // The location itself isn't used; each update just creates one report.
                reporter.createReport("location updated callback");
            }

            @Override
            public void onComplete()
            {
                Logger.logMessage("Somehow completed the observable that was watching passive location callback updates.");
                // As with the other observers, ending here lets startPassiveLocation resubscribe
                // on its next enabled check.
                disposeQuietly(locationSubscription);
            }

            @Override
            public void onError(Throwable throwable)
            {
                Logger.logException(throwable);
                disposeQuietly(locationSubscription);
            }

            @Override
            public void onNext(Location location)
            {
                handleLocationUpdate(location);
            }
        };
    }

    DisposableObserver motionObserver()
    {
        return new DisposableObserver<Boolean>()
        {
            public void handleMotion(Boolean unused)
            {
                reporter.createReport("motion");
            }

            @Override
            public void onComplete()
            {
                Logger.logMessage("Somehow completed the observable that was watching significant motion");
                // Disposing lets startMotion create a new subscription on its next enabled check.
                disposeQuietly(motionSubscription);
            }

            @Override
            public void onError(Throwable throwable)
            {
                Logger.logException(throwable);
                disposeQuietly(motionSubscription);
            }

            @Override
            public void onNext(Boolean motion)
            {
                handleMotion(motion);
            }
        };
    }

    /**
     * Static entry points taking the instance explicitly; start's consumer calls them with
     * ReportTriggers.this.
     */
    static void onForeground(ReportTriggers self, BGReportSettings config)
    {
        self.handleForeground(config);
    }

    static void onWatchersChanged(ReportTriggers self, boolean enabled,
            BGReportSettings config)
    {
        self.handleWatchers(enabled, config);
    }

    /**
     * The parameter shadows the configSource field: it is only used to register this as a config
     * listener, while handleForeground keeps using the VisibilitySource field.
     */
    public void start(ConfigurationHandler configSource)
    {
        configSource.addBGReportConfigListener(this);
        reporter.refreshJobs();
        // Each emission, true or false, re-runs both checks on the main thread against the
        // reporter's current enabled flag and config.
        reporter.observeBuildingInProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>()
                {
                    @Override
                    public void accept(Boolean refreshing) throws Exception
                    {
                        /*
                         * We don't do anything with the value of `refreshing`.
                         * The important part is that we are re-evaluating the
                         * state of the listeners.
                         */
                        onWatchersChanged(ReportTriggers.this,
                                reporter.isReportingEnabled(),
                                reporter.getConfig());

                        onForeground(ReportTriggers.this, reporter.getConfig());

                    }
                });
    }

    @Override
    public void onEvent(BGReportConfigGetter configSource)
    {
        // Here too the parameter shadows the field; it only supplies the new settings.
        BGReportSettings config = configSource.getBGReportConfig();
        if (config == null) {
            // A null config leaves the reporter and every listener as they are.
            return;
        }

        // The checks below read the config back from the reporter after the update, not the object
        // received here.
        reporter.updateConfig(config);
        // Report Triggers
        handleWatchers(reporter.isReportingEnabled(), reporter.getConfig());

        handleForeground(reporter.getConfig());
    }
}
