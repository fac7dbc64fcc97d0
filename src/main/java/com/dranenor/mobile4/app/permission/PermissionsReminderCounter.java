package com.dranenor.mobile4.app.permission;

import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestListenerAdapter;

import io.reactivex.Single;

/**
 * This class is responsible for counting completed tests for the permissions reminder.
 * Note: Since counting of tests for reminding screen should not work when all required
 * permissions were already granted to the application, there is a dependency on
 * {@link PermissionsChecker}
 */
public class PermissionsReminderCounter extends SpeedTestListenerAdapter {

    private final PermissionsDataSource mPermissionsDataSource;
    private final PermissionsChecker mPermissionsChecker;

    public PermissionsReminderCounter(PermissionsDataSource permissionsDataSource,
            PermissionsChecker permissionsChecker) {
        mPermissionsDataSource = permissionsDataSource;
        mPermissionsChecker = permissionsChecker;
    }

    /**
     * Starts counting finished tests unless all required permissions are already granted.
     * When it is called, it is expected to have all dependencies ready for use.
     *
     * @param speedTestHandler - How the application listens to tests to be made
     */
    public void observeDependencies(SpeedTestHandler speedTestHandler) {
        // if has permissions, don't even add the listener!
        listenSpeedtestIfNeeded(speedTestHandler);
    }

    /**
     * Adds one stored test per completed run. The Completable is subscribed and not awaited.
     */
    @Override
    public void speedTestsComplete() {
        mPermissionsDataSource.incrementNumberOfTestsTakenForPermissionsReminder()
                .subscribe();
    }

    /**
     * Permissions are checked only once, at this call. Permissions granted later do not remove the
     * listener, and a listener skipped here is never added later.
     */
    private void listenSpeedtestIfNeeded(SpeedTestHandler speedTestHandler) {
        shouldUpdateCounterOnEachTestFinish()
                .subscribe(mustBeAbleToUpdate -> {
                    if (mustBeAbleToUpdate) {
                        speedTestHandler.addListener(this);
                    }
                });
    }

    /**
     * Counting stays on while anything is missing: the result is true unless both location and
     * telephony are granted. For example, granted plus denied gives true.
     */
    private Single<Boolean> shouldUpdateCounterOnEachTestFinish() {
        return Single.zip(
                mPermissionsChecker.isLocationPermissionGrantedRx(),
                mPermissionsChecker.isTelephonyPermissionGrantedRx(),
                (isLocationPermissionGranted, isTelephonyPermissionGranted)
                        -> !(isLocationPermissionGranted && isTelephonyPermissionGranted)
        );
    }
}
