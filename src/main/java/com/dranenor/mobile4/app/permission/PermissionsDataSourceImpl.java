/*
 * Stores both reminder counters as integers in one private SharedPreferences file and exposes them
 * through RxJava types. Reads happen eagerly and wrap the value in Single.just. Increments and the
 * reset run inside Completable.create, so they touch storage only when subscribed. The two limits
 * are constants and are not stored.
 */
package com.dranenor.mobile4.app.permission;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Single;

public class PermissionsDataSourceImpl implements PermissionsDataSource {

    private static final String PREF_KEY_NUMBER_OF_TESTS_TAKEN = "tests_taken:Integer";
    private static final String PREF_KEY_NUMBER_OF_PERMISSIONS_REMINDER_DISMISSED =
            "reminder_dismissed:Integer";

    /**
     * Returned unchanged by the two getLimit methods; comparing them with the stored counters is
     * left to callers.
     */
    private static final int MAX_TESTS_FOR_REMINDER = 10;
    private static final int MAX_REMINDER_DISMISSES = 3;
    private final Context mAppContext;

    public PermissionsDataSourceImpl(Context applicationContext) {
        mAppContext = applicationContext;
    }

    /**
     * Writes synchronously with commit, so the value is stored before the enclosing Completable
     * completes; callers in this class ignore the returned success flag.
     */
    public boolean setSettingInt(String key, int value) {
        SharedPreferences settings = getSettings(mAppContext);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    private int getSettingInt(String key, int defVal) {
        SharedPreferences settings = getSettings(mAppContext);
        return settings.getInt(key, defVal);
    }

    private SharedPreferences getSettings(Context context) {
        return context.getSharedPreferences("permissions_datasource", Context.MODE_PRIVATE);
    }

    @Override
    public Completable clearNumberOfTestsTakenForPermissionsReminder() {
        return Completable.create(sub -> {
            setSettingInt(PREF_KEY_NUMBER_OF_TESTS_TAKEN, 0);
            sub.onComplete();
        });
    }

    @Override
    public Single<Integer> currentNumberOfReminderDismisses() {
        // The preference is read when this method is called, not when the Single is subscribed,
        // and a missing key reads as 0.
        return Single.just(getSettingInt(PREF_KEY_NUMBER_OF_PERMISSIONS_REMINDER_DISMISSED, 0));
    }

    @Override
    public Single<Integer> currentNumberOfTestForReminder() {
        return Single.just(getSettingInt(PREF_KEY_NUMBER_OF_TESTS_TAKEN, 0));
    }

    @Override
    public Single<Integer> getLimitOfReminderDismisses() {
        return Single.just(MAX_REMINDER_DISMISSES);
    }

    @Override
    public Single<Integer> getLimitOfTestsUntilReminder() {
        return Single.just(MAX_TESTS_FOR_REMINDER);
    }

    @Override
    public Completable incrementNumberOfReminderDismisses() {
        return Completable.create(sub -> {
            // Read-modify-write that runs once per subscription: a stored 2 becomes 3, and
            // subscribing twice to the same Completable adds 2.
            int dismisses = getSettingInt(PREF_KEY_NUMBER_OF_PERMISSIONS_REMINDER_DISMISSED, 0);
            dismisses++;
            setSettingInt(PREF_KEY_NUMBER_OF_PERMISSIONS_REMINDER_DISMISSED, dismisses);
            sub.onComplete();
        });
    }

    @Override
    public Completable incrementNumberOfTestsTakenForPermissionsReminder() {
        return Completable.create(sub -> {
            int testsTaken = getSettingInt(PREF_KEY_NUMBER_OF_TESTS_TAKEN, 0);
            testsTaken++;
            setSettingInt(PREF_KEY_NUMBER_OF_TESTS_TAKEN, testsTaken);
            sub.onComplete();
        });
    }
}
