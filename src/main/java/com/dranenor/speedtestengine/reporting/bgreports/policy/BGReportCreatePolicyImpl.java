/*
 * Decides whether a background report may be created, as one Completable that completes when it
 * may and fails with PolicyProhibitsReportException when it may not. The steps run in order: a
 * time-window check, a last-known location lookup, a location refresh when that location is
 * missing or needs refreshing, and then a combined distance-and-time check. The location picked
 * along the way and the completion time are gathered into metadata. That metadata is saved only on
 * success, through the same CreatePolicyActions built from the settings.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import com.dranenor.framework.Optional;
import com.dranenor.framework.ValueOrFailure;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;
import com.dranenor.tools.logging.O2DevMetrics;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public class BGReportCreatePolicyImpl implements BGReportCreatePolicy {

    private final Clock mClock;
    private final CreatePolicyActionsFactory mPolicyActionsFactory;

    public BGReportCreatePolicyImpl(Clock clock, CreatePolicyActionsFactory policyActionsFactory) {
        mClock = clock;
        mPolicyActionsFactory = policyActionsFactory;
    }

    @Override
    public Completable ensureCreateReportAllowed(BGReportSettings config) {
        final CreatePolicyActions policyActions = mPolicyActionsFactory.create(config);
        // A mutable holder captured by the lambdas below. It starts as empty metadata and gains
        // the location first, then the date.
        AtomicReference<BGReportDataStore.LastBGReportMetadata> reportMetadata = new AtomicReference<>(
                BGReportDataStore.LastBGReportMetadata.builder().build()
        );
        return policyActions
                .isTimeFromLastAllowsNewSample(CreatePolicyActions.TimeInstance.create(mClock))
                .flatMap(allowed -> {
                    if (allowed) {
                        return getLastKnownLocation(policyActions);
                    }
                    return Single.error(new PolicyProhibitsReportException("Not called in valid window"));
                })
                .flatMap(optionalLocation -> {
                    // A set location that still counts as fresh is reused. An empty or stale one
                    // triggers a refresh, which receives the old value as its fallback.
                    return optionalLocation.isSet()
                            && !policyActions.isLastKnownLocationRequireLocationRefresh(
                            CreatePolicyActions.TimeInstance.create(mClock),
                            optionalLocation.getValue())
                            ? Single.just(optionalLocation)
                            : refreshCurrentLocation(policyActions, optionalLocation);
                })
                .doOnSuccess(lastLocation -> {
                    reportMetadata.set(reportMetadata.get()
                            .toBuilder()
                            .location(lastLocation.getValueOrNull())
                            .build()
                    );
                })
                .flatMap(currLocation -> {
                    // When no location was found, null is passed to the check here.
                    return policyActions
                            .isDistanceAndTimeFromLastAllowsNewSample(
                                    currLocation.getValueOrNull(),
                                    CreatePolicyActions.TimeInstance.create(mClock)
                            );
                })
                .flatMapCompletable(allowed -> {
                    if (allowed) {
                        return Completable.complete();
                    } else {
                        return Completable.error(new PolicyProhibitsReportException(
                                "Distance & time check prevents creation"));
                    }
                })
                .doOnComplete(() -> {
                    // The date is stamped at completion time and the metadata is saved only here,
                    // so a rejected check never updates the stored last-report data.
                    reportMetadata.set(reportMetadata.get()
                            .toBuilder()
                            .date(new Date(mClock.currentTimeMillis()))
                            .build()
                    );
                    policyActions.saveLastReportCreatedMetadata(reportMetadata.get());
                });
    }

    private Single<Optional<Location>> getLastKnownLocation(CreatePolicyActions policyActions) {
        // Any lookup error is logged and turned into an empty location, so a failed lookup leads
        // to a refresh instead of aborting the check.
        return policyActions.getLastKnownLocation()
                .doOnError(e -> {
                    O2DevMetrics.info("Reporting", "BGR:Policy:getLastKnownLocation failed", LogUtils.stackTraceOr(e, "null"));
                })
                .onErrorReturnItem(Optional.createEmpty());
    }

    @VisibleForTesting
    Single<Optional<Location>> refreshCurrentLocation(
            CreatePolicyActions policyActions,
            Optional<Location> fallbackLocation) {
        return policyActions.refreshCurrentLocation()
                .doOnError(e -> {
                    O2DevMetrics.info("Reporting", "BGR:Policy:refreshCurrentLocation failed", LogUtils.stackTraceOr(e, "null"));
                })
                .onErrorResumeNext(e -> Single.just(ValueOrFailure.createFail(e)))
                .map(currentLocationResult -> {
                    // There are three cases. A value gives a set location; an ok result without a
                    // value gives empty, dropping the fallback; a failure gives the fallback. For
                    // example, a stale last-known fix followed by a refresh error keeps the stale
                    // fix.
                    if (currentLocationResult.hasValue()) {
                        return Optional.createSet(currentLocationResult.getValue());
                    }
                    if (currentLocationResult.isOk()) {
                        O2DevMetrics.info("Reporting", "BGR:Policy:refreshCurrentLocation failed", "null location provided");
                        return Optional.createEmpty();
                    }
                    return fallbackLocation;
                });
    }
}
