/*
 * Uploads one VideoShareReportModel as a single-item batch and exposes the outcome as an RxJava
 * Completable. uploadReport builds a BatchReportProcessor through the nested factory, which
 * supplies the configured URL and OkHttp client. It maps the processor's three callbacks onto the
 * emitter: completion when the report's guid appears among the successful reports, and an error on
 * failure, cancellation or a missing guid. Subscription runs on a scheduler wrapping the same
 * serial executor the processor receives.
 */
package com.dranenor.speedtest.video.litereport

import com.dranenor.framework.OpenForTesting
import com.dranenor.speedtestengine.PartialFailedConfig
import com.dranenor.speedtestengine.reporting.BatchReportProcessor
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import okhttp3.OkHttpClient

@OpenForTesting
class VideoTestLiteReportUploader(
    private val factory: BatchReportProcessorFactory,
    private val serialBackgroundWorker: Executor
) {

    /**
     * Uploads the report; completes when it was processed successfully, errors otherwise
     */
    fun uploadReport(reportModel: VideoShareReportModel): Completable {
        // The block runs once per subscription, so nothing is uploaded until subscribe, and each
        // new subscription starts another upload.
        return Completable.create { emitter: CompletableEmitter ->
            val batchProcessor: BatchReportProcessor<VideoShareReportModel> = factory.createBatchProcessor(
                listOf(reportModel),
                serialBackgroundWorker,
                object: BatchReportProcessor.UploadCallback<VideoShareReportModel> {

                    override fun onUploaded(successful: MutableList<VideoShareReportModel>) {
                        val guid = reportModel.guid
                        // The report is matched by guid, not by identity; a success callback with
                        // an empty list yields null here and the Completable errors.
                        val report = successful.find { it.guid == guid }

                        when {
                            report == null -> emitter.onError(IllegalStateException("Processed invalid reports $report"))
                            else -> emitter.onComplete()
                        }
                    }

                    override fun onUploadFailed(
                        failed: MutableList<VideoShareReportModel>,
                        ex: Exception
                    ) {
                        // The processor's exception reaches the subscriber unchanged, and the
                        // failed list is not used.
                        emitter.onError(ex)
                    }

                    override fun onCanceled(reports: MutableList<VideoShareReportModel>) {
                        // Cancellation is reported as an error, not as completion, so subscribers
                        // see it through onError.
                        emitter.onError(Exception("Lite report upload cancelled"))
                    }

                }
            )

            // Because of subscribeOn below, this call runs on the serial background worker.
            batchProcessor.startUpload()
        }.subscribeOn(Schedulers.from(serialBackgroundWorker))
    }

    @OpenForTesting
    open class BatchReportProcessorFactory(
        private val config: PartialFailedConfig,
        private val httpClient: OkHttpClient
    ) {
        /**
         * Passes the callback and executor through unchanged, and the processor uploads to
         * config.url with the shared client.
         */
        open fun createBatchProcessor(
            reportModels: List<VideoShareReportModel>,
            executor: Executor,
            callback: BatchReportProcessor.UploadCallback<VideoShareReportModel>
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
