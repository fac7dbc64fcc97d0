/*
 * Runs the startup step of five Downdetector collaborators in a fixed order: push navigation, top
 * outages bridge, subscription reporting, feature publishing, then the display layout bridge. Each
 * initialize() call invokes each of them once.
 */
package com.dranenor.mobile4.screens.main.downdetector

import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionReporter
import com.dranenor.mobile4.screens.main.downdetector.navigation.DowndetectorDisplayLayoutBridge
import com.dranenor.mobile4.screens.main.downdetector.pro.DowndetectorFeaturePublisher
import com.dranenor.mobile4.screens.main.maininternet.cards.TopOutagesBridge
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorPushNavigator

class DowndetectorInitializer(
    private val downdetectorPushNavigator: DowndetectorPushNavigator,
    private val topOutagesBridge: TopOutagesBridge,
    private val ddUserAccountInfoMapper: DDSubscriptionReporter,
    private val downdetectorFeaturePublisher: DowndetectorFeaturePublisher,
    private val downdetectorDisplayLayoutBridgeImpl: DowndetectorDisplayLayoutBridge,
) : DowndetectorInitializable {
    override fun initialize() {
        downdetectorPushNavigator.initialize()
        topOutagesBridge.initialize()
        // The reporter is started through startReporting() rather than an initialize() method.
        ddUserAccountInfoMapper.startReporting()
        downdetectorFeaturePublisher.initialize()
        downdetectorDisplayLayoutBridgeImpl.initialize()
    }
}
