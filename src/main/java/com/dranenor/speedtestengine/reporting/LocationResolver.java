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
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * Runs one location task each for "start" and "end", then passes the report to onReportReady.
 */
public class LocationResolver {

    private final Scheduler scheduler;
    private final ReportManager reportStore;
    private final Provider<Geocoder> geocoderSupplier;

    public LocationResolver(Context context, ExecutorService executor, ReportManager store) {
        // Each call to the provider creates a new Geocoder using Locale.US.
        this(Schedulers.from(executor), store, () -> new Geocoder(context, Locale.US));
    }

    @Stable
    Completable resolveLocation(LocationEnricher task, Report report) {
        // The Boolean returned by geocode is passed to writeResult as geocoderEnabled.
        return io.reactivex.B.v(() -> task.readLocation(report))
                .N(scheduler)
                .r(found -> io.reactivex.B.v(() -> task.geocode(found))
                        .N(Schedulers.c()))
                .s(geocoded -> reportWithGeocoder(
                        task, report, geocoded));
    }

    private CompletableSource reportWithGeocoder(LocationEnricher task, Report report, Boolean geocoderEnabled) throws Exception {
        return Completable.Q(() -> task.writeResult(geocoderEnabled, report)).I0(scheduler);
    }

    public void startReport(final Report report) {
        Observable.fromArray(new String[]{"start", "end"})
                .map(key -> createProvider((String) key))
                .flatMapCompletable(task -> startGeocoding(report, (LocationEnricher) task))
                .m0(scheduler)
                .H(() -> finish(report))
                .a(RxTools.selfDisposingCompletableObserver(true));
    }

    private LocationEnricher createProvider(String location) throws Exception {
        // For example, "start" gives fields ["start", "location"].
        return newLocationTask(Arrays.asList(location, "location"));
    }

    private CompletableSource startGeocoding(Report report, LocationEnricher task) throws Exception {
        return resolveLocation(task, report);
    }

    private void finish(Report report) throws Exception {
        reportStore.onReportReady(report);
    }

    LocationResolver(Scheduler scheduler, ReportManager reportStore, Provider<Geocoder> geocoderSource) {
        this.scheduler = scheduler;
        this.reportStore = reportStore;
        this.geocoderSupplier = geocoderSource;
    }

    /**
     * Every task shares the same geocoder provider.
     */
    protected LocationEnricher newLocationTask(List<String> fields) {
        return new LocationEnricher(geocoderSupplier, fields);
    }

}
