/*
 * Checks and requests Android runtime permissions for an Activity. It is built through its Builder
 * with a helper, an enabled flag and a settings intent factory. When the flag is off, every check
 * reports the permissions as granted. checkPermissionsAsync computes the missing state from a
 * Callable and delivers it on the main thread. requestPermissionsAsync runs on the main thread and
 * either asks the helper to request the permissions or launches the settings intent. It completes
 * right after either call, without waiting for the user's answer.
 */
package com.dranenor.mobile4.app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.dranenor.framework.Stable;
import com.dranenor.mobile4.app.ContextCompatWrapper;
import com.dranenor.mobile4.screens.IntentFactory;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Requests runtime permissions, opening the intent from the settings factory instead when a
 * permission check fails.
 */
public class PermissionRequester {

  // Management objects
  private final ContextCompatWrapper permissionHelper;
  private final IntentFactory settingsIntentFactory;

  // Statuses
  private final boolean enabled;

  private PermissionRequester(
      ContextCompatWrapper permissionHelper, boolean enabled, IntentFactory settingsIntentFactory) {
    this.settingsIntentFactory = settingsIntentFactory;
    this.permissionHelper = permissionHelper;
    this.enabled = enabled;
  }

  /**
   * Stops at the first permission not granted. An empty list counts as all granted, and a disabled
   * requester returns true without checking anything.
   */
  private boolean hasPermissions(Activity context, final String[] permissionList) {
    if (enabled) {
      for (String permission : permissionList) {
        if (permissionHelper.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
      return true;
    }
    return true;
  }

  /**
   * @return true if any permission check fails
   */
  private Boolean isMissingPermissions(Activity context, String[] permissionList) {
    return !hasPermissions(context, permissionList);
  }

  public Single<Boolean> shouldShowRationale(final Activity context, int permissionSourceCode) {
    return null;
  }

  @Stable
  boolean isEnabled() {
    return enabled;
  }

  public Single<Boolean> checkPermissionsAsync(
      final Activity context, final String[] permissionRequest) {

    // fromCallable defers the check until subscription. observeOn moves only the delivery of the
    // result to the main thread; the check itself runs wherever the subscription happens.
    return Single.fromCallable(() -> isMissingPermissions(context, permissionRequest))
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Completable requestPermissionsAsync(
      final Activity context, final String[] permissions, final int code) {

    // subscribeOn makes the emitter body, including any startActivity call, run on the Android
    // main thread.
    return Completable.create(
            (CompletableEmitter e) -> {
              doRequestPermissions(context, permissions, code, e);
            })
        .subscribeOn(AndroidSchedulers.mainThread());
  }

  private void doRequestPermissions(
      Activity context, String[] permissions, int code, CompletableEmitter emitter)
      throws Exception {
    if (hasPermissions(context, permissions)) {
      permissionHelper.requestPermissions(context, permissions, code);
    } else {
      context.startActivity(settingsIntentFactory.createSettingsIntent());
    }
    // Completes after whichever branch ran, so completion means a request or the settings screen
    // was launched, not that anything was granted.
    emitter.onComplete();
  }

  /**
   * Unset fields stay null and false, so an unconfigured builder yields a requester whose
   * permission checks always pass.
   */
  public static class Builder {
    private ContextCompatWrapper permissionHelper;
    private boolean enabled;

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder setPermissionHelper(ContextCompatWrapper permissionHelper) {
      this.permissionHelper = permissionHelper;
      return this;
    }

    public PermissionRequester build(IntentFactory settingsFactory) {
      return new PermissionRequester(permissionHelper, enabled, settingsFactory);
    }

    /**
     * Builds the requester as soon as this is called; the Single only carries the finished
     * instance.
     */
    public Single<PermissionRequester> buildSingle(IntentFactory settingsFactory) {
      return Single.just(build(settingsFactory));
    }
  }
}
