/*
 * Decides when the network status check runs by combining three sources into one rule per change:
 * the enabled flag, the speed test state and distinct connection states. A scan step compares each
 * rule with the previous one. It marks whether the connection changed and whether the speed test
 * state arrived in an allowed order. Each resulting rule then stops the check with a cause,
 * restarts it, starts it or does nothing. onStart subscribes on the io scheduler, and onStop stops
 * the check and clears the subscription, so the check stays idle until onStart runs again.
 */
package com.dranenor.mobile4.app.data.networkstatus

import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.data.SpeedTestHandlerListenerRx
import com.dranenor.mobile4.app.data.SpeedTestState
import com.dranenor.networkstatus.business.StatusCheckTerminationCause
import com.dranenor.networkstatus.main.NetworkStatusManager
import com.dranenor.rx.manageWith
import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

class NetworkStatusPolicyImpl(
    private val networkStatusManager: NetworkStatusManager,
    private val speedTestHandlerListenerRx: SpeedTestHandlerListenerRx,
    private val connectivityMonitor: ConnectivityMonitor,
    private val networkStatusConfigManager: NetworkStatusConfigManager,
) : NetworkStatusPolicy {

    private val disposable = CompositeDisposable()

    /**
     * The defaults of the last two fields apply only to the first combined value, because scan
     * passes its first item through without calling the accumulator; that first rule counts as
     * unchanged connection with allowed order.
     */
    private data class PolicyRule(
        val speedTestState: SpeedTestState,
        val connectionState: ConnectionState,
        val isNetworkStatusEnabled: Boolean,
        val isConnectionChanged: Boolean = false,
        val isSpeedTestStateOrderAllowed: Boolean = true,
    )

    override fun onStart() {
        val enabledObservable = networkStatusConfigManager.observeNetworkStatusEnabled()
        val testStateObservable = speedTestHandlerListenerRx.observeSpeedTestState()
        val connectionStateObservable =
            connectivityMonitor.connectionState.distinctUntilChanged()

        // Emits nothing until each of the three sources has emitted at least once, then emits
        // again on every change of any one of them.
        val composed = Observable.combineLatest(
            enabledObservable,
            testStateObservable,
            connectionStateObservable
        ) { isEnabled, testState, connectionState ->
            PolicyRule(
                testState,
                connectionState,
                isNetworkStatusEnabled = isEnabled
            )
        }.scan { aggregatedState, newTransientState ->
            val isSpeedTestStateOrderAllowed = when {
                aggregatedState.speedTestState !is SpeedTestState.NewTestConfigComplete -> {
                    // any state is allowed as the last thing to arrive except incorrect order after
                    // config fetched.
                    true
                }
                newTransientState.speedTestState !is SpeedTestState.TestReady -> {
                    // TestReady is the only state not allowed right after the test config has been fetched
                    true
                }
                else -> {
                    // Example: previous rule NewTestConfigComplete, new rule TestReady gives
                    // false, so the start branch below is skipped and the check is not started for
                    // that rule.
                    false
                }
            }
            // Because connection states are already distinct, isConnectionChanged is true when
            // this rule came from a new connection state and false when the enabled flag or speed
            // test state changed.
            PolicyRule(
                newTransientState.speedTestState,
                newTransientState.connectionState,
                newTransientState.isNetworkStatusEnabled,
                aggregatedState.connectionState != newTransientState.connectionState,
                isSpeedTestStateOrderAllowed,
            )
        }

        composed
            .subscribeOn(Schedulers.io())
            .subscribeWith(
                alarmingObserverOf<PolicyRule>(
                    onNext = { rule ->
                        val isConnected = isNetworkConnected(rule.connectionState)

                        when {
                            // Being disabled takes precedence over every other case and stops the
                            // check even if it is already stopped.
                            !rule.isNetworkStatusEnabled -> {
                                stopNetworkStatus(StatusCheckTerminationCause.ERROR)
                            }
                            // A connection change while connected restarts the check only in
                            // PreparingEngine or TestReady. A change while disconnected matches
                            // neither this branch nor the next, so nothing happens.
                            isConnected && rule.isConnectionChanged -> {
                                when (rule.speedTestState) {
                                    SpeedTestState.PreparingEngine,
                                    SpeedTestState.TestReady -> {
                                        stopNetworkStatus(StatusCheckTerminationCause.NETWORK_CHANGED)
                                        networkStatusManager.start()
                                    }
                                    else -> {
                                    }
                                }
                            }
                            // With the connection unchanged, PreparingEngine or TestReady starts
                            // the check, and PreparingTest or NewTestConfigComplete stops it with
                            // SPEEDTEST_STARTED.
                            !rule.isConnectionChanged && rule.isSpeedTestStateOrderAllowed -> {
                                when (rule.speedTestState) {
                                    SpeedTestState.PreparingEngine,
                                    SpeedTestState.TestReady -> {
                                        networkStatusManager.start()
                                    }
                                    SpeedTestState.PreparingTest,
                                    is SpeedTestState.NewTestConfigComplete -> {
                                        stopNetworkStatus(StatusCheckTerminationCause.SPEEDTEST_STARTED)
                                    }
                                    else -> {
                                        // Do nothing.
                                    }
                                }
                            }
                        }
                    }
                )
            )
            .manageWith(disposable)
    }

    override fun onStop() {
        // Stops the check before clearing the subscription, so no further rule can restart it
        // afterwards.
        stopNetworkStatus(StatusCheckTerminationCause.NOT_VISIBLE)
        disposable.clear()
    }

    private fun isNetworkConnected(connectionState: ConnectionState): Boolean {
        // Any state carrying a non-null network counts as connected.
        return connectionState.network != null
    }

    private fun stopNetworkStatus(reason: StatusCheckTerminationCause) {
        networkStatusManager.stop(reason)
    }
}
