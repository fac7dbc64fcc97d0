/*
 * Builds share intents for speed test and video results, either from a result id passed to
 * IntentFactory or by writing a CSV file into the app cache and sharing that file. The bulk
 * speed-test path reads the preferred speed units, maps them to a SpeedUnit, then writes with a
 * writer picked by the current mode. Work runs inside Single.create, so nothing is written until
 * subscription.
 */
package com.dranenor.mobile4.app.data.accounts.results.share

import android.content.Context
import android.content.Intent
import com.dranenor.mobile4.app.UserSettingsHelper
import com.dranenor.mobile4.app.data.UserPrefs
import com.dranenor.mobile4.app.data.accounts.results.RepositoryMode
import com.dranenor.mobile4.screens.IntentFactory
import com.dranenor.mobile4.useractions.sharing.AccountResultWriter
import com.dranenor.mobile4.useractions.sharing.LocalResultWriter
import com.dranenor.mobile4.useractions.sharing.ResultsWriter
import com.dranenor.mobile4.useractions.sharing.VideoResultsWriter
import com.dranenor.speedtestcommon.SpeedUnit
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.utils.IOUtils
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.concurrent.atomic.AtomicReference
import org.syrario.android.speedtest.china.R

class ShareResultsIntentFactoryImpl(
        private val context: Context,
        private val intentFactory: IntentFactory,
        private val csvDateFormat: DateFormat,
        private val userPrefs: UserPrefs
) : ShareResultsIntentFactory {

    /**
     * Defaults to LOCAL and is read once per export, so a setMode call after a write has started
     * does not change that file.
     */
    val mode = AtomicReference(RepositoryMode.LOCAL)

    override fun setMode(mode: RepositoryMode) {
        this.mode.set (mode)
    }

    /**
     * The unit lookup finishes before the CSV is written, so the file uses the units stored in
     * preferences at subscription time.
     */
    override fun constructIntentToShareAllSpeedTestResultsByEmail(results: List<SpeedTestResult>): Single<Intent> =
                userPrefs.speedUnits
                        .map { speedUnits -> UserSettingsHelper.speedUnitFor(speedUnits) }
                        .flatMap { speedUnitForUpload ->
                            createShareAllResultsEmailIntent(speedUnitForUpload, results)
                        }

    override fun constructIntentToShareSingleResultByEmail(testResult: SpeedTestResult): Single<Intent> =
            Single.create {
                // Only results with a server-side id can be shared this way; a local-only result
                // fails the Single with an error naming its guid instead of producing an intent.
                if (testResult.hasResultId()) {
                    it.onSuccess(intentFactory.createShareIntentForResultId(
                            testResult.platform.toString(), testResult.resultId.toString()))
                } else {
                    it.onError(Exception("URL for local result " + testResult.resultGuid + " not ready"))
                }
            }

    override fun constructIntentToShareSingleVideoResultByEmail(guid: String): Single<Intent> = Single.create {
        it.onSuccess(intentFactory.createShareIntentForVideoResultId(guid))
    }

    private fun createShareAllResultsEmailIntent(speedUnitForUpload: SpeedUnit,
                                                 results: List<SpeedTestResult>): Single<Intent> =
            Single.create {
                val csvContentDir = context.cacheDir
                val csvFilename = context.getString(R.string.dranenor_result_export_filename)
                // The filename is fixed, so each export overwrites the previous CSV in the cache
                // directory.
                val csvFile = File(csvContentDir, csvFilename)

                val csvWriter: ResultsWriter
                // ACCOUNT selects AccountResultWriter; any other mode, including the default
                // LOCAL, falls through to LocalResultWriter.
                if (mode.get() == RepositoryMode.ACCOUNT) {
                    csvWriter = AccountResultWriter(FileOutputStream(csvFile), csvDateFormat,
                            context.resources, speedUnitForUpload)
                } else {
                    csvWriter = LocalResultWriter(FileOutputStream(csvFile), csvDateFormat,
                            context.resources, speedUnitForUpload)
                }
                // If writing throws, the writer is still closed and the exception leaves the
                // create block, so the Single errors instead of sharing a partial file.
                try {
                    csvWriter.writeToOutput(results)
                } finally {
                    // close the output stream so we can be sure it is flushed and closed
                    IOUtils.safeClose(csvWriter)
                }

                it.onSuccess(intentFactory.createShareIntentForResultSet(csvFile))
            }

    override fun createShareAllVideoResultsEmailIntent (videoResults: List<Result>): Single<Intent> =
            Single.create {
                val csvContentDir = context.cacheDir
                val csvFilename = context.getString(R.string.dranenor_video_results_export_filename)
                val csvFile = File(csvContentDir, csvFilename)
                // Video exports have no speed-unit or mode choice; one writer format covers every
                // call.
                val csvWriter = VideoResultsWriter(FileOutputStream(csvFile), csvDateFormat, context.resources)
                try {
                    csvWriter.writeToOutput(videoResults)
                } finally {
                    // close the output stream so we can be sure it is flushed and closed
                    IOUtils.safeClose(csvWriter)
                }

                it.onSuccess(intentFactory.createShareIntentForResultSet(csvFile))
            }
}
