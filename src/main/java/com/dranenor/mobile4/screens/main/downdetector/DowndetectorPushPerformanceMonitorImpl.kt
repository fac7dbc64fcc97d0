/*
 * Times the path from a push tap with Firebase Performance traces: a full trace, one that ends
 * when the spinner starts and one that ends when the splash is dismissed. startAllTraces opens
 * them. The mark methods close each sub-trace once and count the milestone on the full trace, and
 * stopFullTrace or cancelAllTraces close what remains. Lifecycle callbacks track whether the main
 * view activity was paused or destroyed, which decides whether a splash trace is started. A
 * sign-in subscription keeps the user id used to tag new traces.
 */
package com.dranenor.mobile4.screens.main.downdetector

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.perf.metrics.Trace
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.data.PerformanceMonitorWrapper
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.screens.main.MainActivity
import com.dranenor.mobile4.screens.main.MainViewActivity
import java.util.concurrent.atomic.AtomicReference

internal class DowndetectorPushPerformanceMonitorImpl(
    private val performanceMonitor: PerformanceMonitorWrapper,
    signInManager: AccountSignInManager,
    application: Application,
) : DowndetectorPushPerformanceMonitor,
    Application.ActivityLifecycleCallbacks {

    private var userId = AtomicReference<String?>(null)
    /**
     * Starts as COLD. A pause of MainViewActivity sets HOT and its destruction sets WARM, so
     * pausing and then finishing ends at WARM. Nothing sets COLD again.
     */
    private var appStartType = AtomicReference(AppStartType.COLD)
    /**
     * Each trace is null while it is not running. Stopping sets it back to null, so a second stop
     * does nothing.
     */
    private var ddPushTapFullTrace: Trace? = null
    private var ddPushTapToSpinnerTrace: Trace? = null
    private var ddPushTapToSplashTrace: Trace? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        signInManager
            .observeSignInState()
            .subscribeWith(
                alarmingObserverOf(
                    onNext = { userState ->
                        userId.set((userState as? SignInState.SignInSuccess)?.userId)
                    },
                ),
            ).also { disposable ->
                disposable.nop("App Scoped")
            }
    }

    private fun startDDPushTapFullTrace() {
        ddPushTapFullTrace = startTrace(DD_PUSH_TAP_FULL_TRACE_TYPE)
    }

    private fun startSpinnerTrace() {
        ddPushTapToSpinnerTrace = startTrace(DD_PUSH_TAP_TO_SPINNER_STARTED_TRACE_TYPE)
    }

    private fun startSplashTrace() {
        ddPushTapToSplashTrace = startTrace(DD_PUSH_TAP_TO_SPEEDTEST_SPLASH_TRACE_TYPE)
    }

    private fun startTrace(type: String): Trace {
        val trace = performanceMonitor.createCustomTrace(type)
        // The id is read only at start, so a later sign-in does not tag traces that are already
        // running.
        userId.get()?.apply {
            trace.putAttribute(USERID_ATTRIBUTE, this)
        }
        return trace.apply { start() }
    }

    private fun stopSpinnerTrace(aborted: Boolean = false) {
        ddPushTapToSpinnerTrace.stopTrace(aborted)
        ddPushTapToSpinnerTrace = null
    }

    private fun stopSplashTrace(aborted: Boolean = false) {
        ddPushTapToSplashTrace.stopTrace(aborted)
        ddPushTapToSplashTrace = null
    }

    /**
     * This is an extension on a nullable Trace, so stopping a trace that never started does
     * nothing. An abort adds the attribute before stopping.
     */
    private fun Trace?.stopTrace(aborted: Boolean) {
        if (aborted) {
            this?.putAttribute(ABORTED_ATTRIBUTE, true.toString())
        }
        this?.stop()
    }

    override fun cancelAllTraces() {
        stopFullTrace(aborted = true)
        stopSplashTrace(aborted = true)
        stopSpinnerTrace(aborted = true)
    }

    override fun markSpinnerStarted() {
        // The metric reads 0 until it is incremented, so only the first call counts and stops the
        // spinner trace. When no full trace exists, null is not equal to 0, so the spinner trace
        // is left running.
        if (ddPushTapFullTrace?.getLongMetric(DD_PUSH_SPINNER_STARTED_METRIC_TYPE) == 0L) {
            ddPushTapFullTrace?.incrementMetric(DD_PUSH_SPINNER_STARTED_METRIC_TYPE, 1)
            stopSpinnerTrace()
        }
    }

    override fun markSplashDismissed() {
        if (ddPushTapFullTrace?.getLongMetric(DD_PUSH_SPLASHED_DISMISSED_METRIC_TYPE) == 0L) {
            ddPushTapFullTrace?.incrementMetric(DD_PUSH_SPLASHED_DISMISSED_METRIC_TYPE, 1)
            stopSplashTrace()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainViewActivity) {
            appStartType.set(AppStartType.WARM)
        }
    }
    override fun onActivityPaused(activity: Activity) {
        if (activity is MainViewActivity) {
            appStartType.set(AppStartType.HOT)
        }
    }
    override fun onActivityPostDestroyed(activity: Activity) {
        // Destroying MainActivity while a splash trace is running counts as dismissing the splash.
        if (activity is MainActivity && ddPushTapToSplashTrace != null) {
            markSplashDismissed()
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit

    override fun startAllTraces() {
        startDDPushTapFullTrace()
        // HOT means MainViewActivity was paused and not destroyed since, so no splash trace is
        // started.
        if (appStartType.get() != AppStartType.HOT) {
            startSplashTrace()
        }
        startSpinnerTrace()
    }

    /**
     * Only the full trace is stopped here. The sub-traces stay open unless cancelAllTraces or a
     * mark method closes them.
     */
    override fun stopFullTrace(aborted: Boolean) {
        ddPushTapFullTrace.stopTrace(aborted)
        ddPushTapFullTrace = null
    }

    companion object {
        const val DD_PUSH_SPINNER_STARTED_METRIC_TYPE = "DDPushSpinnerStarted"
        const val DD_PUSH_SPLASHED_DISMISSED_METRIC_TYPE = "DDPushSplashDismissed"
        const val DD_PUSH_TAP_FULL_TRACE_TYPE = "DDPushTapFull"
        const val DD_PUSH_TAP_TO_SPEEDTEST_SPLASH_TRACE_TYPE = "DDPushTapToSpeedtestSplash"
        const val DD_PUSH_TAP_TO_SPINNER_STARTED_TRACE_TYPE = "DDPushTapToSpinnerStarted"
        const val ABORTED_ATTRIBUTE = "aborted"
        const val USERID_ATTRIBUTE = "userId"

        private enum class AppStartType {
            COLD,
            WARM,
            HOT,
        }
    }
}
