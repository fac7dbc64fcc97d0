/*
 * Builds an overlay that adds itself to the given container when it is constructed, fills the area
 * constrained to the background curtain, and starts hidden. Each public set...Blurb method styles
 * the icon, title and optional subtext for one SpeedtestBlurbType, then moves the top guideline
 * next to the tapped view. The stored blurbType decides learn-more visibility, so
 * updateLearnMoreVisibility only has an effect after a setter has run. The end guideline is set
 * once in init from the anchor view's position and layout direction.
 */
package com.dranenor.mobile4.screens.main.internet.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.screens.main.maininternet.cards.views.ContextualIndicatorItemView
import com.dranenor.mobile4.views.BaseDialogView
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.InternetFragmentBinding
import org.syrario.android.speedtest.databinding.SpeedtestBlurbDialogBinding

internal class BlurbDialogView(viewGroup: ViewGroup, context: Context) : BaseDialogView(context) {

    private val backgroundBinding: InternetFragmentBinding
    /**
     * Null until a setter runs; in that case updateLearnMoreVisibility leaves the button
     * unchanged.
     */
    private var blurbType: SpeedtestBlurbType? = null
    val binding: SpeedtestBlurbDialogBinding

    companion object {
        const val DEFAULT_VISIBILITY = View.GONE
    }

    /**
     * promote blurb based on the given blurb type, showing its subtext
     */
    private fun promoteBlurb(resId: Int, textId: Int, subTextId: Int, blurbTitleColorRes: Int, type: SpeedtestBlurbType) {
        blurbType = type
        applyBlurbStyle(resId, textId, blurbTitleColorRes, type)
        // applyBlurbStyle hides the subtext, so the subtext must be filled and shown after that
        // call. Reversing the order would leave it hidden.
        binding.blurbSubtext.text = context.getText(subTextId)
        binding.blurbSubtext.visibility = View.VISIBLE
    }

    /**
     * apply blurb style based on the given blurb type and hide the subtext
     */
    private fun applyBlurbStyle(blurbIconRes: Int, blurbTextId: Int, blurbTitleColorRes: Int, type: SpeedtestBlurbType) {
        blurbType = type
        val layoutParams = binding.blurbIcon.layoutParams

        // The metric blurbs (download, upload, latency) get the small icon and the four usage
        // blurbs get the large one. The when is exhaustive, so a new SpeedtestBlurbType needs a branch
        // here.
        when (type) {
            SpeedtestBlurbType.DOWNLOAD, SpeedtestBlurbType.UPLOAD, SpeedtestBlurbType.LATENCY -> {
                // getDimension returns pixels as a float, and toInt truncates it; 48.7 becomes 48.
                layoutParams.width =
                        context.resources.getDimension(R.dimen.speedtest_blurb_icon_width_small).toInt()
                layoutParams.height =
                        context.resources.getDimension(R.dimen.speedtest_blurb_icon_height_small).toInt()
            }
            SpeedtestBlurbType.WEB_BROWSING, SpeedtestBlurbType.VIDEO_STREAMING, SpeedtestBlurbType.GAMING, SpeedtestBlurbType.VIDEO_CALLING -> {
                layoutParams.width =
                        context.resources.getDimension(R.dimen.speedtest_blurb_icon_width_large).toInt()
                layoutParams.height =
                        context.resources.getDimension(R.dimen.speedtest_blurb_icon_height_large).toInt()
            }
        }

        // The width and height were changed on the existing params object. Assigning it back is
        // what applies the new size to the icon.
        binding.blurbIcon.layoutParams = layoutParams
        binding.blurbIcon.setImageResource(blurbIconRes)
        // The icon is tinted with the same colour resource that the callers pass as the title
        // colour.
        binding.blurbIcon.setColorFilter(context.getColor(blurbTitleColorRes))
        binding.blurbText.text = context.getText(blurbTextId)
        binding.blurbSubtext.visibility = View.GONE
    }

    fun updateLearnMoreVisibility() {
        when (blurbType) {
            SpeedtestBlurbType.DOWNLOAD, SpeedtestBlurbType.UPLOAD, SpeedtestBlurbType.LATENCY -> binding.learnMoreButton.visibility =
                View.GONE

            SpeedtestBlurbType.WEB_BROWSING, SpeedtestBlurbType.VIDEO_STREAMING, SpeedtestBlurbType.GAMING, SpeedtestBlurbType.VIDEO_CALLING -> binding.learnMoreButton.visibility =
                View.VISIBLE

            null -> {}
        }
    }

    fun setDownloadBlurb(view: View) {
        applyBlurbStyle(
            R.drawable.ic_download, R.string.speedtest_blurb_download,
            R.color.dranenor_green, SpeedtestBlurbType.DOWNLOAD
        )
        setBlurbPlacement(view)
    }

    fun setUploadBlurb(view: View) {
        applyBlurbStyle(
            R.drawable.ic_upload, R.string.speedtest_blurb_upload,
            R.color.test_result_upload_icon_connection_mode_multi, SpeedtestBlurbType.UPLOAD
        )
        setBlurbPlacement(view)
    }

