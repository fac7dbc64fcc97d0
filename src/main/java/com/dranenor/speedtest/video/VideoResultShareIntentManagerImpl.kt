/*
 * Tracks, per result GUID, how far preparing an email share intent for a video result has got, and
 * publishes every change as an immutable map snapshot. `shareVideoResult` loads the result; an
 * already shareable one goes straight to building the intent, while any other first has a lite
 * report built and uploaded and is then marked sharable. Each path ends by recording the intent as
 * created or failed through `setShareResultSync`, which serializes map writes with
 * `shareFlowComplete`. Callers are expected to call `shareFlowComplete` once they have consumed a
 * GUID's entry so it leaves later snapshots.
 */
package com.dranenor.speedtest.video

import android.content.Intent
import com.dranenor.extensions.nop
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory
import com.dranenor.speedtest.video.litereport.VideoTestLiteReportBuilder
import com.dranenor.speedtest.video.litereport.VideoTestLiteReportUploader
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.speedtestengine.videostore.ResultDao
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class VideoResultShareIntentManagerImpl(
    private val resultDao: ResultDao,
    private val shareResultsIntentFactory: ShareResultsIntentFactory,
    private val reportBuilder: VideoTestLiteReportBuilder,
    private val reportUploader: VideoTestLiteReportUploader
) : VideoResultShareIntentManager {

    /**
     * Starts with an empty `VideoShareData` so new observers get a value before any share begins.
     */
    private val videoShareIntentSubject = BehaviorSubject.createDefault(VideoShareData())
    /**
     * Mutable state guarded by `synchronized(this)`; observers only ever receive copies of it.
     */
    private val shareState = mutableMapOf<String, VideoShareResult>()

    /**
     * Both outcomes land in the shared map, so the caller only starts the work and reads the
     * result from the subject.
     */
    private fun constructShareIntent(guid: String) {
        shareResultsIntentFactory.constructIntentToShareSingleVideoResultByEmail(guid)
            .subscribeWith(object : DisposableSingleObserver<Intent>() {
                override fun onError(e: Throwable) {
                    onFailedToCreateShareIntent(guid)
                }

                override fun onSuccess(shareIntent: Intent) {

                    val result = VideoShareResult(
                        intentState = ShareIntentState.INTENT_CREATED,
                        intent = shareIntent
                    )

                    setShareResultSync(guid, result)
                }
            }).nop("local scope")
    }

    private fun onFailedToCreateShareIntent(guid: String) {
        val result = VideoShareResult(ShareIntentState.INTENT_FAILED)
        setShareResultSync(guid, result)
    }

    /**
     * Writes and emits under the same lock, so the snapshots reach observers in the same order as
     * the writes and none misses a concurrent update.
     */
    private fun setShareResultSync(
        guid: String,
        videoShareResult: VideoShareResult
    ): Map<String, VideoShareResult> {
        return synchronized(this) {
            shareState[guid] = videoShareResult
            // Copies the map because observers may read a snapshot on other threads while later
            // writes continue.
            val shareResultCopy = shareState.toMap()
            videoShareIntentSubject.onNext(VideoShareData(shareResultCopy))
            return@synchronized shareResultCopy
        }
    }

    /**
     * Sequence: mark the GUID as creating when subscribed, build the report, upload it, mark the
     * result sharable in the DAO, then build the intent; a failure at any step records
     * INTENT_FAILED instead.
     */
    private fun uploadLiteReport(videoResult: Result) {
        Single.fromCallable { reportBuilder.createReport(videoResult) }
            .doOnSubscribe {
                val result = VideoShareResult(ShareIntentState.INTENT_CREATING)
                setShareResultSync(videoResult.guid, result)
            }
            .flatMapCompletable { reportModel ->
                return@flatMapCompletable reportUploader.uploadReport(reportModel)
            }
            .doOnComplete {
                // Runs only after a successful upload, so a later share of this GUID skips the
                // report step.
                resultDao.setSharable(videoResult.guid)
            }
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    constructShareIntent(videoResult.guid)
                }

                override fun onError(e: Throwable) {
                    onFailedToCreateShareIntent(videoResult.guid)
                }
            }).nop("local scope")
    }

    override fun observeVideoResultShareState(): Observable<VideoShareData> {
        return videoShareIntentSubject
    }

    /**
     * Removing the entry and emitting the smaller snapshot keeps finished GUIDs out of later
     * states.
     */
    override fun shareFlowComplete(guid: String) {
        synchronized(this) {
            shareState.remove(guid)
            val shareResultCopy = shareState.toMap()
            videoShareIntentSubject.onNext(VideoShareData(shareResultCopy))
        }
    }

    override fun shareVideoResult(guid: String) {
        // A lookup error, such as no row for the GUID, is recorded as a failed intent for that
        // GUID.
        resultDao.findByGuid(guid)
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : DisposableSingleObserver<Result>() {
                override fun onError(e: Throwable) {
                    onFailedToCreateShareIntent(guid)
                }

                override fun onSuccess(videoResult: Result) {
                    if (videoResult.shareable) {
                        constructShareIntent(videoResult.guid)
                        return
                    }

                    uploadLiteReport(videoResult)
                }
            }).nop("local scope")
    }
}
