/*
 * Declares how a report queue manager is driven: it is initialized, takes configuration updates
 * and reports, and can resume, suspend after the current work, or abort. The static helper starts
 * initialization without blocking the caller.
 */
package com.dranenor.speedtestengine.reporting;

import com.dranenor.rx.RxTools;
import com.dranenor.speedtestengine.PartialFailedConfig;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public interface ReportManager
{
    /**
     * Runs initialize on the given executor so the caller is not blocked.
     */
    static void initializeWithSerialBackgroundWorker(ReportManager manager, Executor executor) {
        // Nothing runs until subscribe; subscribeOn puts manager.initialize on a thread of the
        // given executor, so this method returns at once.
        Completable.fromAction(manager::initialize)
                .subscribeOn(Schedulers.from(executor))
                .subscribe(RxTools.selfDisposingCompletableObserver(true));
    }

    void initialize();

    void updateConfiguration(PartialFailedConfig callback);

    void addReport(ActiveReport report);

    void resume(IntegerSet settings);

    void suspendAfterCurrent();

    void abort();
}
