/*
 * Builds share Intents for speed test and video results, each delivered through an RxJava Single.
 * Bulk shares write an export file into the app cache directory and pass that file to the
 * IntentFactory. Single-result shares ask the factory for an intent keyed by an id. The mode
 * field, changed through setMode, picks which writer formats speed results. It is read when the
 * Single runs, not when it is built.
 */
package com.dranenor.mobile4.app.data.accounts.results.share

import android.content.Context
import android.content.Intent
import com.dranenor.mobile4.app.data.AppStateStore
import com.dranenor.mobile4.app.data.accounts.results.RepositoryMode
import com.dranenor.mobile4.app.SpeedUnitUtils
import com.dranenor.mobile4.screens.IntentFactory
import com.dranenor.mobile4.useractions.sharing.AccountResultWriter
import com.dranenor.mobile4.useractions.sharing.ResultsWriter
import com.dranenor.mobile4.useractions.sharing.LocalResultWriter
import com.dranenor.mobile4.useractions.sharing.VideoResultCsvExporter
import com.dranenor.speedtestcommon.SpeedUnit
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.utils.Closeables
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.syrario.android.speedtest.china.R
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.concurrent.atomic.AtomicReference

class ResultSharer(
        private val context: Context,
        private val intentFactory: IntentFactory,
        private val csvDateFormat: DateFormat,
        private val userPrefs: AppStateStore) : ShareResultsIntentFactory {

    /**
     * Starts as LOCAL. The AtomicReference lets a mode set on one thread be seen by an export that
     * runs on another thread.
     */
    val mode = AtomicReference<RepositoryMode>(RepositoryMode.LOCAL)

    override fun setMode(mode: RepositoryMode) {
        this.mode.set(mode)
    }

    override fun constructIntentToShareAllSpeedTestResultsByEmail(results: List<SpeedTestResult>): Single<Intent> {
        // The Int from getCount() is turned into a SpeedUnit id lookup. flatMap starts the export
        // only after that unit has arrived.
        val speedUnitSingle: Single<SpeedUnit> = userPrefs.getCount().map { resolveSpeedUnit(it) }
        return speedUnitSingle.flatMap { exportSpeedResults(it, results) }
    }

    override fun createShareAllVideoResultsEmailIntent(videoResults: List<Result>): Single<Intent> {
        // Single.create puts off the file write until subscription, so no file is written unless
        // someone subscribes.
        return Single.create<Intent> { writeVideoResultsFile(videoResults, it) }
    }

    override fun constructIntentToShareSingleVideoResultByEmail(guid: String): Single<Intent> {
        return Single.create<Intent> { emitUrlForGuid(guid, it) }
    }

    override fun constructIntentToShareSingleResultByEmail(testResult: SpeedTestResult): Single<Intent> {
        return Single.create<Intent> { emitLocalResultUrl(testResult, it) }
    }

    private fun emitUrlForGuid(guid: String, emitter: SingleEmitter<Intent>) {
        // This always succeeds, because the guid is handed to the factory without any check.
        emitter.onSuccess(intentFactory.createShareIntentForVideoResultId(guid))
    }

    private fun emitLocalResultUrl(testResult: SpeedTestResult, emitter: SingleEmitter<Intent>) {
        // Without a result id no share intent is built, and the Single fails instead of emitting.
        if (testResult.hasResultId()) {
            emitter.onSuccess(intentFactory.createShareIntentForResultId(testResult.platform.toString(), testResult.resultId.toString()))
        } else {
            emitter.onError(Exception("URL for local result ${testResult.resultGuid} not ready"))
        }
    }

    private fun exportSpeedResults(speedUnit: SpeedUnit, testResults: List<SpeedTestResult>): Single<Intent> {
        return Single.create<Intent> { writeSpeedResultsFile(speedUnit, testResults, it) }
    }

    private fun writeVideoResultsFile(videoResults: List<Result>, emitter: SingleEmitter<Intent>) {
        // The file name comes from a fixed string resource, so each export replaces the previous
        // file in cacheDir.
        val file = File(context.cacheDir, context.getString(R.string.dranenor_video_results_export_filename))
        val writer = VideoResultCsvExporter(FileOutputStream(file), csvDateFormat, context.resources)

        // If writeResults throws, the writer is still closed by the finally block. The exception
        // leaves the create lambda, and Single.create reports it through onError.
        try {
            writer.writeResults(videoResults)
        } finally {
            Closeables.closeQuietly(writer)
        }

        // This runs only after the writer is closed, so the shared file already holds all written
        // rows.
        emitter.onSuccess(intentFactory.createShareIntentForResultSet(file))
    }

    private fun writeSpeedResultsFile(speedUnit: SpeedUnit,
                                      testResults: List<SpeedTestResult>,
                                      emitter: SingleEmitter<Intent>) {
        val file = File(context.cacheDir, context.getString(R.string.dranenor_result_export_filename))
        val writer: ResultsWriter
        // The mode is read at write time. ACCOUNT selects AccountResultWriter, and any other mode,
        // including the default LOCAL, selects LocalResultWriter.
        if (mode.get() == RepositoryMode.ACCOUNT) {
            writer = AccountResultWriter(FileOutputStream(file), csvDateFormat,
                    context.resources, speedUnit)
        } else {
            writer = LocalResultWriter(FileOutputStream(file), csvDateFormat,
                    context.resources, speedUnit)
        }
        try {
            writer.writeToOutput(testResults)
        } finally {
            Closeables.closeQuietly(writer)
        }

        // Like the video export, success is emitted only when writeToOutput finished without
        // throwing.
        emitter.onSuccess(intentFactory.createShareIntentForResultSet(file))
    }

    companion object {
        private fun resolveSpeedUnit(value: Int): SpeedUnit {
            return SpeedUnitUtils.speedUnitForId(value)
        }
    }
}
