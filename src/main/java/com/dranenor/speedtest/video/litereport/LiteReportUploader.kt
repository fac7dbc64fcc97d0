/*
 * Wraps the upload of one video-share report in an RxJava Completable. Subscribing runs
 * uploadReport on the serial executor, which asks UploadFactory for a BatchReportProcessor aimed
 * at the configured URL. The processor's callback then ends the Completable: it completes when the
 * report's guid comes back as uploaded, and it errors on failure, cancellation or a missing guid.
 * The same executor both starts the work and is handed to the processor.
 */
package com.dranenor.speedtest.video.litereport

import com.dranenor.framework.ClassMarker
import com.dranenor.speedtestengine.PartialFailedConfig
import com.dranenor.speedtestengine.reporting.BatchReportProcessor
import com.dranenor.speedtestengine.reporting.BatchReportProcessor.UploadCallback
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import java.util.concurrent.Executor

@ClassMarker
class LiteReportUploader(
    private val factory: UploadFactory,
    private val serialBackgroundWorker: Executor
) {

    /**
     * Nothing is uploaded until subscription, and each new subscription starts a fresh upload task
     * for the same report.
     */
    fun upload(reportModel: VideoShareReportModel): Completable {
        // The emitter is passed into uploadReport so the asynchronous callbacks, not this lambda's
        // return, decide when the Completable ends.
        return Completable.create { emitter ->
            uploadReport(reportModel, emitter)
        }
        .subscribeOn(Schedulers.from(serialBackgroundWorker))
    }

    private fun uploadReport(
        reportModel: VideoShareReportModel,
        emitter: CompletableEmitter
    ) {
        // The batch holds exactly this one report, so the callbacks only ever concern it.
        val uploadTask = factory.createUploadTask(
            listOf(reportModel),
            serialBackgroundWorker,
            object : UploadCallback<VideoShareReportModel> {
                override fun onUploaded(successful: List<VideoShareReportModel>) {
                    // Success is judged by guid rather than by a non-empty list, so an upload that
                    // returns other reports still counts as an error.
                    val processedReport = successful.find { r -> r.guid == reportModel.guid }
                    when {
                        processedReport != null -> emitter.onComplete()
                        else -> emitter.onError(
                            IllegalStateException(
                                "Processed invalid reports $processedReport"
                            )
                        )
                    }
                }

                override fun onUploadFailed(
                    failed: List<VideoShareReportModel>,
                    ex: Exception
                ) {
                    // The processor's exception is passed through unchanged, so subscribers see
                    // the real cause.
                    emitter.onError(ex)
                }

                override fun onCanceled(reports: List<VideoShareReportModel>) {
                    // Cancellation is reported as an error rather than completion, so callers
                    // never treat a cancelled upload as sent.
                    emitter.onError(Exception("Lite report upload cancelled"))
                }
            })
        // The upload starts only after the callback is attached, so every outcome reaches the
        // emitter.
        uploadTask.startUpload()
    }

    @ClassMarker
    open class UploadFactory(
        private val config: PartialFailedConfig,
        private val httpClient: OkHttpClient
    ) {
        /**
         * Each call builds a new processor bound to config.url and the shared OkHttpClient.
         */
        fun createUploadTask(
            reportModels: List<VideoShareReportModel>,
            executor: Executor,
            callback: UploadCallback<VideoShareReportModel>
        ): BatchReportProcessor<VideoShareReportModel> {
            return BatchReportProcessor(
                config.url,
                httpClient,
                callback,
                reportModels,
                executor
            )
        }
    }
}
