package com.dranenor.mobile4.screens.main.video.eot

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.mobile4.app.deeplink.PathDeepLink
import com.dranenor.speedtest.video.VideoAnalyticsManager
import com.dranenor.speedtest.video.VideoResultShareIntentManager
import com.dranenor.speedtest.video.VideoTestHarness
import org.syrario.android.speedtest.china.R

class VideoEndOfTestUserIntentsImpl(
    private val activity: Activity,
    private val testEngine: UserSuiteEngine,
    private val videoTestHarness: VideoTestHarness,
    private val analyticsManager: VideoAnalyticsManager,
    private val videoResultShareIntentManager: VideoResultShareIntentManager
) : VideoEndOfTestUserIntents {

    override fun navigateToStatusTab() {
        // This uses the public custom scheme, while runSpeedtest uses the internal scheme with a
        // path from PathDeepLink.
        val uri = activity.run {
            getString(R.string.deep_link_custom_uri_scheme) + "://" + getString(R.string.deep_link_path_native_status)
        }

        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        analyticsManager.sendVideoCheckDowndetectorTapEvent()
    }

    override fun runSpeedtest() {
        // The engine is asked to auto-start before the intent for the test path is launched.
        testEngine.onAutoStartTestRequested()

        val uri = activity.run {
            getString(R.string.deep_link_internal_custom_uri_scheme) + "://" + getString(PathDeepLink.DeepLinkPath.TEST.resId)
        }

        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        analyticsManager.sendVideoTakeSpeedtestTapEvent()
    }

    override fun dismiss() {
        // The analytics dismiss event is sent after the harness state is reset.
        videoTestHarness.resetTestState()
        analyticsManager.sendDismissVideoTestResultsEvent()
    }

    override fun shareResult(guid: String) {
        videoResultShareIntentManager.shareVideoResult(guid)
    }

    override fun onResultShared(guid: String) {
        videoResultShareIntentManager.shareFlowComplete(guid)
    }

    /**
     * A finished share and a shown share error both end the flow for that guid through the same
     * shareFlowComplete call.
     */
    override fun onResultShareErrorShown(guid: String) {
        videoResultShareIntentManager.shareFlowComplete(guid)
    }
}
