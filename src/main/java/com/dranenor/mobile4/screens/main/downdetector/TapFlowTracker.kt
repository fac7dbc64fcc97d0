/*
 * Times a tap-driven flow with three Firebase Performance traces: one for the whole flow, one
 * until a spinner starts and one until a splash is dismissed. resetTrace opens a flow.
 * startFullTrace and cancelFullTrace each close one sub-trace and record its milestone as a metric
 * on the full trace. stopFullTrace or markTraceComplete then ends the flow. Sign-in updates supply
 * a user id that is added to each trace as it is created, and lifecycle callbacks set a launch
 * state that decides whether the splash trace opens.
 */
package com.dranenor.mobile4.screens.main.downdetector

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.perf.metrics.Trace
import com.dranenor.extensions.addToScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.PerformanceMonitorWrapper
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.screens.main.MainActivity
import com.dranenor.mobile4.screens.main.MainViewActivity
import java.util.concurrent.atomic.AtomicReference

/**
 * This handles setup and base tracking of Firebase traces.
 */
class TapFlowTracker constructor(
    private val performanceMonitor: PerformanceMonitorWrapper,
    signInManager: AccountSignInManager,
    application: Application
) : FullTraceController, Application.ActivityLifecycleCallbacks {

    /**
     * Starts COLD, becomes HOT when a MainViewActivity is paused and WARM when one is destroyed;
     * only HOT changes behaviour, in resetTrace.
     */
    private enum class LaunchState {
        COLD,
        WARM,
        HOT
    }

    /**
     * Null means that trace is not running; the stop helpers null it, so a second stop does
     * nothing.
     */
    private var tapFullTrace: Trace? = null
    private var tapToSpinnerStartedTrace: Trace? = null
    private var tapToSpeedtestSplashTrace: Trace? = null
    private val currentUserId: AtomicReference<String?> = AtomicReference(null)
    private var launchState = AtomicReference(LaunchState.COLD)

    init {
        // Receives callbacks for every activity in the application; the overrides filter by
        // activity type.
        application.registerActivityLifecycleCallbacks(this)
        signInManager
            .observeSignInState()
            .subscribeWith(ObserverFactories.nextOf {
                // Only a successful sign-in keeps an id; any other state clears it, so later
                // traces carry none.
                updateUserId(it)
            })
            .addToScope("App Scoped")
    }

    private fun updateUserId(state: SignInState) {
        currentUserId.set(
            when (state) {
                is SignInState.SignInSuccess -> state.userId
                else -> null
            }
        )
    }

    private fun startTapFullTrace() {
        tapFullTrace = startTrace(tapFullTraceName).also {
            it.start()
        }
    }

    private fun startTapToSpinnerStartedTrace() {
        tapToSpinnerStartedTrace = startTrace(tapToSpinnerStartedTraceName).also {
            it.start()
        }
    }

    private fun startTapToSpeedtestSplashTrace() {
        tapToSpeedtestSplashTrace = startTrace(tapToSpeedtestSplashTraceName).also {
            it.start()
        }
    }

    /**
     * The user id is read once, at creation, so a sign-in change does not alter traces already
     * created.
     */
    private fun startTrace(name: String): Trace =
        performanceMonitor.createCustomTrace(name).also { trace ->
            currentUserId.get()?.let {
                trace.putAttribute(userIdAttributeName, it)
            }
        }

    private fun stopTapToSpinnerStartedTrace(aborted: Boolean) {
        tapToSpinnerStartedTrace.stopTrace(aborted)
        tapToSpinnerStartedTrace = null
    }

    private fun stopTapToSpeedtestSplashTrace(aborted: Boolean) {
        tapToSpeedtestSplashTrace.stopTrace(aborted)
        tapToSpeedtestSplashTrace = null
    }

    /**
     * Null-safe, so stopping an absent trace is a no-op; the aborted attribute is added before
     * stop.
     */
    private fun Trace?.stopTrace(aborted: Boolean) {
        if (aborted) {
            this?.putAttribute(abortedAttributeName, "true")
        }
        this?.stop()
    }

    override fun startFullTrace() {
        // getLongMetric gives 0 for a metric never incremented, so this runs once per full trace:
        // the first call sets it to 1 and stops the spinner trace, and later calls see 1 and skip.
        // With no full trace, null == 0L is false.
        if (tapFullTrace?.getLongMetric(spinnerStartedMetricName) == 0L) {
            tapFullTrace?.incrementMetric(spinnerStartedMetricName, 1L)
            stopTapToSpinnerStartedTrace(false)
        }
    }

    override fun cancelFullTrace() {
        // The same once-only guard, for the splash milestone.
        if (tapFullTrace?.getLongMetric(splashDismissedMetricName) == 0L) {
            tapFullTrace?.incrementMetric(splashDismissedMetricName, 1L)
            stopTapToSpeedtestSplashTrace(false)
        }
    }

    override fun markTraceComplete() {
        // Every trace still running is stopped and marked aborted; already stopped ones are null
        // and skipped.
        stopFullTrace(true)
        stopTapToSpeedtestSplashTrace(true)
        stopTapToSpinnerStartedTrace(true)
    }

    override fun resetTrace() {
        startTapFullTrace()
        // After a MainViewActivity pause with no later destroy, no splash trace starts, so
        // cancelFullTrace has none to stop.
        if (launchState.get() != LaunchState.HOT) {
            startTapToSpeedtestSplashTrace()
        }
        startTapToSpinnerStartedTrace()
    }

    override fun stopFullTrace(aborted: Boolean) {
        tapFullTrace.stopTrace(aborted)
        tapFullTrace = null
    }

    companion object {
        const val tapFullTraceName = "DDPushTapFull"
        const val tapToSpeedtestSplashTraceName = "DDPushTapToSpeedtestSplash"
        const val tapToSpinnerStartedTraceName = "DDPushTapToSpinnerStarted"

        const val splashDismissedMetricName = "DDPushSplashDismissed"
        const val spinnerStartedMetricName = "DDPushSpinnerStarted"

        const val userIdAttributeName = "userId"
        const val abortedAttributeName = "aborted"
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is MainViewActivity) {
            launchState.set(LaunchState.HOT)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainViewActivity) {
            launchState.set(LaunchState.WARM)
        }
    }

    override fun onActivityPostDestroyed(activity: Activity) {
        // A MainActivity destroyed while the splash trace runs counts as the splash milestone.
        if (activity is MainActivity && tapToSpeedtestSplashTrace != null) {
            cancelFullTrace()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This one is empty because ActivityLifecycleCallbacks is interface and not an abstract
        // class.
    }

    override fun onActivityStarted(activity: Activity) {
        // This one is empty because ActivityLifecycleCallbacks is interface and not an abstract
        // class.
    }

    override fun onActivityResumed(activity: Activity) {
        // This one is empty because ActivityLifecycleCallbacks is interface and not an abstract
        // class.
    }

    override fun onActivityStopped(activity: Activity) {
        // This one is empty because ActivityLifecycleCallbacks is interface and not an abstract
        // class.
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // This one is empty because ActivityLifecycleCallbacks is interface and not an abstract
        // class.
    }
}
