/*
 * Merges the VPN connection state with a flag for whether a speed test is running, and writes the
 * result into the app's renderable state on the main thread. rxTestInProgress turns speed test
 * listener callbacks into a Boolean stream. observeDependencies joins that stream with the VPN
 * state stream through combineLatest. Each combined value is applied to a freshly prepared
 * snapshot, which is then published.
 */
package com.dranenor.mobile4.screens.renderablelayer

import com.dranenor.error.SpeedTestError
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RenderableLayer
import com.dranenor.speedtest.vpn.VpnConnectionManager
import com.dranenor.speedtest.vpn.VpnState
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListenerAdapter
import com.dranenor.speedtestengine.config.SpeedTestConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

@OpenForTesting
class VpnRLAdapter(private val renderableLayer: RenderableLayer<RSApp>) {

    /**
     * Carries both latest values as one item, so the subscriber reads the VPN state and the test
     * flag together.
     */
    private data class VpnAndActiveTestState(
        val vpnState: VpnState,
        val testInProgress: Boolean
    )

    private fun rxTestInProgress(speedTestHandler: SpeedTestHandler): Observable<Boolean> {
        return Observable.create { emitter ->
            emitter.onNext(false)
            // A test counts as running from the moment its configuration completes until it either
            // errors or finishes.
            val adapter = object : SpeedTestListenerAdapter() {
                override fun speedTestError(errorType: SpeedTestError?) = emitter.onNext(false)
                override fun speedTestNewTestConfigComplete(config: SpeedTestConfig) = emitter.onNext(true)
                override fun speedTestsComplete() = emitter.onNext(false)
            }
            // Each subscription registers its own listener on the handler.
            speedTestHandler.addListener(adapter)
        }
    }

    fun observeDependencies(vpnConnectionManager: VpnConnectionManager, speedTestHandler: SpeedTestHandler) {
        Observable.combineLatest(
            vpnConnectionManager.observe(),
            rxTestInProgress(speedTestHandler),
            BiFunction { vpnState: VpnState, testInProgress: Boolean ->
                VpnAndActiveTestState(vpnState, testInProgress)
            }
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                alarmingObserverOf {
                    renderableLayer.prepareStateForUpdate().also { renderSnapshot ->
                        // Pushes the VPN connection state into the app's VPN state
                        renderSnapshot.vpn = it.vpnState.update(renderSnapshot.vpn)
                        // While a test is running the test results keep their previous VPN value
                        if (!it.testInProgress) {
                            renderSnapshot.engine.testResults.vpn = renderSnapshot.vpn
                        }
                    }.also {
                        renderableLayer.publishState(it)
                    }
                }
            )
    }
}
