/*
 * Shows an overlay blurb that explains one speed test result or usage indicator, building a new
 * BlurbDialogView for each request. showBlurb hides any visible blurb, makes a new one, wires a
 * background tap to hide it, picks the content setter for the type, binds learn-more if enabled,
 * then shows it. The learn-more flag is kept in a field, so it applies to every later blurb.
 * Setting the flag while a blurb exists binds that blurb at once.
 */
package com.dranenor.mobile4.screens.main.internet.dialog

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetViewHolder
import com.dranenor.mobile4.views.CustomTabOpener
import org.syrario.android.speedtest.china.R

open class BlurbDialogController(
        private val customTabManager: CustomTabOpener,
        context: Context, rootView: ViewGroup, resources: Resources
) : InternetViewHolder(context, rootView, resources) {

    /**
     * Holds only the most recent blurb. It stays null until the first showBlurb, so hideBlurb and
     * setLearnMoreEnabled change no view before then.
     */
    private var blurbView: BlurbDialogView? = null
    private var learnMoreEnabled: Boolean = false

    private fun onBackgroundTapped(view: View) {

        blurbView?.animateHide()
    }

    private fun onLearnMoreClicked(view: View) {

        // Opens the contextual indicator URL string in a custom tab, then hides the blurb that was
        // tapped.
        customTabManager.openCustomTab(
                context.getString(R.string.contextual_indicator_url), context)
        blurbView?.animateHide()
    }

    private fun bindLearnMore() {
        blurbView?.setLearnMoreClickListener { onLearnMoreClicked(it) }
        // updateLearnMoreVisibility reads the type stored by the content setter, so the button
        // shows only for the four usage blurbs and hides for download, upload and latency.
        blurbView?.updateLearnMoreVisibility()
    }

    fun setLearnMoreEnabled(enabled: Boolean) {
        learnMoreEnabled = enabled
        if (enabled) bindLearnMore()
    }

    fun showBlurb(type: SpeedtestBlurbType, view: View) {
        val rootView = this.rootView

        if (blurbView?.visibility == View.VISIBLE) {
            blurbView?.animateHide()
            rootView.removeView(blurbView)
        }
        val context = rootView.context
        // The BlurbDialogView constructor adds the new view to rootView, so each call attaches one
        // more overlay to it.
        blurbView = BlurbDialogView(rootView, context)


        blurbView?.setOnBackgroundTapped {
            onBackgroundTapped(it)
        }

        when (type) {
            SpeedtestBlurbType.DOWNLOAD -> {
                blurbView?.setDownloadBlurb(view)
            }
            SpeedtestBlurbType.UPLOAD -> blurbView?.setUploadBlurb(view)
            SpeedtestBlurbType.LATENCY -> {
                blurbView?.setLatencyBlurb(view)
            }
            SpeedtestBlurbType.WEB_BROWSING -> blurbView?.setWebBrowsingBlurb(view)
            SpeedtestBlurbType.VIDEO_STREAMING -> blurbView?.setVideoStreamingBlurb(view)
            SpeedtestBlurbType.GAMING -> blurbView?.setOnlineGamingBlurb(view)
            SpeedtestBlurbType.VIDEO_CALLING -> blurbView?.setVideoCallingBlurb(view)
        }
        // Runs after the content setter because the learn-more visibility depends on the blurb
        // type that the setter stores.
        if (learnMoreEnabled) bindLearnMore()
        blurbView?.show()
    }

    fun hideBlurb() {
        blurbView?.animateHide()
    }
}
