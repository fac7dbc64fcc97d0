/*
 * Logs one tap analytics event when premium products are requested, choosing the event's fields
 * from the request source.
 */
package com.dranenor.mobile4.screens.main.sidemenu.request

import com.dranenor.mobile4.app.analytics.toEventMap
import com.dranenor.tools.logging.EventLogger

class ProUpgradeTapLogger() : PremiumProductsRequests {
    override fun sendPremiumProductsRequested(source: SideMenuRequestSource?) {
        // Requests without a source produce no event.
        if(source == null) {
            return
        }
        when(source) {
            SideMenuRequestSource.DD_PRO, SideMenuRequestSource.DD_FAVORITES ->
                EventLogger.logEvent(EVENT, toEventMap(
                        KEY_SCREEN, VALUE_DD_STATUS,
                        KEY_SECTION, source.toAnalyticsString()))
            // The limit modal is logged as its own screen with no section, whereas the other two
            // sources share the status screen value and differ only by section.
            SideMenuRequestSource.DD_FAVORITES_LIMIT_MODAL ->
                EventLogger.logEvent(EVENT, toEventMap(
                        KEY_SCREEN, source.toAnalyticsString()
                ))
        }
    }

    companion object {
        const val EVENT = "ddProUpgradeTap"
        const val KEY_SCREEN = "screen"
        const val KEY_SECTION = "section"
        const val VALUE_DD_STATUS = "ddStatus"
    }
}
