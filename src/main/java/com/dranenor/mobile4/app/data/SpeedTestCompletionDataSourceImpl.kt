/*
 * Turns the speed test handler's completion callback into a stream. During construction it
 * registers a listener, and each speedTestsComplete call pushes true into a BehaviorSubject that
 * starts out holding false.
 */
package com.dranenor.mobile4.app.data

import com.dranenor.framework.OpenForTesting
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListenerAdapter

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@OpenForTesting
class SpeedTestCompletionDataSourceImpl internal constructor(
    val mSpeedTestHandler: SpeedTestHandler
) : SpeedTestCompletionDataSource {

    /**
     * New subscribers get the latest value at once: false until the first completion, then true.
     * Nothing here sets it back to false.
     */
    private val testCompletionObservable = BehaviorSubject.createDefault(false)

    init {
        setupCompletionListener()
    }

    private fun onTestCompleted() {
        testCompletionObservable.onNext(true)
    }

    private fun setupCompletionListener() {
        mSpeedTestHandler.addListener(object : SpeedTestListenerAdapter() {
            override fun speedTestsComplete() {
                onTestCompleted()
            }
        })
    }

    override fun observeCompletedTests(): Observable<Boolean> = testCompletionObservable

}
