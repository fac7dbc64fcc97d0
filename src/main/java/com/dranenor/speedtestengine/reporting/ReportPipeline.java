package com.dranenor.speedtestengine.reporting;

import android.content.Context;
import android.location.Geocoder;

import com.dranenor.framework.O2Provider;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.rx.RxTools;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 Runs reverse geocode steps for the start and end locations of a report, then adds the report
 to the report manager.
 */
public class ReportPipeline {
  private final Scheduler mSerialBackgroundScheduler;
  private final ReportManager mReportManager;
  private final O2Provider<Geocoder> mGeocoderProvider;

  /**
   * The provider builds a new Geocoder, fixed to Locale.US, each time it is asked.
   */
  public ReportPipeline(Context context, ExecutorService serialBackgroundExecutor, ReportManager reportManager) {
    this(
        Schedulers.from(serialBackgroundExecutor),
        reportManager,
        () -> new Geocoder(context, Locale.US)
    );
  }

  ReportPipeline(Scheduler serialBackgroundSchedule, ReportManager reportManager, O2Provider<Geocoder> geocorderProvider) {
    mSerialBackgroundScheduler = serialBackgroundSchedule;
    mReportManager = reportManager;
    mGeocoderProvider = geocorderProvider;
  }

  /**
   * Three stages run per location. First the location is read from the report, then the address
   * subreport is built from it, then the subreport is attached to the report. An exception in any
   * stage ends the Completable with that error, and nothing is attached.
   */
  @VisibleForInnerAccess
  Completable configureExecutePipelineStepRx(ReverseGeocodeStep step, ActiveReport report) {
    return Single.fromCallable(() -> step.getLocationFromReport(report))
        .subscribeOn(mSerialBackgroundScheduler)
        // Create the address subreport on a separate scheduler
        .flatMap(needAddr -> Single.fromCallable(() -> step.createAddressSubreport(needAddr)).subscribeOn(Schedulers.io()))
        // Add the subreport to the report on the serial background scheduler
        .flatMapCompletable(needAddr -> Completable.fromAction(() -> step.addAddressSubreport(needAddr, report)).subscribeOn(mSerialBackgroundScheduler))
        ;

  }

  protected ReverseGeocodeStep createReverseGeocodeStep(List<String> subreportLocations) {
    return new ReverseGeocodeStep(mGeocoderProvider, subreportLocations);
  }

  /**
   * The "start" and "end" steps are merged into one Completable. The report is added only when
   * both steps complete; if either errors, doOnComplete is skipped and the report is not added.
   */
  public void process(ActiveReport report) {

    Observable.fromArray(new String[] {"start", "end"})
        .map(location -> createReverseGeocodeStep(Arrays.asList(location, "location")))
        .flatMapCompletable(step -> configureExecutePipelineStepRx(step, report))
        // Continue on the serial background scheduler
        .observeOn(mSerialBackgroundScheduler)
    // Next add the report to the report manager
        .doOnComplete(() -> mReportManager.addReport(report))
        .subscribe(RxTools.selfDisposingCompletableObserver(true));
  }
}
