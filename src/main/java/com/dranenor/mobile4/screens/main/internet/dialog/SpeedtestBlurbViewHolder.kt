/*
 * Holds at most one SpeedtestBlurbDialog for the internet screen and rebuilds it on every show
 * call, so each blurb gets fresh content and placement on rootView.
 */
package com.dranenor.mobile4.screens.main.internet.dialog

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetViewHolder

open class SpeedtestBlurbViewHolder(
    context: Context,
    rootView: ViewGroup,
    resources: Resources
) : InternetViewHolder(context, rootView, resources) {
    private var dialog: SpeedtestBlurbDialog? = null

    fun hide() {
        dialog?.hide()
    }

    fun show(type: SpeedtestBlurbType, view: View) {
        val rootView = this.rootView
        // A visible dialog is hidden and detached before its replacement is created.
        if (dialog?.visibility == View.VISIBLE) {
            dialog?.hide()
            this.rootView.removeView(dialog)
        }

        dialog = SpeedtestBlurbDialog(rootView, rootView.context)
        // The handler reads the dialog property when tapped, so it hides whichever dialog is
        // current at that moment.
        dialog?.setOnBackgroundTapped { dialog?.hide() }

        when (type) {
            SpeedtestBlurbType.DOWNLOAD -> dialog?.setDownloadBlurb(view)
            SpeedtestBlurbType.UPLOAD -> dialog?.setUploadBlurb(view)
            SpeedtestBlurbType.LATENCY -> dialog?.setLatencyBlurb(view)
            SpeedtestBlurbType.WEB_BROWSING -> dialog?.setWebBrowsingBlurb(view)
            SpeedtestBlurbType.VIDEO_STREAMING -> dialog?.setVideoStreamingBlurb(view)
            SpeedtestBlurbType.GAMING -> dialog?.setOnlineGamingBlurb(view)
            SpeedtestBlurbType.VIDEO_CALLING -> dialog?.setVideoCallingBlurb(view)
        }

        dialog?.show()
    }
}
