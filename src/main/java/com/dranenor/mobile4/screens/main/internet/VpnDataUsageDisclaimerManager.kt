/*
 * Tracks whether the VPN data-usage disclaimer was dismissed, separately for the speed test and
 * the video test. Each BehaviorSubject is seeded from VpnPrefs at construction, so a new
 * subscriber gets the current state at once. The setters save the dismissal first, then emit true.
 */
package com.dranenor.mobile4.screens.main.internet

import android.content.Context
import com.dranenor.framework.OpenForTesting
import com.dranenor.mobile4.screens.main.vpn.VpnPrefs
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@OpenForTesting
class VpnDataUsageDisclaimerManager(
    val vpnPrefs: VpnPrefs,
    context: Context
) {

    data class VpnDisclaimerState(val messageDismissed: Boolean)

    /**
     * Starts at false, but init replaces it with the stored value before any subscriber can exist.
     */
    private val speedtestDismissedEventStream = BehaviorSubject.createDefault(VpnDisclaimerState(false))
    private val videotestDismissedEventStream = BehaviorSubject.createDefault(VpnDisclaimerState(false))

    init {
        speedtestDismissedEventStream.onNext(
            VpnDisclaimerState(vpnPrefs.wasSpeedtestVpnUsageDisclaimerDismissed()
        ))
        videotestDismissedEventStream.onNext(
            VpnDisclaimerState(vpnPrefs.wasVideotestVpnUsageDisclaimerDismissed()
            ))
    }

    fun observeSpeedtest(): Observable<VpnDisclaimerState> {
        // Typed as Observable so callers see no onNext.
        return speedtestDismissedEventStream
    }

    fun observeVideotest(): Observable<VpnDisclaimerState> {
        return videotestDismissedEventStream
    }

    fun setSpeedtestDismissedAlready() {
        vpnPrefs.setSpeedtestUsageDisclaimerDismissed()
        speedtestDismissedEventStream.onNext(VpnDisclaimerState(true))
    }

    fun setVideotestDismissedAlready() {
        vpnPrefs.setVideotestUsageDisclaimerDismissed()
        videotestDismissedEventStream.onNext(VpnDisclaimerState(true))
    }

}
