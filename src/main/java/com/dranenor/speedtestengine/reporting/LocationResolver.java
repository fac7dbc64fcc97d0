/*
 * Fills in a report's "start" and "end" locations and then stores the report. startReport creates
 * one LocationEnricher per key and runs resolveLocation for each. That method calls hasCoordinates
 * on the report scheduler, geocode on the io scheduler and enrich on the report scheduler, in that
 * order. After both tasks complete, finish passes the report to ReportManager.addReport.
 */
package com.dranenor.speedtestengine.reporting;

import android.content.Context;
import android.location.Geocoder;

import com.dranenor.framework.Provider;
import com.dranenor.framework.Stable;
import com.dranenor.rx.RxTools;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public class LocationResolver {

    private final Scheduler scheduler;
    private final ReportManager reportStore;
    private final Provider<Geocoder> geocoderSupplier;

    public LocationResolver(Context context, ExecutorService executor, ReportManager store) {
        // Geocoder is created through the provider with Locale.US, each time the provider is asked
        // for one.
        this(Schedulers.from(executor), store, () -> new Geocoder(context, Locale.US));
    }

    @Stable
    Completable resolveLocation(LocationEnricher task, ActiveReport report) {
        // The Boolean from hasCoordinates is passed to geocode, and geocode's Boolean result
        // reaches enrich as geocoderEnabled.
        return Single.fromCallable(() -> task.hasCoordinates(report))
                .subscribeOn(scheduler)
                .flatMap(found -> Single.fromCallable(() -> task.geocode(found))
                        .subscribeOn(Schedulers.io()))
                .flatMapCompletable(geocoded -> reportWithGeocoder(
                        task, report, geocoded));
    }

    private CompletableSource reportWithGeocoder(LocationEnricher task, ActiveReport report, Boolean geocoderEnabled) throws Exception {
        return Completable.fromAction(() -> task.enrich(geocoderEnabled, report)).subscribeOn(scheduler);
    }

    public void startReport(final ActiveReport report) {
        // flatMapCompletable subscribes both tasks at once, so start and end resolve concurrently.
        // doOnComplete runs only when both succeed; an error in either skips finish, and the
        // report is not added.
        Observable.fromArray(new String[]{"start", "end"})
                .map(key -> createProvider(key))
                .flatMapCompletable(task -> startGeocoding(report, task))
                .observeOn(scheduler)
                .doOnComplete(() -> finish(report))
                .subscribe(RxTools.selfDisposingCompletableObserver(true));
    }

    private LocationEnricher createProvider(String location) throws Exception {
        // For example, "start" gives the field list ["start", "location"].
        return newLocationTask(Arrays.asList(location, "location"));
    }

    private CompletableSource startGeocoding(ActiveReport report, LocationEnricher task) throws Exception {
        return resolveLocation(task, report);
    }

    private void finish(ActiveReport report) throws Exception {
        reportStore.addReport(report);
    }

    /**
     * Takes the scheduler and Geocoder source directly; the public constructor builds them from an
     * ExecutorService and a Context.
     */
    LocationResolver(Scheduler scheduler, ReportManager reportStore, Provider<Geocoder> geocoderSource) {
        this.scheduler = scheduler;
        this.reportStore = reportStore;
        this.geocoderSupplier = geocoderSource;
    }

    protected LocationEnricher newLocationTask(List<String> fields) {
        return new LocationEnricher(geocoderSupplier, fields);
    }

}
