/*
 * Shows four activity indicators (web browsing, online gaming, video streaming, video chat) from
 * an RSContextualIndicator, and opens an explanatory blurb when one is tapped. Callers choose
 * showIndicators or showVideoIndicators. Both make the holder visible and fully opaque, then
 * either put every item into its loading state when isAllLoading() is true, or enable the blurb's
 * learn-more action and apply the classifications. The click listeners are created once as fields
 * but attached only in onStart, so taps have no handler before start. makeInvisible also clears
 * blurb state and icon colors, while makeGone only changes visibility.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.dranenor.mobile4.screens.main.RSContextualIndicator
import com.dranenor.mobile4.screens.main.internet.dialog.BlurbDialogController
import com.dranenor.mobile4.screens.main.internet.dialog.SpeedtestBlurbType
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics
import org.syrario.android.speedtest.databinding.ContextualIndicatorsLayoutBinding

internal class ContextualIndicatorViewHolder(
    context: Context,
    rootView: ViewGroup,
    resources: Resources,
    private val speedtestBlurbViewHolder: BlurbDialogController,
    cardsAnalytics: CardsAnalytics
) : InternetViewHolder(context, rootView, resources) {
    /**
     * Keeps the indicator container binding; its four items and its own contextualIndicatorsHolder
     * view are reached through it.
     */
    private val binding = ContextualIndicatorsLayoutBinding.bind(rootView).contextualIndicatorsHolder
    /**
     * Each listener passes the tapped view, together with the matching blurb type, to showBlurb
     * through the companion handlers below.
     */
    private val videoStreamingClickListener = View.OnClickListener { onVideoStreamingClick(cardsAnalytics, speedtestBlurbViewHolder, it) }
    private val webBrowsingClickListener = View.OnClickListener { onWebBrowsingClick(cardsAnalytics, speedtestBlurbViewHolder, it) }
    private val gamingClickListener = View.OnClickListener { onGamingClick(cardsAnalytics, speedtestBlurbViewHolder, it) }
    private val videoCallingClickListener = View.OnClickListener { onVideoCallingClick(cardsAnalytics, speedtestBlurbViewHolder, it) }

    private fun bindClickListeners() {
        binding.videoStreamingItem.setOnClickListener(videoStreamingClickListener)
        binding.webBrowsingItem.setOnClickListener(webBrowsingClickListener)
        binding.onlineGamingItem.setOnClickListener(gamingClickListener)
        binding.videoChatItem.setOnClickListener(videoCallingClickListener)
    }

    /**
     * Used only when every classification is still loading.
     */
    private fun resetIndicators() {
        binding.webBrowsingItem.showLoading()
        binding.onlineGamingItem.showLoading()
        binding.videoStreamingItem.showLoading()
        binding.videoChatItem.showLoading()
    }

    /**
     * Maps webClassification to web browsing, gamingClassification to gaming,
     * streamingClassification to streaming and rtcClassification to video chat.
     */
    private fun bindIndicators(rsContextualIndicator: RSContextualIndicator) {
        binding.webBrowsingItem.showClassification(rsContextualIndicator.webClassification)
        binding.onlineGamingItem.showClassification(rsContextualIndicator.gamingClassification)
        binding.videoStreamingItem.showClassification(rsContextualIndicator.streamingClassification)
        binding.videoChatItem.showClassification(rsContextualIndicator.rtcClassification)
    }

    /**
     * Each animateThenShow call is made on one item and passes the next item in the chain with
     * that item's classification: streaming passes video chat with rtc, gaming passes streaming,
     * and web browsing passes gaming. Web browsing is never passed as a target, so its own
     * classification is applied directly at the end.
     */
    private fun bindVideoIndicators(rsContextualIndicator: RSContextualIndicator) {
        binding.videoStreamingItem.animateThenShow(binding.videoChatItem, rsContextualIndicator.rtcClassification)
        binding.onlineGamingItem.animateThenShow(binding.videoStreamingItem, rsContextualIndicator.streamingClassification)
        binding.webBrowsingItem.animateThenShow(binding.onlineGamingItem, rsContextualIndicator.gamingClassification)

        binding.webBrowsingItem.showClassification(rsContextualIndicator.webClassification)
    }

    /**
     * INVISIBLE keeps the holder's layout space. Hiding the blurb and disabling learn-more here
     * means no blurb stays open for indicators that can no longer be seen.
     */
    fun makeInvisible() {
        binding.contextualIndicatorsHolder.visibility = View.INVISIBLE
        speedtestBlurbViewHolder.hideBlurb()
        speedtestBlurbViewHolder.setLearnMoreEnabled(false)
        binding.webBrowsingItem.resetIconColor()
        binding.onlineGamingItem.resetIconColor()
        binding.videoStreamingItem.resetIconColor()
        binding.videoChatItem.resetIconColor()
    }

    /**
     * Alpha is forced to 1 so the holder is opaque whatever alpha it had before. Learn-more is
     * enabled only when at least one classification is no longer loading.
     */
    fun showIndicators(rsContextualIndicator: RSContextualIndicator) {
        binding.contextualIndicatorsHolder.visibility = View.VISIBLE
        binding.contextualIndicatorsHolder.alpha = 1f
        if (rsContextualIndicator.isAllLoading()) {
            resetIndicators()
        } else {
            speedtestBlurbViewHolder.setLearnMoreEnabled(true)
            bindIndicators(rsContextualIndicator)
        }
    }

    /**
     * Same flow as showIndicators, but the classifications are applied through the chained
     * animateThenShow calls.
     */
    fun showVideoIndicators(rsContextualIndicator: RSContextualIndicator) {
        binding.contextualIndicatorsHolder.visibility = View.VISIBLE
        binding.contextualIndicatorsHolder.alpha = 1f
        if (rsContextualIndicator.isAllLoading()) {
            resetIndicators()
        } else {
            speedtestBlurbViewHolder.setLearnMoreEnabled(true)
            bindVideoIndicators(rsContextualIndicator)
        }
    }

    /**
     * Listeners are attached after super.onStart, and again on every later start, always reusing
     * the same listener instances.
     */
    override fun onStart() {
        super.onStart()
        bindClickListeners()
    }

    /**
     * Unlike makeInvisible, this removes the holder from layout and leaves the blurb, learn-more
     * state and icon colors unchanged.
     */
    fun makeGone() {
        binding.contextualIndicatorsHolder.visibility = View.GONE
    }

    /**
     * Each handler records its own analytics tap first and then shows its blurb type anchored to
     * the tapped view. The dependencies arrive as arguments, so the handlers hold no reference to
     * the view holder.
     */
    companion object {
        private fun onVideoCallingClick(analytics: CardsAnalytics, blurbViewHolder: BlurbDialogController, view: View) {
            analytics.tapVideoCallingIndicator()
            val blurbType = SpeedtestBlurbType.VIDEO_CALLING
            blurbViewHolder.showBlurb(blurbType, view)
        }

        private fun onVideoStreamingClick(analytics: CardsAnalytics, blurbViewHolder: BlurbDialogController, view: View) {
            analytics.tapStreamingIndicator()
            val blurbType = SpeedtestBlurbType.VIDEO_STREAMING
            blurbViewHolder.showBlurb(blurbType, view)
        }

        private fun onWebBrowsingClick(analytics: CardsAnalytics, blurbViewHolder: BlurbDialogController, view: View) {
            analytics.tapBrowsingIndicator()
            val blurbType = SpeedtestBlurbType.WEB_BROWSING
            blurbViewHolder.showBlurb(blurbType, view)
        }

        private fun onGamingClick(analytics: CardsAnalytics, blurbViewHolder: BlurbDialogController, view: View) {
            analytics.tapGamingIndicator()
            val blurbType = SpeedtestBlurbType.GAMING
            blurbViewHolder.showBlurb(blurbType, view)
        }
    }
}
