package com.dranenor.mobile4.screens.main.video.eot

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dranenor.mobile4.app.UserSuiteController
import com.dranenor.mobile4.app.deeplink.PathDeepLink
import com.dranenor.speedtest.video.VideoShareStore
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestReporter
import org.syrario.android.speedtest.china.R

/**
 * Share, copy and export only ask the store to build an intent; only the two page openers start an
 * activity here.
 */
class EndOfTestActionsImpl(private val activity: Activity
                           , private val testEngine: UserSuiteController
                           , private val videoTestHarness: VideoTestHarness
                           , private val analyticsManager: VideoTestReporter
                           , private val videoResultShareIntentManager: VideoShareStore
) : EndOfTestActions {

    override fun shareResultByGuid(guid: String) {
        videoResultShareIntentManager.createShareIntent(guid)
    }

    override fun copyResultByGuid(guid: String) {
        videoResultShareIntentManager.createShareIntent(guid)
    }

    override fun openStatusPage() {
        val scheme = activity.getString(R.string.deep_link_custom_uri_scheme)
        val path = activity.getString(R.string.deep_link_path_native_status)
        val url = "$scheme://$path"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
        // Tracked only after startActivity returns, so a launch that throws is not reported.
        analyticsManager.trackStatusPageOpened()
    }

    override fun openTestPage() {
        // Auto-start is requested before the link is launched; this link uses the internal scheme,
        // unlike openStatusPage.
        testEngine.requestAutoStart()

        val scheme = activity.getString(R.string.deep_link_internal_custom_uri_scheme)
        val path = activity.getString(PathDeepLink.DeepLinkPath.TEST.resId)
        val url = "$scheme://$path"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
        analyticsManager.trackTestPageOpened()
    }

    override fun dismiss() {
        videoTestHarness.dismissResult();
        analyticsManager.trackDismissed()
    }

    override fun exportResultByGuid(guid: String) {
        videoResultShareIntentManager.createExportIntent(guid)
    }
}
