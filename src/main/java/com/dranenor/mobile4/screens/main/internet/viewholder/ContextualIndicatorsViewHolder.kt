/*
 * Drives the four contextual indicator items (web browsing, gaming, video streaming, video chat)
 * inside the indicators holder. Clicking an item logs an analytics tap and opens the shared blurb
 * view holder anchored to the tapped view; these listeners are attached only in onStart.
 * resetViews hides the holder and restores icon colours. Either show method then makes the holder
 * visible at full alpha and puts every item into loading when the indicator reports all loading,
 * and otherwise shows each item's classification.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.dranenor.mobile4.screens.main.RSContextualIndicator
import com.dranenor.mobile4.screens.main.internet.dialog.SpeedtestBlurbType
import com.dranenor.mobile4.screens.main.internet.dialog.SpeedtestBlurbViewHolder
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics
import org.syrario.android.speedtest.databinding.ContextualIndicatorsHolderBinding
import org.syrario.android.speedtest.databinding.ContextualIndicatorsLayoutBinding

class ContextualIndicatorsViewHolder(
        context: Context,
        rootView: ViewGroup,
        resources: Resources,
        speedtestBlurbViewHolder: SpeedtestBlurbViewHolder,
        cardsAnalytics: CardsAnalytics
) : InternetViewHolder(context, rootView, resources) {

    /**
     * The holder binding is reached through the layout binding of rootView, so rootView must
     * contain the views that layout binding expects.
     */
    private val binding: ContextualIndicatorsHolderBinding =
        ContextualIndicatorsLayoutBinding.bind(rootView).contextualIndicatorsHolder

    /**
     * Kept as a field so resetViews can hide the blurb, while the click listeners capture the
     * constructor parameter directly.
     */
    private var mSpeedtestBlurbViewHolder: SpeedtestBlurbViewHolder = speedtestBlurbViewHolder

    private val videoStreamingOnClickListener = View.OnClickListener {view ->
        cardsAnalytics.tapStreamingIndicator()
        speedtestBlurbViewHolder.show(SpeedtestBlurbType.VIDEO_STREAMING, view)
    }

    private val webBrowsingItemClickListener = View.OnClickListener { view ->
        cardsAnalytics.tapBrowsingIndicator()
        speedtestBlurbViewHolder.show(SpeedtestBlurbType.WEB_BROWSING, view)
    }

    private val onlineGamingItemClickListener = View.OnClickListener { view ->
        cardsAnalytics.tapGamingIndicator()
        speedtestBlurbViewHolder.show(SpeedtestBlurbType.GAMING, view)
    }

    private val videoCallingItemClickListener = View.OnClickListener { view ->
        cardsAnalytics.tapVideoCallingIndicator()
        speedtestBlurbViewHolder.show(SpeedtestBlurbType.VIDEO_CALLING, view)
    }

    /**
     * Called from onStart, so the items do not respond to taps before the holder is started.
     */
    private fun setOnClickListeners() {
        binding.videoStreamingItem.setOnClickListener(videoStreamingOnClickListener)
        binding.webBrowsingItem.setOnClickListener(webBrowsingItemClickListener)
        binding.onlineGamingItem.setOnClickListener(onlineGamingItemClickListener)
        binding.videoChatItem.setOnClickListener(videoCallingItemClickListener)
    }

    // Initializes or resets the views to its' original settings, ready for an animation
    fun resetViews() {
        // INVISIBLE rather than GONE keeps the holder's layout space while it waits to be shown.
        binding.contextualIndicatorsHolder.visibility = View.INVISIBLE
        mSpeedtestBlurbViewHolder.hide()
        binding.webBrowsingItem.resetIconColor()
        binding.onlineGamingItem.resetIconColor()
        binding.videoStreamingItem.resetIconColor()
        binding.videoChatItem.resetIconColor()
    }

    private fun showAllInTestLoadingAnimation() {
        binding.webBrowsingItem.showLoading()
        binding.onlineGamingItem.showLoading()
        binding.videoStreamingItem.showLoading()
        binding.videoChatItem.showLoading()
    }

    /**
     * Sets every item's classification at once with no chaining; the rtc classification goes to
     * the video chat item.
     */
    private fun showEotAnimationImmediate(rsContextualIndicator: RSContextualIndicator) {
        binding.webBrowsingItem.showClassification(rsContextualIndicator.webClassification)
        binding.onlineGamingItem.showClassification(rsContextualIndicator.gamingClassification)
        binding.videoStreamingItem.showClassification(rsContextualIndicator.streamingClassification)
        binding.videoChatItem.showClassification(rsContextualIndicator.rtcClassification)
    }

    /**
     * Each animateThenShow call pairs an item with the next item and that next item's
     * classification. The pairs are registered from the last one back to the first, and only the
     * web item receives showClassification directly.
     */
    private fun showEotAnimationTransition(rsContextualIndicator: RSContextualIndicator) {
        // Specify all end listeners before playing any animations
        binding.videoStreamingItem.animateThenShow(binding.videoChatItem,
            rsContextualIndicator.rtcClassification)
        binding.onlineGamingItem.animateThenShow(binding.videoStreamingItem,
            rsContextualIndicator.streamingClassification)
        binding.webBrowsingItem.animateThenShow(binding.onlineGamingItem,
            rsContextualIndicator.gamingClassification)

        binding.webBrowsingItem.showClassification(rsContextualIndicator.webClassification)
    }

    override fun onStart() {
        super.onStart()
        setOnClickListeners()
    }

    // Remove all indicators from view
    fun removeContextualIndicators() {
        // Unlike resetViews, GONE also releases the holder's layout space.
        binding.contextualIndicatorsHolder.visibility = View.GONE
    }

    /**
     * Alpha is set to 1 so the holder is fully opaque whatever value earlier code left on it.
     */
    fun showContextualIndicatorsImmediate(rsContextualIndicator: RSContextualIndicator) {
        binding.contextualIndicatorsHolder.visibility = View.VISIBLE
        binding.contextualIndicatorsHolder.alpha = 1.0f

        // When every indicator is loading, all four items show loading and no classification is
        // applied.
        if (rsContextualIndicator.isAllLoading()) {
            showAllInTestLoadingAnimation()
        } else {
            showEotAnimationImmediate(rsContextualIndicator)
        }
    }

    /**
     * Differs from the immediate variant only in using the chained reveal for classifications; the
     * loading case is the same.
     */
    fun showContextualIndicatorsTransition(rsContextualIndicator: RSContextualIndicator) {
        binding.contextualIndicatorsHolder.visibility = View.VISIBLE
        binding.contextualIndicatorsHolder.alpha = 1.0f

        if (rsContextualIndicator.isAllLoading()) {
            showAllInTestLoadingAnimation()
        } else {
            showEotAnimationTransition(rsContextualIndicator)
        }
    }
}
