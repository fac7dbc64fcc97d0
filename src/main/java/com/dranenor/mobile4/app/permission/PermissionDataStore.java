/*
 * Keeps two counters for a permissions reminder in a private SharedPreferences file: tests taken
 * and reminder dismissals, exposed as Rx Singles and Completables. The limits are fixed constants
 * returned as Singles, so a caller compares each current count with its limit. Increments read,
 * then write, only once their Completable is subscribed. Each write is committed synchronously.
 */
package com.dranenor.mobile4.app.permission;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;

public class PermissionDataStore implements PermissionsDataSource {

  /**
   * The type suffix is part of the stored key, so changing either key string loses access to
   * counts already saved.
   */
  private static final String TESTS_TAKEN_KEY = "tests_taken" + ":" + Integer.class.getSimpleName();
  private static final String REMINDER_DISMISSED_KEY =
      "reminder_dismissed" + ":" + Integer.class.getSimpleName();
  private static final int REVIEW_TEST_THRESHOLD = 10;
  private static final int REMINDER_LIMIT = 3;

  private final Context context;

  public PermissionDataStore(Context context) {
    this.context = context;
  }

  private int readInt(String key, int defaultValue) {
    return preferences(context).getInt(key, defaultValue);
  }

  private SharedPreferences preferences(Context context) {
    return context.getSharedPreferences("permissions_datasource", Context.MODE_PRIVATE);
  }

  @Override
  public Completable clearNumberOfTestsTakenForPermissionsReminder() {
    return Completable.create(
        (CompletableEmitter e) -> {
          saveInt(TESTS_TAKEN_KEY, 0);
          e.onComplete();
        });
  }

  @Override
  public Single<Integer> getLimitOfTestsUntilReminder() {
    return Single.just(REVIEW_TEST_THRESHOLD);
  }

  @Override
  public Completable incrementNumberOfReminderDismisses() {
    return Completable.create(
        (CompletableEmitter e) -> {
          // The read and the write both happen inside the emitter, so nothing changes until
          // subscription and each subscription adds one. For example, subscribing twice starting
          // from 0 leaves 2.
          saveInt(REMINDER_DISMISSED_KEY, readInt(REMINDER_DISMISSED_KEY, 0) + 1);
          e.onComplete();
        });
  }

  @Override
  public Single<Integer> getLimitOfReminderDismisses() {
    return Single.just(REMINDER_LIMIT);
  }

  @Override
  public Single<Integer> currentNumberOfReminderDismisses() {
    // Single.just reads the preference when this method is called, not when the Single is
    // subscribed, so a Single that is held and reused keeps the old count.
    return Single.just(readInt(REMINDER_DISMISSED_KEY, 0));
  }

  @Override
  public Single<Integer> currentNumberOfTestForReminder() {
    return Single.just(readInt(TESTS_TAKEN_KEY, 0));
  }

  @Override
  public Completable incrementNumberOfTestsTakenForPermissionsReminder() {
    return Completable.create(
        e -> {
          saveInt(TESTS_TAKEN_KEY, readInt(TESTS_TAKEN_KEY, 0) + 1);
          e.onComplete();
        });
  }

  /**
   * commit writes synchronously and returns whether the write succeeded. The Completables in this
   * class ignore that result and complete anyway.
   */
  public boolean saveInt(String key, int value) {
    SharedPreferences.Editor editor = preferences(context).edit();
    editor.putInt(key, value);
    return editor.commit();
  }
}
