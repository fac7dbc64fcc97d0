package com.dranenor.speedtestengine.reporting;

import com.dranenor.rx.RxObservers;
import com.dranenor.speedtestengine.EngineRunner;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public interface ReportManagerControl
{
    /**
     * Runs initialize on the given executor so the caller is not blocked.
     */
    static void initializeAsync(ReportManagerControl manager, Executor executor) {
        Completable.W(manager::initialize)
                .I0(Schedulers.from(executor))
                .a(RxObservers.completableObserver(true));
    }

    void initialize();

    void setCallback(EngineRunner callback);

    void addReport(AccountManager report);

    void resume(IntegerSet settings);

    void suspend();

    void abort();
}
