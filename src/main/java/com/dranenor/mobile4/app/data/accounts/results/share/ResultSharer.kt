package com.dranenor.mobile4.app.data.accounts.results.share

import android.content.Context
import android.content.Intent
import com.dranenor.mobile4.app.data.AppStateStore
import com.dranenor.mobile4.app.data.accounts.results.RepoMode
import com.dranenor.mobile4.app.SpeedUnitUtils
import com.dranenor.mobile4.screens.IntentFactory
import com.dranenor.mobile4.useractions.sharing.AccountResultWriter
import com.dranenor.mobile4.useractions.sharing.BaseResultCsvExporter
import com.dranenor.mobile4.useractions.sharing.CsvResultWriter
import com.dranenor.mobile4.useractions.sharing.VideoResultCsvExporter
import com.dranenor.speedtestcommon.SpeedUnit
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.VideoResult
import com.dranenor.utils.Closeables
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.syrario.android.speedtest.china.R
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.concurrent.atomic.AtomicReference

/**
 * Builds share Intents from results. Nothing is written or built until the returned Single is
 * subscribed, and each subscription repeats the work.
 */
class ResultSharer(
        private val context: Context,
        private val intentFactory: IntentFactory,
        private val csvDateFormat: DateFormat,
        private val userPrefs: AppStateStore) : ResultShareService {

    /**
     * Held in an AtomicReference so a setMode call on one thread is seen by exports running on
     * another. The default is LOCAL.
     */
    val mode = AtomicReference<RepoMode>(RepoMode.LOCAL)

    override fun setMode(mode: RepoMode) {
        this.mode.set(mode)
    }

    override fun shareSpeedResults(results: List<SpeedTestResult>): Single<Intent> {
        // The speed unit is looked up on every share, so a changed preference applies to the next
        // export.
        val speedUnitSingle: Single<SpeedUnit> = userPrefs.getCount().map { resolveSpeedUnit(it) }
        val exportSingle: Single<Intent> = speedUnitSingle.flatMap { exportSpeedResults(it, results) }
        return exportSingle
    }

    override fun shareVideoResults(videoResults: List<VideoResult>): Single<Intent> {
        return Single.create<Intent> { writeVideoResultsFile(videoResults, it) }
    }

    override fun shareByGuid(guid: String): Single<Intent> {
        return Single.create<Intent> { emitUrlForGuid(guid, it) }
    }

    override fun shareLocalResult(testResult: SpeedTestResult): Single<Intent> {
        val intent: Single<Intent> = Single.create<Intent> { emitLocalResultUrl(testResult, it) }
        return intent
    }

    private fun emitUrlForGuid(guid: String, emitter: SingleEmitter<Intent>) {
        emitter.onSuccess(intentFactory.createGuidShareIntent(guid))
    }

    private fun emitLocalResultUrl(testResult: SpeedTestResult, emitter: SingleEmitter<Intent>) {
        // Without a duration no share intent is built, and the Single fails instead of emitting.
        if (testResult.hasDuration()) {
            emitter.onSuccess(intentFactory.createLocalResultShareIntent(testResult.platform, testResult.duration))
        } else {
            emitter.onError(Exception("URL for local result ${testResult.connectionName} not ready"))
        }
    }

    private fun exportSpeedResults(speedUnit: SpeedUnit, testResults: List<SpeedTestResult>): Single<Intent> {
        return Single.create<Intent> { writeSpeedResultsFile(speedUnit, testResults, it) }
    }

    private fun writeVideoResultsFile(videoResults: List<VideoResult>, emitter: SingleEmitter<Intent>) {
        // The file name is fixed within the cache directory, so each export overwrites the
        // previous file.
        val file = File(context.cacheDir, context.getString(R.string.dranenor_video_results_export_filename))
        val writer = VideoResultCsvExporter(FileOutputStream(file), csvDateFormat, context.resources)

        // If writing throws, the writer is still closed and the exception leaves the create block,
        // which Single.create delivers as onError. The intent is emitted only after a full write.
        try {
            writer.writeResults(videoResults)
        } finally {
            Closeables.closeQuietly(writer)
        }

        emitter.onSuccess(intentFactory.createFileShareIntent(file))
    }

    private fun writeSpeedResultsFile(speedUnit: SpeedUnit,
                                      testResults: List<SpeedTestResult>,
                                      emitter: SingleEmitter<Intent>) {
        val file = File(context.cacheDir, context.getString(R.string.dranenor_result_export_filename))
        val writer: BaseResultCsvExporter
        // The mode is read when the file is written, not when sharing was requested. A setMode
        // call between the two changes the output format.
        if (mode.get() == RepoMode.ACCOUNT) {
            writer = AccountResultWriter(FileOutputStream(file), csvDateFormat,
                    context.resources, speedUnit)
        } else {
            writer = CsvResultWriter(FileOutputStream(file), csvDateFormat,
                    context.resources, speedUnit)
        }
        try {
            writer.exportResults(testResults)
        } finally {
            Closeables.closeQuietly(writer)
        }

        emitter.onSuccess(intentFactory.createFileShareIntent(file))
    }

    companion object {
        private fun resolveSpeedUnit(value: Int): SpeedUnit {
            return SpeedUnitUtils.speedUnitForId(value)
        }
    }
}
