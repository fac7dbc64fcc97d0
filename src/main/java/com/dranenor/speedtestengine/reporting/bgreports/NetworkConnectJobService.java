/*
 * Job service for the network job: it initialises the app, then runs one pass of the report queue
 * processor while also asking EngineState to load its configuration. The job finishes once both
 * have completed or the chain is disposed. An error in either ends the chain as a normal
 * completion. reportSubscription holds the current subscription so onStopJob can dispose it, and
 * ConfigRefetchSentinel is told when the report pass starts and when it ends.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.dranenor.framework.rx.LoggingCompletableObserver;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.AppInitializationManager;
import com.dranenor.mobile4.app.ComponentFinder;
import com.dranenor.rx.RxTools;
import com.dranenor.speedtestengine.EngineState;
import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.reporting.IntegerSet;
import com.dranenor.speedtestengine.reporting.ReportQueueProcessor;
import com.dranenor.speedtestengine.reporting.ReportTypes;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public class NetworkConnectJobService extends JobService
{
    private static final String TAG = "NetworkConnec...Service";

    @Inject
    Provider<ReportQueueProcessor> mReportQueueProcessorProvider;

    @Inject
    Provider<ConfigurationProvider.ConfigRefetchSentinel> mConfigRefetchSentinelProvider;

    @Inject
    Provider<BGReportManager> mBGReportManagerProvider;

    @Inject
    Provider<EngineState> mConfigurationManagerProvider;

    @Inject
    AppInitializationManager mAppInitializationManager;

    /**
     * Null until onStartJob subscribes; disposing it ends whichever stage is running.
     */
    Disposable reportSubscription;

    /**
     * Returning true keeps the job open until finish is called; a failed initialization finishes
     * it without a reschedule.
     */
    @Override
    public boolean onStartJob(final JobParameters params)
    {
        Log.d(TAG, "onStartJob()");
        mAppInitializationManager
                .initializeApp()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> reportSubscription = disposable)
                .subscribe(
                        new LoggingCompletableObserver()
                        {
                            @Override
                            public void onComplete()
                            {
                                runReportJob(NetworkConnectJobService.this, params);
                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                super.onError(e);
                                finish(params);
                            }
                        });
        return true;
    }

    static void runReportJob(NetworkConnectJobService service, JobParameters params)
    {
        service.startReportJob(params);
    }

    private IntegerSet buildReportRequest()
    {
        // When an unmetered connection is not required, request the default report types
        if (!mBGReportManagerProvider.get().getConfig().isRequiresUnmetered()) {
            IntegerSet req = IntegerSet.empty();
            req.setValues(ReportTypes.getAllNonSdkTypes());
            return req;
        }

        // With an unmetered connection required, the request narrows to the single value 3.
        return IntegerSet.of(3);
    }

    /**
     * The sentinel is told the service stopped; returning false asks the system not to reschedule
     * the job.
     */
    @Override
    public boolean onStopJob(final JobParameters params)
    {
        Log.d(TAG, "onStopJob()");
        // reportSubscription holds the initialization subscription until startReportJob has run.
        if (reportSubscription != null) {
            reportSubscription.dispose();
        }
        mConfigRefetchSentinelProvider.get().onBGConnectServiceStateChange(false);
        return false;
    }

    private Consumer<Disposable> createSubscribeConsumer()
    {
        return disposable -> onReportSubscribed(disposable);
    }

    /**
     * Runs when the report chain is subscribed, marking the service as active for the sentinel.
     */
    private void onReportSubscribed(Disposable disposable) throws Exception
    {
        mConfigRefetchSentinelProvider.get().onBGConnectServiceStateChange(true);
    }

    /**
     * Completes when EngineState reports its configuration loaded and errors when it reports a
     * failure; the request is made on the main thread at subscription time.
     */
    private Completable createSdkStartCompletable()
    {
        return io.reactivex.Completable.create(
                new CompletableOnSubscribe()
                {
                    @Override
                    public void subscribe(final CompletableEmitter emitter) throws Exception
                    {
                        mConfigurationManagerProvider.get().requestConfig(new EngineState.EngineListener()
                        {
                            @Override
                            public void onError(Exception e)
                            {
                                emitter.onError(e);
                            }

                            @Override
                            public void onConfigLoaded()
                            {
                                emitter.onComplete();
                            }
                        });
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The report Single emits a count. The SDK Completable, turned into an Observable and then
     * single(0), emits 0 once config loads, so take(2) ends after both have arrived. reduce sums
     * them, for example a count of 4 plus 0 gives 4, but ignoreElement discards the sum, so only
     * completion matters. onErrorComplete turns any error from either source into completion, and
     * doFinally runs on completion or dispose, so each path reaches finishReport.
     */
    private void startReportJob(JobParameters params)
    {
        ReportQueueProcessor reportBuilder = mReportQueueProcessorProvider.get();
        Single<Integer> buildReportStream = reportBuilder.processBatches(buildReportRequest());

        Single<Integer> observedReportStream = buildReportStream.observeOn(AndroidSchedulers.mainThread());

        // Combine the report stream with the SDK start signal and subscribe
        reportSubscription = observedReportStream
                .mergeWith(createSdkStartCompletable().<Integer>toObservable().single(0))
                .take(2L)
                .reduce(0, RxTools.additiveAccumulator())
                .ignoreElement()
                .onErrorComplete()
                .doOnSubscribe(createSubscribeConsumer())
                .doFinally(createFinishAction(params))
                .subscribe();
    }

    /**
     * Used with doFinally, so it runs once whether the chain completes, errors or is disposed.
     */
    private Action createFinishAction(final JobParameters params)
    {
        return () -> NetworkConnectJobService.this.finishReport(params);
    }

    /**
     * Reports the service inactive before finishing the job without a reschedule.
     */
    private void finishReport(JobParameters params) throws Exception
    {
        mConfigRefetchSentinelProvider.get().onBGConnectServiceStateChange(false);
        finish(params);
    }

    public void injectDependencies()
    {
        Injector.inject(this);
    }

    protected void finish(JobParameters params)
    {
        jobFinished(params, false);
    }

    /**
     * Fields are injected here, before any job can start.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        injectDependencies();
    }

    // Performs the injection through a function held in a static field
    static class Injector
    {
        /**
         * Looks up the AppComponent for the service and injects its fields; the return value is
         * always null.
         */
        private static Function1<NetworkConnectJobService, Void> injectAction = new Function1<NetworkConnectJobService, Void>()
        {
            @Override
            public Void invoke(NetworkConnectJobService service)
            {
                ComponentFinder.getComponent(service, AppComponent.class).inject(service);
                return null;
            }
        };

        static void inject(NetworkConnectJobService service) {
            injectAction.invoke(service);
        }
    }

}
