package com.dranenor.mobile4.app.data.networkstatus

import com.dranenor.framework.rx.nextOf
import com.dranenor.mobile4.app.data.SpeedTestListener
import com.dranenor.mobile4.app.data.TestState
import com.dranenor.networkstatus.business.StopReason
import com.dranenor.networkstatus.main.NetworkStatusManager
import com.dranenor.rx.addTo
import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NetworkStatusController(private val networkStatusManager: NetworkStatusManager,
                              private val speedTestHandlerListenerRx: SpeedTestListener,
                              private val connectivityMonitor: ConnectivityMonitor,
                              private val networkStatusConfigManager: NetworkStatusRepository) : NetworkStatusLifecycle {

    private companion object PolicyRules {

        data class PolicyRule(
            val speedTestState: TestState,
            val connectionState: ConnectionState,
            val isNetworkStatusEnabled: Boolean,
            val isConnectionChanged: Boolean,
            val isSpeedTestStateOrderAllowed: Boolean
        )
    }

    private val disposables = CompositeDisposable()

    private fun isConnected(connectionState: ConnectionState) =
        connectionState.networkState != null

    override fun onStart() {

        // combineLatest emits only after all three sources have emitted once. The two flags set
        // here are placeholders that scan replaces.
        val combinerFunction = { isNetworkStatusEnabled: Boolean, speedTestState: TestState, connectionState: ConnectionState ->
            PolicyRules.PolicyRule(
                isNetworkStatusEnabled = isNetworkStatusEnabled,
                speedTestState = speedTestState,
                connectionState = connectionState,
                isConnectionChanged = false,
                isSpeedTestStateOrderAllowed = true)
        }

        Observable
            .combineLatest(
                networkStatusConfigManager.observeEnabled(),
                speedTestHandlerListenerRx.observe(),
                connectivityMonitor.observe().distinctUntilChanged(),
                combinerFunction)
            .scan { oldRule, newRule ->
                PolicyRules.PolicyRule(
                    isNetworkStatusEnabled = newRule.isNetworkStatusEnabled,
                    speedTestState = newRule.speedTestState,
                    connectionState = newRule.connectionState,
                    isConnectionChanged = oldRule.connectionState != newRule.connectionState,
                    // a ConfigComplete state directly followed by Completed is not an allowed order
                    isSpeedTestStateOrderAllowed =
                    !(oldRule.speedTestState is TestState.ConfigComplete &&
                            newRule.speedTestState is TestState.Completed)
                )
            }
            .subscribeOn(Schedulers.a())
            .subscribeWith(nextOf { rule: PolicyRules.PolicyRule ->
                val isConnected = isConnected(rule.connectionState)
                val isConnectionChanged  = rule.isConnectionChanged

                when {

                    // Being disabled outranks every other rule, whatever the connection or test
                    // state.
                    !rule.isNetworkStatusEnabled -> {
                        publishStatus(StopReason.ERROR)
                    }

                    // A new connection while idle or completed stops the current status run with
                    // NETWORK_CHANGED, then starts it again.
                    isConnected && isConnectionChanged && rule.isSpeedTestStateOrderAllowed -> {
                        when (rule.speedTestState) {
                            TestState.Idle,
                            TestState.Completed -> {
                                publishStatus(StopReason.NETWORK_CHANGED)
                                networkStatusManager.start()
                            }
                            else -> {}
                        }
                    }

                    // A changed connection that is not connected matches no branch, so nothing
                    // happens when the network is lost.
                    !isConnectionChanged && rule.isSpeedTestStateOrderAllowed -> {
                        when (rule.speedTestState) {
                            TestState.Idle,
                            TestState.Completed -> {
                                networkStatusManager.start()
                            }
                            TestState.Finished,
                            is TestState.ConfigComplete -> {
                                publishStatus(StopReason.SPEEDTEST_STARTED)
                            }
                            else -> {}
                        }
                    }
                }
            }).addTo(disposables)
    }


    private fun publishStatus(reason: StopReason) {
        networkStatusManager.setStatus(reason)
    }

    override fun onStop() {
        // The stop reason is published before the subscription is dropped.
        publishStatus(StopReason.NOT_VISIBLE)
        disposables.d()
    }
}
