package com.dranenor.mobile4.app.data;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The signal-data (background reports) setting, read and written off the caller's thread
 * (AppStateStore.BackgroundReportSource over BGReportManager).
 */
public interface SpeedScaleStore {

    Single<Boolean> isSignalDataEnabled();

    Completable setSignalDataEnabled(boolean enable);
}
