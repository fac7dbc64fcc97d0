/*
 * Drives SpeedTestCompletionDataSourceImpl through a SpeedTestHandler subclass whose addListener
 * only stores the listener, so the test can fire the engine callbacks directly.
 */
package com.dranenor.mobile4.app.data

import android.app.Application
import com.dranenor.speedtestengine.ServerSource
import com.dranenor.speedtestengine.SpeedTestHandler
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Whether a test has finished since start: false until the handler's first completion, then true. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedTestCompletionDataSourceImplTest {

    @Test
    fun turnsTrueOnTheFirstFinishedTestAndStays() {
        var engine: ServerSource? = null
        val handler = object : SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null) {
            override fun addListener(listener: ServerSource) { engine = listener }
        }
        val completions = SpeedTestCompletionDataSourceImpl(handler)
        val seen = completions.observeCompletedTests().test()

        // An error before any completion adds nothing, and onTestStarting after the completion
        // does not reset the flag, so only false and then true are seen.
        engine!!.onTestError(null)
        engine!!.onTestComplete()
        engine!!.onTestStarting()

        seen.assertValues(false, true)
        // A late subscriber gets just the current value.
        completions.observeCompletedTests().test().assertValue(true)
    }
}
