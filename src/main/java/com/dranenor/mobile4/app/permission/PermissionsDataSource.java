/*
 * Declares reactive access to two stored counters, reminder dismisses and tests taken for the
 * permissions reminder, plus the fixed limit each counter is compared with.
 */
package com.dranenor.mobile4.app.permission;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface PermissionsDataSource {
    Single<Integer> currentNumberOfReminderDismisses();

    Completable incrementNumberOfReminderDismisses();

    Single<Integer> getLimitOfReminderDismisses();

    Completable incrementNumberOfTestsTakenForPermissionsReminder();

    Completable clearNumberOfTestsTakenForPermissionsReminder();

    Single<Integer> currentNumberOfTestForReminder();

    Single<Integer> getLimitOfTestsUntilReminder();
}
