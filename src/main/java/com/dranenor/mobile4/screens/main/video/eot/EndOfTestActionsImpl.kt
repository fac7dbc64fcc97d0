package com.dranenor.mobile4.screens.main.video.eot

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.mobile4.app.deeplink.PathDeepLink
import com.dranenor.speedtest.video.VideoResultShareIntentManager
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoAnalyticsManager
import org.syrario.android.speedtest.china.R

class EndOfTestActionsImpl(private val activity: Activity
                           , private val testEngine: UserSuiteEngine
                           , private val videoTestHarness: VideoTestHarness
                           , private val analyticsManager: VideoAnalyticsManager
                           , private val videoResultShareIntentManager: VideoResultShareIntentManager
) : VideoEndOfTestUserIntents {

    override fun onResultShared(guid: String) {
        videoResultShareIntentManager.shareFlowComplete(guid)
    }

    override fun onResultShareErrorShown(guid: String) {
        videoResultShareIntentManager.shareFlowComplete(guid)
    }

    override fun navigateToStatusTab() {
        val scheme = activity.getString(R.string.deep_link_custom_uri_scheme)
        val path = activity.getString(R.string.deep_link_path_native_status)
        val url = "$scheme://$path"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
        // Sent after startActivity, so if launching throws, no tap event is recorded.
        analyticsManager.sendVideoCheckDowndetectorTapEvent()
    }

    override fun runSpeedtest() {
        // The auto-start request is made before the TEST deep link is launched.
        testEngine.onAutoStartTestRequested()

        // Uses the internal scheme resource, unlike navigateToStatusTab, with the path taken from
        // the TEST deep-link resource.
        val scheme = activity.getString(R.string.deep_link_internal_custom_uri_scheme)
        val path = activity.getString(PathDeepLink.DeepLinkPath.TEST.resId)
        val url = "$scheme://$path"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
        analyticsManager.sendVideoTakeSpeedtestTapEvent()
    }

    override fun dismiss() {
        videoTestHarness.resetTestState();
        analyticsManager.sendDismissVideoTestResultsEvent()
    }

    override fun shareResult(guid: String) {
        videoResultShareIntentManager.shareVideoResult(guid)
    }
}
