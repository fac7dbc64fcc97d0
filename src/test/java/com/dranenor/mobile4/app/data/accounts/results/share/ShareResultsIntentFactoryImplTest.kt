/*
 * Checks how ShareResultsIntentFactoryImpl builds email shares. All results are written as a CSV
 * file in the app cache and handed to an IntentFactory. A single result is shared as a link, and
 * that share fails when the result has no id. createShareIntentForResultSet is overridden to put
 * the file path in an extra, so the test can locate the written file and read its rows. Every
 * result built by result() carries the same fixed values, and only its id differs.
 */
package com.dranenor.mobile4.app.data.accounts.results.share

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.data.UserPrefsImpl
import com.dranenor.mobile4.screens.IntentFactory
import com.dranenor.speedtestengine.NetworkType
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.StaticSettingsDb
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/**
 * Sharing results by email: the CSV export of all results and the link of one result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareResultsIntentFactoryImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>().also { StaticSettingsDb.setContext(it) }
    // The file share itself is IntentFactoryTest's (FileProvider keeps the first test's cache root).
    private val sharedFiles = object : IntentFactory(context) {
        // Returns a plain ACTION_SEND intent that carries only the file path, which the first test
        // compares with the expected cache file.
        override fun createShareIntentForResultSet(file: File) = Intent(Intent.ACTION_SEND).putExtra("file", file.path)
    }
    /**
     * The yyyy-MM-dd format sets how the date column is written, which the first row assertion
     * depends on.
     */
    private val factory = ShareResultsIntentFactoryImpl(context, sharedFiles,
            SimpleDateFormat("yyyy-MM-dd", Locale.US), UserPrefsImpl(SettingsDbShim()))

    private fun result(id: Long) = SpeedTestResult().apply {
        timestamp = Date(0)
        connectionType = NetworkType.Wifi
        downloadBytesPerSecond = 1_250_000
        uploadBytesPerSecond = 250_000
        serverHost = "local.example"
        platform = SpeedTestResult.Platform.ANDROID
        setResultId(id)
    }

    @Test
    fun allResultsAreExportedAsOneCsvRowEachAndSharedAsAFile() {
        // blockingGet waits until the file is written and the intent is built before the file is
        // read.
        val intent = factory.constructIntentToShareAllSpeedTestResultsByEmail(listOf(result(42), result(43))).blockingGet()

        val file = File(context.cacheDir, context.getString(R.string.dranenor_result_export_filename))
        assertEquals(file.path, intent.getStringExtra("file"))
        val lines = file.readLines()
        // Two results give three lines: one line ahead of the rows, then one row per result. So
        // lines[1] is the row for result 42.
        assertEquals(3, lines.size)
        val row = lines[1].split(",")
        assertEquals(listOf("1970-01-01", "Wifi"), row.take(2))
        // Column 4 comes from 1,250,000 bytes/s: 1,250,000 × 8 / 1,000,000 = 10.0. Column 6 comes
        // from 250,000 the same way and gives 2.0.
        assertEquals(10.0, row[4].toDouble(), 0.001)
        assertEquals(2.0, row[6].toDouble(), 0.001)
        assertEquals("local.example", row[9])
        // The link column is RESULT_URL_PREFIX followed by the platform name, a slash and the
        // result id, here ANDROID/42.
        assertEquals(IntentFactory.RESULT_URL_PREFIX + "ANDROID/42", row[12])
    }

    @Test
    fun aResultWithoutItsIdHasNoLinkToShare() {
        // UNSET_LONG as the id marks a result with no id, and the single-result share rejects it.
        val unsent = result(42).apply { setResultId(SpeedTestResult.UNSET_LONG) }

        val error = factory.constructIntentToShareSingleResultByEmail(unsent).test().errors()

        // The Single fails with exactly one error, and its message includes "not ready", instead
        // of emitting an intent.
        assertEquals(1, error.size)
        assertTrue(error[0].message!!.contains("not ready"))
    }
}
