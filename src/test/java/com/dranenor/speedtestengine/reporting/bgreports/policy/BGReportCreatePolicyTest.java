/*
 * Tests build the real create policy from the policy module's provider methods, using an in-memory
 * store for the last report and a fake fused location provider. In these tests, blockingGet on the
 * policy's result yields null when a report is allowed and a PolicyProhibitsReportException when
 * it is refused. An allowed report saves the current time and the chosen location as the new last
 * report. The last known location is used when it is fresh. When it is older than the quiet time,
 * an update is requested, and the stale location is kept if that request fails.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;
import android.os.SystemClock;

import com.dranenor.framework.Optional;
import com.dranenor.speedtest.android.IdleMonitorPre23;
import com.dranenor.speedtest.safetimer.SafeTimerManager;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The background report create policy as BGReportPolicyModule puts it together: the time window
 * since the last report, the last known or refreshed location, and the distance-and-time check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BGReportCreatePolicyTest {
    private final BGReportPolicyModule module = new BGReportPolicyModule();
    private final MemoryDataStore dataStore = new MemoryDataStore();
    private final DeviceLocations locations = new DeviceLocations();
    private final BGReportSettings settings = BGReportSettings.createDefault();
    private BGReportCreatePolicy policy;

    @Before
    public void setUp() {
        // Moves elapsed realtime forward an hour so that subtracting a location's age from it
        // stays above zero.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        SafeTimerManager timers = new SafeTimerManager(Clock.getInstance(), new IdleMonitorPre23(),
                Observable::never);
        // The endpoint combines the last-known lookup with a timed update request, both backed by
        // the fake provider.
        LocationEndpoint endpoint = module.providesLocationEndpoint(
                module.providesGetLastKnownLocationFusedImpl(locations),
                module.providesUpdateCurrentLocationFactory(locations, timers),
                module.providesUpdateLocationConfigTransformer());
        // The policy reads the real clock, so the last-report dates below are computed from the
        // current wall time.
        policy = module.providesBGReportCreatePolicy(Clock.getInstance(),
                module.providesCreatePolicyActionsFactory(dataStore, endpoint));
    }

    /**
     * Age is set through elapsed-realtime nanoseconds: an age of 1,000 ms stamps the location
     * 1,000 ms before now, multiplied by 1,000,000 to get nanoseconds.
     */
    private static Location at(double latitude, double longitude, long ageMillis) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setElapsedRealtimeNanos((SystemClock.elapsedRealtime() - ageMillis) * 1_000_000L);
        return location;
    }

    /**
     * Stores a last report dated agoMillis before the current wall time, with an optional
     * location.
     */
    private void lastReport(long agoMillis, Location where) {
        dataStore.setLastReportMetadata(BGReportDataStore.LastBGReportMetadata.builder()
                .date(new Date(System.currentTimeMillis() - agoMillis))
                .location(where)
                .build());
    }

    @Test
    public void firstReportIsAllowedAndRecordedWithItsLocation() {
        Location here = at(52.52, 13.40, 1_000);
        locations.lastKnown = here;

        // With no date stored, the time check passes and the one-second-old last known location is
        // used as it is.
        assertNull(policy.ensureCreateReportAllowed(settings).blockingGet());

        BGReportDataStore.LastBGReportMetadata saved = dataStore.getLastReportMetadata();
        assertSame(here, saved.location());
        assertTrue(System.currentTimeMillis() - saved.date().getTime() < 5_000);
        // A fresh last known location means no update is requested.
        assertTrue(locations.requests.isEmpty());
    }

    @Test
    public void reportInsideTheSampleWindowIsRefusedAndNothingIsRecorded() {
        // A last report made half of getRetryDelayMillis ago must be refused.
        lastReport(settings.getRetryDelayMillis() / 2, null);
        BGReportDataStore.LastBGReportMetadata before = dataStore.getLastReportMetadata();

        Throwable refused = policy.ensureCreateReportAllowed(settings).blockingGet();

        assertTrue(refused instanceof BGReportCreatePolicy.PolicyProhibitsReportException);
        // A refusal leaves the stored metadata object unchanged.
        assertSame(before, dataStore.getLastReportMetadata());
    }

    @Test
    public void nearbyReportNeedsTheCloseSampleTimeToPassButAFarOneDoesNot() {
        Location last = at(52.52, 13.40, 60_000);
        lastReport(60_000, last);

        // A location 0.0001 degrees away, roughly ten metres, counts as nearby, so a report one
        // minute after the last one is refused.
        locations.lastKnown = at(52.5201, 13.4001, 1_000);
        assertTrue(policy.ensureCreateReportAllowed(settings).blockingGet()
                instanceof BGReportCreatePolicy.PolicyProhibitsReportException);

        // A location 0.01 degrees of latitude away, about 1.1 km, counts as far, so the same
        // one-minute gap is allowed.
        locations.lastKnown = at(52.53, 13.40, 1_000);
        assertNull(policy.ensureCreateReportAllowed(settings).blockingGet());

        // The allowed call above saved a new last report, so it is reset to getLockMillis ago at
        // the old spot, and at that age even a nearby location is allowed.
        lastReport(settings.getLockMillis(), last);
        locations.lastKnown = at(52.5201, 13.4001, 1_000);
        assertNull(policy.ensureCreateReportAllowed(settings).blockingGet());
    }

    @Test
    public void staleLastKnownLocationIsRefreshedAtTheConfiguredPriority() {
        // The last known location is one minute older than the quiet time, so it has to be
        // refreshed.
        locations.lastKnown = at(52.52, 13.40, settings.getQuietMillis() + 60_000);
        Location fresh = at(48.85, 2.35, 0);
        locations.updates = Observable.just(fresh);
        // With a retry count of 2, the test expects one update request at balanced-power priority.
        settings.setRetryCount(2);

        assertNull(policy.ensureCreateReportAllowed(settings).blockingGet());

        assertEquals(1, locations.requests.size());
        assertEquals(FusedLocationProvider.Companion.getPRIORITY_BALANCED_POWER_ACCURACY(),
                (int) locations.requests.get(0));
        // The refreshed location, not the stale one, is saved with the report.
        assertSame(fresh, dataStore.getLastReportMetadata().location());
    }

    @Test
    public void failedRefreshFallsBackToTheLastKnownLocation() {
        Location stale = at(52.52, 13.40, settings.getQuietMillis() + 60_000);
        locations.lastKnown = stale;
        // The update stream fails as soon as it is subscribed.
        locations.updates = Observable.error(new IllegalStateException("no fix"));

        // A failed refresh does not refuse the report.
        assertNull(policy.ensureCreateReportAllowed(settings).blockingGet());

        assertEquals(1, locations.requests.size());
        // After one attempted update, the stale last known location is the one saved.
        assertSame(stale, dataStore.getLastReportMetadata().location());
    }

    /** The device's fused location as the test sets it. */
    static final class DeviceLocations implements FusedLocationProvider {
        /**
         * Null makes getLastKnownLocation emit an empty Optional.
         */
        Location lastKnown;
        Observable<Location> updates = Observable.never();
        /**
         * Holds the priority of each update request, in call order.
         */
        final List<Integer> requests = new ArrayList<>();

        @Override
        public Single<Optional<Location>> getLastKnownLocation() {
            // The value is read at subscription time, so a lastKnown changed between checks is
            // seen by the next policy call.
            return Single.fromCallable(() -> lastKnown == null
                    ? Optional.<Location>createEmpty() : Optional.createSet(lastKnown));
        }

        @Override
        public Observable<Location> requestLocationUpdates(int priority, long interval) {
            requests.add(priority);
            // The interval is ignored, and every request returns the same stream.
            return updates;
        }
    }

    static final class MemoryDataStore implements BGReportDataStore {
        /**
         * Starts from metadata built with no fields, which the first-report test treats as having
         * no previous report.
         */
        private LastBGReportMetadata metadata = LastBGReportMetadata.builder().build();

        @Override
        public LastBGReportMetadata getLastReportMetadata() {
            return metadata;
        }

        @Override
        public void setLastReportMetadata(LastBGReportMetadata metadata) {
            this.metadata = metadata;
        }
    }
}
