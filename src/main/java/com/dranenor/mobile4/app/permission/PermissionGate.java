package com.dranenor.mobile4.app.permission;

import com.dranenor.speedtest.app.permissions.PermissionChecker;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.SpeedTestListenerAdapter;

import io.reactivex.Single;

/**
 * Listens to SpeedTestHandler events while either checked permission is missing, counting each
 * {@link #speedTestsComplete()} as a test taken in the permission data source.
 */
public class PermissionGate extends SpeedTestListenerAdapter {

  // Permission management
  private final PermissionChecker permissions;

  // Internal components
  private final PermissionsDataSource permissionDataStore;

  public PermissionGate(PermissionsDataSource permissionsDataStore, PermissionChecker permissions) {
    this.permissionDataStore = permissionsDataStore;
    this.permissions = permissions;
  }

  /**
   * Each refresh adds one to the stored tests-taken count while a permission is still missing.
   */
  @Override
  public void speedTestsComplete() {
    permissionMissing().subscribe((Boolean missing) -> {
      if (missing) {
        permissionDataStore.incrementNumberOfTestsTakenForPermissionsReminder().subscribe();
      }
    });
  }

  /**
   * The listener is added only when a permission is missing.
   */
  private void onPermissionsResolved(SpeedTestHandler handler, Boolean missing)
      throws Exception {
    if (missing) {
      handler.addListener(this);
    }
  }

  private void observeGate(SpeedTestHandler handler) {
    permissionMissing().subscribe((Boolean missing) -> onPermissionsResolved(handler, missing));
  }

  // Emits true when at least one of the two permissions is not granted
  private Single<Boolean> permissionMissing() {
    Single<Boolean> locationGranted = permissions.observeLocation();
    Single<Boolean> phoneStateGranted = permissions.observeReadPhoneState();

    return Single.zip(
        locationGranted, phoneStateGranted, (location, phoneState) -> !location || !phoneState);
  }

  /**
   * The listener is added only after both permission Singles have emitted.
   */
  public void start(SpeedTestHandler handler) {
    observeGate(handler);
  }
}
