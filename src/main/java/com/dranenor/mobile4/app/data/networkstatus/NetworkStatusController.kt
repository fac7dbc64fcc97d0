/*
 * Decides when network status checks start and stop by combining three inputs: whether the feature
 * is enabled, the current speed test state, and the connection state. Each time any input changes,
 * `combineLatest` builds a `PolicyRule`. `scan` then compares it with the previous rule to add two
 * flags: whether the connection changed, and whether the state sequence is allowed. The subscriber
 * turns each rule into a `start()` or `stop(cause)` call on the `NetworkStatusManager`. Each
 * `onStart` adds a new subscription to the shared disposables, so it should be paired with
 * `onStop`.
 */
package com.dranenor.mobile4.app.data.networkstatus

import com.dranenor.framework.rx.nextOf
import com.dranenor.mobile4.app.data.SpeedTestHandlerListenerRx
import com.dranenor.mobile4.app.data.SpeedTestState
import com.dranenor.networkstatus.business.StatusCheckTerminationCause
import com.dranenor.networkstatus.main.NetworkStatusManager
import com.dranenor.rx.addTo
import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NetworkStatusController(private val networkStatusManager: NetworkStatusManager,
                              private val speedTestHandlerListenerRx: SpeedTestHandlerListenerRx,
                              private val connectivityMonitor: ConnectivityMonitor,
                              private val networkStatusConfigManager: NetworkStatusConfigManager) : NetworkStatusPolicy {

    private companion object PolicyRules {

        /**
         * One snapshot of the three inputs, plus two flags that depend on the previous snapshot.
         */
        data class PolicyRule(
            val speedTestState: SpeedTestState,
            val connectionState: ConnectionState,
            val isNetworkStatusEnabled: Boolean,
            val isConnectionChanged: Boolean,
            val isSpeedTestStateOrderAllowed: Boolean
        )
    }

    /**
     * `clear()` in `onStop` disposes the subscriptions but leaves the container usable for the
     * next `onStart`.
     */
    private val disposables = CompositeDisposable()

    /**
     * Connected means the connection state carries a non-null network, whatever its other fields
     * hold.
     */
    private fun isConnected(connectionState: ConnectionState) =
        connectionState.network != null

    override fun onStart() {

        // The combiner cannot see the previous rule, so it uses neutral flags. `scan` passes its
        // first item through unchanged, so the first rule always reads as an unchanged connection
        // with an allowed order.
        val combinerFunction = { isNetworkStatusEnabled: Boolean, speedTestState: SpeedTestState, connectionState: ConnectionState ->
            PolicyRules.PolicyRule(
                isNetworkStatusEnabled = isNetworkStatusEnabled,
                speedTestState = speedTestState,
                connectionState = connectionState,
                isConnectionChanged = false,
                isSpeedTestStateOrderAllowed = true)
        }

        Observable
            .combineLatest(
                networkStatusConfigManager.observeNetworkStatusEnabled(),
                speedTestHandlerListenerRx.observeSpeedTestState(),
                connectivityMonitor.connectionState.distinctUntilChanged(),
                combinerFunction)
            .scan { oldRule, newRule ->
                PolicyRules.PolicyRule(
                    isNetworkStatusEnabled = newRule.isNetworkStatusEnabled,
                    speedTestState = newRule.speedTestState,
                    connectionState = newRule.connectionState,
                    isConnectionChanged = oldRule.connectionState != newRule.connectionState,
                    // a ConfigComplete state directly followed by Completed is not an allowed order
                    isSpeedTestStateOrderAllowed =
                    !(oldRule.speedTestState is SpeedTestState.NewTestConfigComplete &&
                            newRule.speedTestState is SpeedTestState.TestReady)
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribeWith(nextOf { rule: PolicyRules.PolicyRule ->
                val isConnected = isConnected(rule.connectionState)
                val isConnectionChanged  = rule.isConnectionChanged

                when {

                    // Disabled takes priority: every rule emitted while disabled stops the manager
                    // with `ERROR`, whatever the other fields hold.
                    !rule.isNetworkStatusEnabled -> {
                        publishStatus(StatusCheckTerminationCause.ERROR)
                    }

                    // Example: the network switches from A to B while the state is `TestReady`, so
                    // the check is stopped with `NETWORK_CHANGED` and restarted. A change to no
                    // network matches neither this branch nor the next one, so nothing happens.
                    isConnected && isConnectionChanged && rule.isSpeedTestStateOrderAllowed -> {
                        when (rule.speedTestState) {
                            SpeedTestState.PreparingEngine,
                            SpeedTestState.TestReady -> {
                                publishStatus(StatusCheckTerminationCause.NETWORK_CHANGED)
                                networkStatusManager.start()
                            }
                            else -> {}
                        }
                    }

                    // Also covers the first rule. `PreparingEngine` and `TestReady` start checks,
                    // while `PreparingTest` and `NewTestConfigComplete` stop them. A disallowed
                    // order matches no branch and is ignored.
                    !isConnectionChanged && rule.isSpeedTestStateOrderAllowed -> {
                        when (rule.speedTestState) {
                            SpeedTestState.PreparingEngine,
                            SpeedTestState.TestReady -> {
                                networkStatusManager.start()
                            }
                            SpeedTestState.PreparingTest,
                            is SpeedTestState.NewTestConfigComplete -> {
                                publishStatus(StatusCheckTerminationCause.SPEEDTEST_STARTED)
                            }
                            else -> {}
                        }
                    }
                }
            }).addTo(disposables)
    }


    /**
     * Every stop goes through here, so the cause passed is the only thing that tells the manager
     * why checking ended.
     */
    private fun publishStatus(reason: StatusCheckTerminationCause) {
        networkStatusManager.stop(reason)
    }

    /**
     * Stops before clearing, so the `NOT_VISIBLE` stop is issued even if no rule ever arrived.
     */
    override fun onStop() {
        publishStatus(StatusCheckTerminationCause.NOT_VISIBLE)
        disposables.clear()
    }
}
