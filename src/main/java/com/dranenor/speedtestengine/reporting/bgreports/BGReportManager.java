/*
 * Runs background report creation one build at a time and keeps the related jobs scheduled.
 * Reporting counts as enabled only when the loaded config is enabled and a stored user opt-in is
 * true. createReportWithOptions checks canCreateReport, marks a query pending and asks
 * createPolicy for permission on the main thread. It then starts a ReportBuilder, whose completion
 * is posted through executor to onBuilderComplete; that method clears the builder and finishes the
 * report. Listeners hear only real changes of the in-progress flag, while buildingSubject is fed
 * the reporting-enabled flag.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.framework.ListenerCollection;
import com.dranenor.framework.Stable;
import com.dranenor.framework.threading.annotations.MainThread;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.ReportBuilderFactory;
import com.dranenor.tools.logging.EventLogger;
import com.dranenor.tools.logging.Logger;
import com.dranenor.utils.MapUtils;
import com.dranenor.utils.ObjectEquality;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.Executor;

import timber.log.Timber;

public class BGReportManager {

    static final String SIGNAL_DATA_ENABLED_TAG = "signalDataEnabled";
    static final String BACKGROUND_SCAN_TRIGGER_TAG = "backgroundScanTrigger";
    static final String BACKGROUND_SCAN_START_TAG = "backgroundScanStart";
    static final String BACKGROUND_SCAN_COMPLETE_TAG = "backgroundScanComplete";
    static final String ENABLE_SIGNAL_TESTING_TAG = "enableSignalTesting";
    static final String DISABLE_SIGNAL_TESTING_TAG = "disableSignalTesting";
    static final String NETWORK_CONNECT_LEGACY_BEHAVIOR_KEY = "networkConnectLegacyBehaviorEnabled:Boolean";

    private final ListenerList buildingListeners = new ListenerList();
    private final ReportBuilderFactory builderFactory;
    private final BGReportJobScheduler jobScheduler;
    private final BGReportSettings2 settings;
    /**
     * Not final: updateConfig swaps it, and getConfig returns this same object, so changes made
     * through that object affect scheduling and reports without being saved.
     */
    private BGReportSettings config;
    @MainThread
    private final Executor executor;
    /**
     * Holds at most one builder; it is set in startBuilder and cleared only by onBuilderComplete
     * for that same builder.
     */
    private ReportBuilder currentBuilder;
    final BehaviorSubject<Boolean> buildingSubject;
    /**
     * True from the start of createReportWithOptions until the policy check ends, so a second
     * request in that gap is refused.
     */
    private boolean hasQuery = false;
    private final BGReportCreatePolicy createPolicy;

    public interface BuildingInProgressListener {
        void onBuildingInProgressChanged(boolean building);
    }

    private class ListenerList extends ListenerCollection.ListOfListeners<BuildingInProgressListener> {
        public ListenerList() {
            super(false);
        }

        public void notifyBuildingInProgress(boolean building) {
            // endIteration runs in finally, so a listener that throws still ends the iteration;
            // the listeners after it in the list are then skipped.
            List<BuildingInProgressListener> listeners = beginIteration();
            try {
                for (BuildingInProgressListener l : listeners) {
                    l.onBuildingInProgressChanged(building);
                }
            } finally {
                endIteration(listeners);
            }
        }
    }

    public BGReportManager(Executor executor,
                           BGReportSettings2 settings,
                           ReportBuilderFactory builderFactory,
                           BGReportJobScheduler jobScheduler,
                           BGReportCreatePolicy createPolicy) {

        this.executor = executor;
        this.settings = settings;
        this.builderFactory = builderFactory;
        this.jobScheduler = jobScheduler;
        this.createPolicy = createPolicy;
        // Loaded before buildingSubject gets its first value, which reads config through
        // isReportingEnabled.
        config = settings.loadConfig();
        buildingSubject = BehaviorSubject.createDefault(isReportingEnabled());
        EventLogger.setCustomValue(SIGNAL_DATA_ENABLED_TAG, Boolean.toString(isSignalDataEnabled()));
    }

    private void startBuilder(String trigger, int buildTypes, DenyList denyList) {

        ReportBuilder builder;

        // A second builder is never started over a running one; the request is dropped and
        // reported as an exception.
        if (currentBuilder != null) {
            Logger.reportException(new IllegalStateException("Builder in progress"));
            return;
        }

        // The appForeground trigger always builds with type mask 8, so
        // createReport("appForeground", 3) ends up calling createBackgroundReport(8).
        if (trigger.equals("appForeground")) {
            builder = builderFactory.createBackgroundReport(8);
        } else {
            builder = builderFactory.createBackgroundReport(buildTypes);
        }

        // Set before createReport, so a completion that the executor runs at once still finds this
        // builder as current in onBuilderComplete.
        currentBuilder = builder;

        EventLogger.logEventWithParams(
                BACKGROUND_SCAN_START_TAG,
                MapUtils.mapOf(BACKGROUND_SCAN_TRIGGER_TAG, trigger));

        Timber.d("Begin create report: trigger=%s builder=%s guid=%s", trigger,
                LogUtils.identityString(builder),
                builder.getReportId());

        builder.createReport(trigger,
                config.getLabel(),
                denyList,
                completed -> postBuilderComplete(trigger, completed));
    }

    private void scheduleConnectJob() {
        // Schedules CONNECT when reporting is enabled and either unmetered networks are not
        // required or the timer trigger is set. Example: reporting enabled, requiresUnmetered true
        // and no timer trigger gives false || false, so the job is cancelled.
        if ((isReportingEnabled() && !config.isRequiresUnmetered()) ||
                (isReportingEnabled() && config.hasTrigger("timer"))) {
            jobScheduler.scheduleJob(config, BGReportJobScheduler.BGReportJobInfo.CONNECT.id);
        } else {
            jobScheduler.cancelJob(BGReportJobScheduler.BGReportJobInfo.CONNECT.id);
        }
    }

    private void scheduleBgReportJob() {
        // BGREPORT needs both reporting enabled and the timer trigger; otherwise cancelJob is
        // called for it.
        if (isReportingEnabled() && config.hasTrigger("timer")) {
            jobScheduler.scheduleJob(config, BGReportJobScheduler.BGReportJobInfo.BGREPORT.id);
        } else {
            jobScheduler.cancelJob(BGReportJobScheduler.BGReportJobInfo.BGREPORT.id);
        }
    }

    private void updateQueryState(boolean hasQuery) {
        // The old flag is read before hasQuery changes, so listeners fire only when the combined
        // flag flips; while a builder is set, toggling hasQuery notifies nobody.
        boolean wasBuilding = isBuildingInProgress();
        this.hasQuery = hasQuery;
        notifyBuildingChanged(wasBuilding);
    }

    private void handleConfigChange(boolean wasReportsEnabled, BGReportSettings originalSettings) {
        // Reschedules unless reporting stayed off, or stayed on with settings equal to before;
        // this.config already holds the new config here. Going from off to on, from on to off, or
        // staying on with changed settings all reschedule.
        if ((!wasReportsEnabled && !isReportingEnabled()) ||
                (wasReportsEnabled && isReportingEnabled()
                        && ObjectEquality.areEqual(originalSettings, this.config))) {
            return;
        }

        scheduleJobs();
    }

    static void startBuilderFromCallback(BGReportManager obj, String trigger, int buildTypes, DenyList denyList) {
        obj.startBuilder(trigger, buildTypes, denyList);
    }

    static void setQueryFromCallback(BGReportManager obj, boolean hasQuery) {
        obj.updateQueryState(hasQuery);
    }

    private boolean canCreateReport(String trigger) {
        // appForeground skips only the enabled check; it is still refused while a query or a
        // builder is in progress.
        if (!trigger.equals("appForeground") && !isReportingEnabled()) {
            Timber.d("Skip report due to feature disabled");
            return false;
        }

        if (isBuildingInProgress()) {
            Timber.d("Skip report due to building in-progress");
            return false;
        }

        return true;
    }

    private void postBuilderComplete(String trigger, ReportBuilder b) {
        // Completion is posted through executor instead of being handled inside the builder's
        // callback, so the completion path runs as an executor task.
        executor.execute(() -> dispatchBuilderComplete(b, trigger));
    }

    protected void scheduleJobs() {
        scheduleBgReportJob();
        scheduleConnectJob();
    }

    private void dispatchBuilderComplete(ReportBuilder b, String trigger) {
        onBuilderComplete(b, trigger);
    }

    private void notifyBuildingChanged(boolean wasBuilding) {

        boolean building = isBuildingInProgress();

        if (building == wasBuilding) {
            return;
        }

        Timber.d("On building in progress changed new=%s old=%s", building, wasBuilding);

        buildingListeners.notifyBuildingInProgress(building);
    }

    private void emitBuildingState() {
        // Pushes the reporting-enabled flag, not the building flag; observeBuildingInProgress
        // drops a value equal to the previous one.
        buildingSubject.onNext(isReportingEnabled());
    }

    private void applyConfig(BGReportSettings config) {
        // Stores the given object itself and persists it, so later edits to the caller's object
        // change the manager's config without saving.
        this.config = config;
        settings.saveConfig(config);
    }

    public void setSignalDataEnabled(boolean enabled) {
        // Returns early only when an opt-in is already stored and matches; with none stored, even
        // enabled=false is written, so the first choice is always recorded, logged and followed by
        // rescheduling.
        if ((settings.hasUserOptIn()) && (enabled == isSignalDataEnabled())) {
            return;
        }

        EventLogger.setCustomValue(SIGNAL_DATA_ENABLED_TAG, Boolean.toString(enabled));

        if (enabled) {
            EventLogger.logEvent(ENABLE_SIGNAL_TESTING_TAG);
        } else {
            EventLogger.logEvent(DISABLE_SIGNAL_TESTING_TAG);
        }

        settings.setUserOptedIn(enabled);

        scheduleJobs();

        emitBuildingState();
    }

    public void addBuildingListener(BGReportManager.BuildingInProgressListener listener) {
        buildingListeners.addListener(listener);
    }

    public void createReport(String trigger) {
        // Uses type mask 3 and the default deny list.
        createReport(trigger, 3);
    }

    public void createReport(String trigger, int mask) {
        createReportWithOptions(trigger, mask, DenyList.createDefault());
    }

    public void createReportWithOptions(final String trigger, final int buildTypes, final DenyList denyList) {
        Timber.d("SlowReports - BGReportManager#createReport");
        Timber.d("createReport called trigger=%s", trigger);

        if (!canCreateReport(trigger)) {
            Timber.d("Skipping report from trigger=%s", trigger);
            return;
        }

        // Set before the asynchronous policy check, so canCreateReport refuses overlapping
        // requests until a callback clears it.
        updateQueryState(true);

        // A copy, so the timer adjustment below reaches only the policy check and never the stored
        // config; the builder later reads its label from config itself.
        BGReportSettings options = config.copy();

        if ("timer".equals(trigger)) {
            options.setQuietMillis(options.getMaxDurationMillis());
        }

        createPolicy.ensureCreateReportAllowed(options)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // startBuilder runs before hasQuery is cleared, so the in-progress flag
                        // stays true across the handoff and listeners see no false-then-true
                        // flicker.
                        startBuilderFromCallback(BGReportManager.this, trigger, buildTypes, denyList);
                        setQueryFromCallback(BGReportManager.this, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Either way hasQuery is cleared below; a policy refusal is only logged at
                        // debug level, while any other error is reported.
                        if (e instanceof BGReportCreatePolicy.PolicyProhibitsReportException) {
                            Timber.d("Policy blocked report: %s", LogUtils.describeThrowable(e));
                        } else {
                            Logger.reportException(e);
                        }
                        setQueryFromCallback(BGReportManager.this, false);
                    }
                });
    }

    public BGReportSettings getConfig() {
        return config;
    }

    public boolean isSignalDataEnabled() {
        // With no stored opt-in this is false, so reporting stays off until
        // setSignalDataEnabled(true) is called.
        if (settings.hasUserOptIn()) {
            return settings.isUserOptedIn();
        }

        return false;
    }

    public void refreshJobs() {
        scheduleJobs();
    }

    public boolean isReportingEnabled() {
        return config.isEnabled() && isSignalDataEnabled();
    }

    public boolean isBuildingInProgress() {
        // In progress means a builder is running or a policy check is pending.
        boolean result = currentBuilder != null || hasQuery;

        Timber.v("Checking is building in progress=%s builder=%s hasQuery=%s", result, LogUtils.identityString(currentBuilder), hasQuery);

        return result;
    }

    BGReportSettings loadConfig() {
        return settings.loadConfig();
    }

    public Observable<Boolean> observeBuildingInProgress() {
        // The BehaviorSubject gives new subscribers its latest value right away, and after that
        // only values that differ from the previous one pass.
        return buildingSubject.distinctUntilChanged();
    }

    @Stable
    protected void onBuilderComplete(ReportBuilder b, String trigger) {

        boolean wasBuilding = isBuildingInProgress();

        Timber.d("SlowReports - BGReportManager#onBuilderComplete");
        Timber.d("Builder done %s", LogUtils.identityString(b));
        // A stale or unknown builder is reported and ignored, leaving the current builder
        // untouched.
        if (currentBuilder != b) {
            Logger.reportException(new IllegalArgumentException("Builder not in list"));
            return;
        }

        // Cleared before finishReport and before notifying; if a policy check is pending, the
        // combined flag stays true and listeners hear nothing.
        currentBuilder = null;

        EventLogger.logEventWithParams(
                BACKGROUND_SCAN_COMPLETE_TAG,
                MapUtils.mapOf(BACKGROUND_SCAN_TRIGGER_TAG, trigger)
        );

        Timber.d("SlowReports - BGReportManager#onBuilderComplete processReport");
        b.finishReport();

        notifyBuildingChanged(wasBuilding);
    }

    public void updateConfig(BGReportSettings config) {
        // The reporting state and the old config are captured before applyConfig overwrites them,
        // for the comparison in handleConfigChange.
        boolean wasReportsEnabled = isReportingEnabled();

        BGReportSettings originalSettings = this.config;

        applyConfig(config);

        EventLogger.setCustomValue(SIGNAL_DATA_ENABLED_TAG, Boolean.toString(isSignalDataEnabled()));

        handleConfigChange(wasReportsEnabled, originalSettings);

        emitBuildingState();
    }

    protected BGReportSettings getCurrentConfig() {
        return this.config;
    }

    public boolean
    removeBuildingListener(BGReportManager.BuildingInProgressListener listener) {
        return buildingListeners.removeListener(listener);
    }

    void saveConfig(BGReportSettings config) {
        settings.saveConfig(config);
    }
}
