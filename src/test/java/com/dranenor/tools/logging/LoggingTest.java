/*
 * Checks the static logging entry points Logger, O2DevMetrics, EventLogger and O2EventLog through
 * two recorders that store what they receive. register adds both recorders before each test, and
 * unregister clears the shared locators afterwards, so no registration carries into the next test.
 * The tests cover exceptions turned into DevMetricsMarker alarms, and warn and info parts joined
 * with slashes. They also cover a throwing logger not stopping the next one, properties kept and
 * reported as info, event and attribute calls, and how the framework's Rx observers report stream
 * errors.
 */
package com.dranenor.tools.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dranenor.framework.rx.ObserverFactories;

import org.jetbrains.annotations.NotNull;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import static com.dranenor.framework.rx.AlarmingObserversKt.alarmingObserverOf;

/** Logging records dev metrics (alarms, watches, info) and analytics events on every registered logger. */
public class LoggingTest {

    /**
     * Dev-metrics recorder that keeps alarms, watches and infos in call order. watch and info
     * store the parts joined by joinLogParts, slash-separated as the expected strings show.
     */
    static class RecordingMetrics implements O2DevMetricsLogger {
        final List<Throwable> alarms = new ArrayList<>();
        final List<String> watches = new ArrayList<>();
        final List<String> infos = new ArrayList<>();

        @NotNull @Override public String getName() { return "recording"; }
        @Override public void logException(@NotNull Throwable t) { alarms.add(t); }
        @Override public void watch(@NotNull String msg, String info, String extraInfo) { watches.add(LoggingUtilsKtKt.joinLogParts(msg, info, extraInfo)); }
        @Override public void info(@NotNull String msg, String info, String extraInfo) { infos.add(LoggingUtilsKtKt.joinLogParts(msg, info, extraInfo)); }
    }

    static class RecordingEvents implements O2EventLogger {
        /**
         * One payload per event name: a repeated name overwrites the earlier payload.
         */
        final Map<String, Map<String, ?>> events = new LinkedHashMap<>();
        final Map<String, String> attrs = new LinkedHashMap<>();
        String userId;

        @NotNull @Override public String getName() { return "recording"; }
        @Override public void setUserId(String id) { userId = id; }
        @Override public void setAttribute(@NotNull String name, String value) { attrs.put(name, value); }
        @Override public void removeAttribute(@NotNull String name) { attrs.remove(name); }
        @Override public void addEvent(@NotNull String name, @NotNull Map<String, ?> a) { events.put(name, a); }
    }

    private final RecordingMetrics metrics = new RecordingMetrics();
    private final RecordingEvents events = new RecordingEvents();

    @Before
    public void register() {
        Logger.addDevMetricsLogger(metrics);
        O2EventLog.addLogger(events);
    }

    @After
    public void unregister() {
        // The locators are reached statically and outlive the test instance, so they are emptied
        // after each test.
        Logger.locator.clear();
        EventLogger.ServiceLocator.INSTANCE.clear();
    }

    @Test
    public void devMetricsReachEveryLoggerAtTheirLevel() {
        // The alarm is a DevMetricsMarker whose message is the simple class name plus message,
        // "IOException: disk gone", and whose cause is the original exception.
        IOException failure = new IOException("disk gone");
        Logger.logException(failure);
        // warn reaches the watch level and O2DevMetrics.info the info level. Their parts join as
        // "Reporting/queue full" and "Ads/loaded/banner".
        Logger.warn("Reporting", "queue full");
        O2DevMetrics.info("Ads", "loaded", "banner");

        Throwable alarm = metrics.alarms.get(0);
        assertTrue(alarm instanceof DevMetricsMarker);
        assertEquals("IOException: disk gone", alarm.getMessage());
        assertSame(failure, alarm.getCause());
        // The marker's trace starts at the caller, not inside the logging code.
        assertEquals(LoggingTest.class.getName(), alarm.getStackTrace()[0].getClassName());
        assertEquals(List.of("Reporting/queue full"), metrics.watches);
        assertEquals(List.of("Ads/loaded/banner"), metrics.infos);
    }

    @Test
    public void aFailingLoggerDoesNotStopTheOthers() {
        // Clearing first puts the throwing logger ahead of the recorder.
        Logger.locator.clear();
        Logger.addDevMetricsLogger(new RecordingMetrics() {
            @Override public void logException(@NotNull Throwable t) { throw new IllegalStateException("broken"); }
        });
        Logger.addDevMetricsLogger(metrics);
        // error also arrives through logException. The recorder still gets exactly one alarm even
        // though the logger before it threw.
        Logger.error(new RuntimeException("x"));
        assertEquals(1, metrics.alarms.size());
    }

    @Test
    public void propertiesAreKeptAndReported() {
        Logger.setProperty("configUrl", "http://localhost/config");
        // logValue keeps the number as the string "42" and reports
        // "property/configContentLength/42". The check reads index 1 because one info entry, from
        // the setProperty before it, comes first.
        Logger.logValue("configContentLength", 42L);
        assertEquals("http://localhost/config", Logger.getProperty("configUrl"));
        assertEquals("42", Logger.getProperty("configContentLength"));
        // A null value removes the property, so getProperty then returns null.
        Logger.setProperty("configUrl", null);
        assertNull(Logger.getProperty("configUrl"));
        assertEquals("property/configContentLength/42", metrics.infos.get(1));
    }

    @Test
    public void eventsAndAttributesGoToEventLoggers() {
        // An event logged without attributes arrives with an empty map. EventLogger and O2EventLog
        // calls reach the same registered recorder.
        EventLogger.logEvent("closeApp");
        O2EventLog.addEvent("openScreen", Map.of("screen", "results"));
        EventLogger.setUserProperty("serverSelectMethod", "Auto");
        O2EventLog.setUserId("u1");
        // Two increments leave the attribute as the text "2".
        EventLogger.incrementCounter("testResultCount");
        EventLogger.incrementCounter("testResultCount");
        // A null value removes the attribute rather than storing null.
        EventLogger.setProperty("favoriteServer", null);

        assertEquals(Map.of(), events.events.get("closeApp"));
        assertEquals(Map.of("screen", "results"), events.events.get("openScreen"));
        assertEquals("Auto", events.attrs.get("serverSelectMethod"));
        assertEquals("2", events.attrs.get("testResultCount"));
        assertEquals("u1", events.userId);
        assertTrue(!events.attrs.containsKey("favoriteServer"));
    }

    @Test
    public void rxErrorsBecomeAlarmsOrLogEntries() {
        IllegalStateException boom = new IllegalStateException("boom");
        List<Integer> items = new ArrayList<>();
        // Item 1 reaches the lambda, which returns Unit because it implements a Kotlin function
        // type from Java. The error that follows becomes an alarm whose cause is boom.
        Observable.just(1).concatWith(Observable.error(boom)).subscribeWith(alarmingObserverOf(i -> { items.add(i); return kotlin.Unit.INSTANCE; }));
        assertEquals(List.of(1), items);
        assertSame(boom, metrics.alarms.get(0).getCause());

        // The logging observers report the failure as a watch, not an alarm.
        Observable.<Integer>error(boom).subscribeWith(ObserverFactories.nextOf(i -> kotlin.Unit.INSTANCE));
        // nextOf reports the error only as a watch, "DevMetricsMarker: Error receiver", so the
        // alarm count stays at one.
        assertEquals(1, metrics.alarms.size());
        assertEquals(List.of("DevMetricsMarker: Error receiver"), metrics.watches);
    }
}