    fun setLatencyBlurb(view: View) {
        // Latency is the only blurb that goes through promoteBlurb, so it is the only one that
        // shows a subtext.
        promoteBlurb(
            R.drawable.ic_ping, R.string.speedtest_blurb_ping_text,
            R.string.speedtest_blurb_ping_subtext,
            R.color.dranenor_yellow, SpeedtestBlurbType.LATENCY
        )
        setBlurbPlacement(view)
    }

    fun setWebBrowsingBlurb(view: View) {
        applyBlurbStyle(
            R.drawable.ic_web_browsing, R.string.speedtest_blurb_web_browsing,
            R.color.dranenor_mid_grey, SpeedtestBlurbType.WEB_BROWSING
        )
        setBlurbPlacement(view)
    }

    fun setVideoStreamingBlurb(view: View) {
        applyBlurbStyle(
            R.drawable.ic_video_streaming, R.string.speedtest_blurb_video_streaming_text,
            R.color.dranenor_mid_grey, SpeedtestBlurbType.VIDEO_STREAMING
        )
        setBlurbPlacement(view)
    }

    fun setOnlineGamingBlurb(view: View) {
        applyBlurbStyle(
            R.drawable.ic_online_gaming, R.string.speedtest_blurb_online_gaming,
            R.color.dranenor_mid_grey, SpeedtestBlurbType.GAMING
        )
        setBlurbPlacement(view)
    }

    fun setVideoCallingBlurb(view: View) {
        applyBlurbStyle(
            R.drawable.ic_video_chat, R.string.speedtest_blurb_video_calling,
            R.color.dranenor_mid_grey, SpeedtestBlurbType.VIDEO_CALLING
        )
        setBlurbPlacement(view)
    }

    private fun setBlurbPlacement(resultView: View) {
        // A ContextualIndicatorItemView puts the top at the anchor's bottom. Any other view uses
        // its own bottom plus the anchor's top, treating resultView's position as relative to the
        // anchor. For example, a bottom of 120 px and an anchor top of 300 px put the guideline at
        // 420 px.
        val guidelinePosition = if (resultView is ContextualIndicatorItemView) {
            // For contextual indicators, the blurb is placed at the bottom
            // of the background root
            backgroundBinding.anchorView.root.bottom
        } else {
            // Otherwise, we display below the associated view
            resultView.bottom + backgroundBinding.anchorView.root.top
        }
        // setGuidelineBegin takes pixels measured from the start edge of the blurb's
        // ConstraintLayout.
        binding.blurbGuidelineTop.setGuidelineBegin(guidelinePosition)
    }

    override fun setOnBackgroundTapped(listener: OnClickListener) {
        binding.dialogBackground.setOnClickListener(listener)
    }

    fun setLearnMoreClickListener(listener: OnClickListener) {
        binding.learnMoreButton.setOnClickListener(listener)
    }

    /**
     * Cancel and OK listeners are accepted and dropped, so this blurb has neither action. It
     * closes only through the listeners set by setOnBackgroundTapped or setLearnMoreClickListener.
     */
    override fun setOnCancelButton(listener: OnClickListener) {
    }

    override fun setOnOkButton(listener: OnClickListener) {
    }

    init {
        // Passing true for attachToParent inflates the layout straight into this view, which
        // becomes the layout's parent.
        binding = SpeedtestBlurbDialogBinding.inflate(LayoutInflater.from(context), this, true)

        // Binding the container as the internet fragment layout gives access to anchorView, which
        // is used for both guidelines.
        backgroundBinding = InternetFragmentBinding.bind(viewGroup)
        visibility = DEFAULT_VISIBILITY
        val blurbContainer = ConstraintLayout.LayoutParams(0, 0) // W,H I use 0dp (MATCH_CONSTRAINT) and applied constraints to make it fill the whole layout
        blurbContainer.apply {
            startToStart = R.id.background_curtain
            endToEnd = R.id.background_curtain
            topToTop = R.id.background_curtain
            bottomToBottom = R.id.background_curtain
        }
        // The view is added inside init, so constructing it is enough to attach it. The caller
        // never calls addView.
        viewGroup.addView(this, blurbContainer)

        // In LTR the end guideline is measured from the start edge: an anchor right of 400 px plus
        // a 16 px margin gives 416. In RTL, setGuidelineEnd measures from the end edge using the
        // anchor's left minus the margin. The anchor's position is read once here, so if the
        // anchor has not been laid out yet its coordinates are 0.
        if (backgroundBinding.anchorView.root.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            binding.blurbGuidelineEnd.setGuidelineBegin(
                (backgroundBinding.anchorView.root.right +
                        context.resources.getDimension(R.dimen.speedtest_blurb_end_margin)).toInt()
            )
        } else {
            binding.blurbGuidelineEnd.setGuidelineEnd(
                (backgroundBinding.anchorView.root.left -
                        context.resources.getDimension(R.dimen.speedtest_blurb_end_margin)).toInt()
            )
        }


        // Mapping view element to dialog
        dialog = binding.dialogContent

        // Mapping view element to background
        setBackground(binding.dialogBackground)
    }
}
