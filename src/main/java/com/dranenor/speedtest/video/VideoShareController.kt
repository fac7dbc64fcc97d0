/*
 * Tracks the share progress of video results by guid and publishes each change as a new snapshot
 * map. shareVideoResult loads the result on the io scheduler. A shareable result goes straight to
 * building an email share intent. Any other result first has its report built, uploaded and marked
 * shareable, and only then gets an intent. Every state change goes through putShareState, which
 * writes the map and emits under the instance lock. shareFlowComplete drops a guid once the caller
 * has finished with it.
 */
package com.dranenor.speedtest.video

import android.content.Intent
import com.dranenor.extensions.addTo
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory
import com.dranenor.speedtest.video.litereport.LiteReportUploader
import com.dranenor.speedtest.video.litereport.VideoShareReportModelFactory
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.speedtestengine.videostore.VideoResultDao
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

internal class VideoShareController(
    private val resultDao: VideoResultDao,
    private val shareResultsIntentFactory: ShareResultsIntentFactory,
    private val reportBuilder: VideoShareReportModelFactory,
    private val reportUploader: LiteReportUploader
) : VideoResultShareIntentManager {

    /**
     * A BehaviorSubject replays its latest value, so a new observer first gets the current
     * snapshot, which is an empty map before any share starts.
     */
    private val shareStateSubject = BehaviorSubject.createDefault(VideoShareData())
    /**
     * The live map, read and written only inside synchronized(this); observers only ever see
     * copies of it.
     */
    private val shareStates = mutableMapOf<String, VideoShareResult>()

    /**
     * Observers get the current snapshot first, then one new snapshot per state change or removal.
     */
    override fun observeVideoResultShareState(): Observable<VideoShareData> = shareStateSubject

    override fun shareVideoResult(guid: String) {
        resultDao.getByGuid(guid)
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableSingleObserver<Result>() {
                    override fun onSuccess(result: Result) {
                        // The shareable flag picks the path: shareable results skip the report
                        // upload.
                        if (result.shareable) {
                            createShareIntent(result.guid)
                        } else {
                            startReportShare(result)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The result could not be loaded, so the failure is keyed by the guid that
                        // was requested.
                        emitShareFailure(guid)
                    }

                })
                .addTo("local scope")
    }

    /**
     * Removing a guid that has no entry still emits an unchanged snapshot.
     */
    override fun shareFlowComplete(guid: String) {
        synchronized(this) {
            shareStates.remove(guid)
            // Copied inside the lock so the emitted map cannot change after publishing. onNext
            // also runs inside the lock so snapshots are published in update order.
            shareStates.toMap()
                    .also { shareStateSubject.onNext(VideoShareData(it)) }
        }
    }

    private fun createShareIntent(guid: String) {
        // No scheduler is set here, so the result arrives on whatever thread the factory's Single
        // emits on.
        shareResultsIntentFactory.constructIntentToShareSingleVideoResultByEmail(guid)
                .subscribeWith(object : DisposableSingleObserver<Intent>() {
                    override fun onSuccess(result: Intent) {
                        VideoShareResult(ShareIntentState.INTENT_CREATED, result)
                                .also {
                                    putShareState(guid, it)
                                }
                    }

                    override fun onError(e: Throwable) {
                        emitShareFailure(guid)
                    }

                })
                .addTo("local scope")
    }

    private fun emitShareFailure(guid: String) {
        VideoShareResult(ShareIntentState.INTENT_FAILED)
                .also {
                    putShareState(guid, it)
                }
    }

    /**
     * A later state for the same guid replaces the earlier one. Publishes an immutable copy under
     * the lock and returns it.
     */
    private fun putShareState(guid: String, shareResult: VideoShareResult) =
            synchronized(this) {
                shareStates[guid] = shareResult
                shareStates.toMap()
                        .also { shareStateSubject.onNext(VideoShareData(it)) }
            }

    // Uploads the result's report first, then marks it shareable before creating the share intent.
    private fun startReportShare(videoResult: Result) {
        // fromCallable defers building the report until subscription, so any exception it throws
        // reaches onError.
        Single.fromCallable { reportBuilder.createReport(videoResult) }
                .doOnSubscribe {
                    // INTENT_CREATING is published before the report is built. A successful flow
                    // then shows CREATING and later CREATED, and a failed one shows CREATING and
                    // later FAILED.
                    VideoShareResult(ShareIntentState.INTENT_CREATING)
                            .also {
                                putShareState(videoResult.guid, it)
                            }
                }
                .flatMapCompletable { reportUploader.upload(it) }
                .doOnComplete {
                    // This runs before onComplete, so a later share of the same guid takes the
                    // direct intent path. If it throws, the completable fails and onError
                    // publishes a failure instead.
                    resultDao.setShareable(videoResult.guid)
                }
                .subscribeWith(object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        createShareIntent(videoResult.guid)
                    }

                    override fun onError(e: Throwable) {
                        // Failures from building the report, uploading it or setting the shareable
                        // flag all end here.
                        emitShareFailure(videoResult.guid)
                    }

                })
                .addTo("local scope")
    }
}
