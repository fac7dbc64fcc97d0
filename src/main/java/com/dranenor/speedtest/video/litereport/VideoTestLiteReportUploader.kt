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
        // Each subscription creates and runs a new batch processor for this single report.
        return Completable.create { emitter: CompletableEmitter ->
            val batchProcessor: BatchReportProcessor<VideoShareReportModel> = factory.createBatchProcessor(
                listOf(reportModel),
                serialBackgroundWorker,
                object: BatchReportProcessor.BatchReportProcessorCallback<VideoShareReportModel> {

                    // Completes only if this report's guid appears among the successful reports;
                    // otherwise errors.
                    override fun onSuccess(successful: MutableList<out VideoShareReportModel>) {
                        val guid = reportModel.guid
                        val report = successful.find { it.guid == guid }

                        when {
                            report == null -> emitter.onError(IllegalStateException("Processed invalid reports $report"))
                            else -> emitter.onComplete()
                        }
                    }

                    override fun onFailure(
                        failed: MutableList<out VideoShareReportModel>,
                        ex: Exception
                    ) {
                        emitter.onError(ex)
                    }

                    // Cancellation is reported as an error so subscribers are not left waiting.
                    override fun onCancelled(reports: MutableList<out VideoShareReportModel>) {
                        emitter.onError(Exception("Lite report upload cancelled"))
                    }

                }
            )

            // Runs on serialBackgroundWorker because of subscribeOn; the processor gets the same
            // executor.
            batchProcessor.process()
        }.subscribeOn(Schedulers.from(serialBackgroundWorker))
    }

    /**
     * Kept separate and open so tests can supply their own processor.
     */
    @OpenForTesting
    open class BatchReportProcessorFactory(
        private val config: PartialFailedConfig,
        private val httpClient: OkHttpClient
    ) {
        open fun createBatchProcessor(
            reportModels: List<VideoShareReportModel>,
            executor: Executor,
            callback: BatchReportProcessor.BatchReportProcessorCallback<VideoShareReportModel>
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
