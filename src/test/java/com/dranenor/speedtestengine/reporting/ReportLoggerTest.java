/*
 * Tests ReportLogger's bounded log. Given a capacity through LoggerConfig, it keeps only the
 * newest entries and writes them oldest first. The JSON is a "log" array of objects with a
 * "message" field. A smaller capacity arriving through onEvent trims the stored entries. At
 * capacity 0 the log reports disabled and keeps nothing logged after that.
 */
package com.dranenor.speedtestengine.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.dranenor.speedtestengine.config.LoggerConfig;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The report log ring buffer that background reports attach as "log". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportLoggerTest {

    @Test
    public void keepsTheNewestEntriesAndWritesThemAsJson() throws Exception {
        ReportLogger logger = new ReportLogger(LoggerConfig.create(true, 2));
        // Entries are ordered by their timestamps, so each gets its own millisecond.
        for (String message : new String[] {"first", "second", "third"}) {
            logger.log(message);
            Thread.sleep(2);
        }

        JSONArray log = logger.getLogsAsJson().getJSONArray("log");
        assertEquals(2, log.length());
        // With capacity 2 and three entries, "first" is dropped and the other two come out oldest
        // first.
        assertEquals("second", log.getJSONObject(0).getString("message"));
        assertEquals("third", log.getJSONObject(1).getString("message"));
    }

    @Test
    public void shrinkingTheCapacityKeepsTheNewestAndZeroDisables() throws Exception {
        ReportLogger logger = new ReportLogger(LoggerConfig.create(true, 4));
        for (String message : new String[] {"a", "b", "c"}) {
            logger.log(message);
            Thread.sleep(2);
        }
        // Shrinking the capacity from 4 to 1 keeps only the newest entry, "c".
        logger.onEvent(LoggerConfig.create(true, 1));
        assertEquals(1, logger.getLogs().size());
        assertEquals("c", logger.getLogs().get(0).getMessage());

        logger.onEvent(LoggerConfig.create(true, 0));
        // Once disabled, a new entry is not kept, so the log is empty.
        logger.log("d");
        assertFalse(logger.isEnabled());
        assertEquals(0, logger.getLogs().size());
    }
}
