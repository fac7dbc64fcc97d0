/*
 * Reads the user opt-in flag as a Single and writes it as a Completable.
 */
package com.dranenor.mobile4.app.data;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface BGReportManagerUserPrefs {
    Single<Boolean> getUserOptIn();
    Completable setUserOptIn(boolean optInValue);
}
