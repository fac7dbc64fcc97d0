/*
 * Shows a small blurb for one speed test metric or usage category over the internet screen, made
 * of an icon, text and an optional subtext. The constructor binds the host layout, adds itself
 * within the background curtain, and fixes the end guideline from the anchor view's position. Each
 * public set...Blurb method fills the content for its SpeedtestBlurbType and then moves the top
 * guideline relative to the view passed in. Visibility is left to the base dialog's show and hide.
 */
package com.dranenor.mobile4.screens.main.internet.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.screens.main.maininternet.cards.views.ContextualIndicatorItemView
import com.dranenor.mobile4.views.InTabStandardDialog
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.InternetFragmentBinding
import org.syrario.android.speedtest.databinding.SpeedtestBlurbDialogBinding

class SpeedtestBlurbDialog(viewGroup: ViewGroup, context: Context) : InTabStandardDialog(context) {

    val binding: SpeedtestBlurbDialogBinding = SpeedtestBlurbDialogBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * bind looks up the internet fragment layout's views by id, so viewGroup must be the root of
     * that layout.
     */
    private val internetBinding: InternetFragmentBinding = InternetFragmentBinding.bind(viewGroup)

    /**
     * Metric blurbs get the small icon size and usage blurbs the large one. Dimensions come back
     * as pixel floats and toInt truncates them, so 23.6 becomes 23. The subtext is always hidden
     * here, and only the overload below shows it again.
     */
    private fun setBlurbContent(
        @DrawableRes iconId: Int,
        @StringRes textId: Int,
        @ColorRes color: Int,
        type: SpeedtestBlurbType
    ) {
        val params = binding.blurbIcon.layoutParams

        when (type) {
            SpeedtestBlurbType.DOWNLOAD, SpeedtestBlurbType.UPLOAD, SpeedtestBlurbType.LATENCY -> {
                params.width =
                    context.resources.getDimension(R.dimen.speedtest_blurb_icon_width_small).toInt()
                params.height =
                    context.resources.getDimension(R.dimen.speedtest_blurb_icon_height_small)
                        .toInt()
            }

            SpeedtestBlurbType.WEB_BROWSING, SpeedtestBlurbType.VIDEO_STREAMING, SpeedtestBlurbType.GAMING,
            SpeedtestBlurbType.VIDEO_CALLING -> {
                params.width =
                    context.resources.getDimension(R.dimen.speedtest_blurb_icon_width_large).toInt()
                params.height =
                    context.resources.getDimension(R.dimen.speedtest_blurb_icon_height_large)
                        .toInt()
            }
        }

        binding.blurbIcon.layoutParams = params
        binding.blurbIcon.setImageResource(iconId)
        binding.blurbIcon.setColorFilter(context.getColor(color))
        binding.blurbText.text = context.getText(textId)
        binding.blurbSubtext.visibility = View.GONE
    }

    private fun setBlurbContent(
        @DrawableRes iconId: Int,
        @StringRes textId: Int,
        @StringRes subTextId: Int,
        @ColorRes color: Int,
        type: SpeedtestBlurbType
    ) {
        // The shorter overload hides the subtext, so the subtext must be set and shown after this
        // call, not before.
        setBlurbContent(iconId, textId, color, type)
        binding.blurbSubtext.text = context.getText(subTextId)
        binding.blurbSubtext.visibility = View.VISIBLE
    }

    /**
     * For a ContextualIndicatorItemView the top guideline sits at the anchor's bottom; otherwise
     * it sits at the anchor's top plus view.bottom, so an anchor top of 400 and a view bottom of
     * 120 give 520 pixels.
     */
    private fun setBlurbPlacement(view: View) {
        val offset =
            if (view is ContextualIndicatorItemView)
                internetBinding.anchorView.root.bottom
            else
                internetBinding.anchorView.root.top + view.bottom
        binding.blurbGuidelineTop.setGuidelineBegin(offset)
    }

    /**
     * The zero-size params stretch the blurb over the background curtain. The anchor's left and
     * right are read only once here, and they are still 0 if the anchor has not been laid out yet.
     */
    init {
        visibility = View.GONE
        viewGroup.addView(
            this,
            ConstraintLayout.LayoutParams(0, 0).apply {
                topToTop = R.id.background_curtain
                bottomToBottom = R.id.background_curtain
                startToStart = R.id.background_curtain
                endToEnd = R.id.background_curtain
            }
        )

        // In right-to-left layouts the guideline is measured from the end, at the anchor's left
        // minus the margin. Otherwise it is measured from the start, at the anchor's right plus
        // the margin, so right 300 and margin 16 give 316.
        if (internetBinding.anchorView.root.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            val x = internetBinding.anchorView.root.left -
                    context.resources.getDimension(R.dimen.speedtest_blurb_end_margin)
            binding.blurbGuidelineEnd.setGuidelineEnd(x.toInt())
        } else {
            val x = internetBinding.anchorView.root.right +
                    context.resources.getDimension(R.dimen.speedtest_blurb_end_margin)
            binding.blurbGuidelineEnd.setGuidelineBegin(x.toInt())
        }

        dialog = binding.dialogContent
        background = binding.dialogBackground
    }

    override fun setOnBackgroundTapped(listener: View.OnClickListener) {
        binding.dialogBackground.setOnClickListener(listener)
    }

    /**
     * Because this is empty, the background tap is the only dismissal this dialog wires up.
     */
    override fun setOnCancelButton(listener: View.OnClickListener) {
        // SKIPPING CANCEL
    }

    override fun setOnOkButton(listener: View.OnClickListener) {
        // SKIPPING OK
    }

    fun setDownloadBlurb(view: View) {
        setBlurbContent(
            R.drawable.ic_download,
            R.string.speedtest_blurb_download,
            R.color.dranenor_green,
            SpeedtestBlurbType.DOWNLOAD
        )
        setBlurbPlacement(view)
    }

    fun setUploadBlurb(view: View) {
        setBlurbContent(
            R.drawable.ic_upload,
            R.string.speedtest_blurb_upload,
            R.color.test_result_upload_icon_connection_mode_multi,
            SpeedtestBlurbType.UPLOAD
        )
        setBlurbPlacement(view)
    }

    /**
     * Latency is the only blurb with a subtext, so it uses the five-argument overload.
     */
    fun setLatencyBlurb(view: View) {
        setBlurbContent(
            R.drawable.ic_ping,
            R.string.speedtest_blurb_ping_text,
            R.string.speedtest_blurb_ping_subtext,
            R.color.dranenor_yellow,
            SpeedtestBlurbType.LATENCY
        )
        setBlurbPlacement(view)
    }

    fun setWebBrowsingBlurb(view: View) {
        setBlurbContent(
            R.drawable.ic_web_browsing,
            R.string.speedtest_blurb_web_browsing,
            R.color.dranenor_mid_grey,
            SpeedtestBlurbType.WEB_BROWSING
        )
        setBlurbPlacement(view)
    }

    fun setVideoStreamingBlurb(view: View) {
        setBlurbContent(
            R.drawable.ic_video_streaming,
            R.string.speedtest_blurb_video_streaming_text,
            R.color.dranenor_mid_grey,
            SpeedtestBlurbType.VIDEO_STREAMING
        )
        setBlurbPlacement(view)
    }

    fun setOnlineGamingBlurb(view: View) {
        setBlurbContent(
            R.drawable.ic_online_gaming,
            R.string.speedtest_blurb_online_gaming,
            R.color.dranenor_mid_grey,
            SpeedtestBlurbType.GAMING
        )
        setBlurbPlacement(view)
    }

    fun setVideoCallingBlurb(view: View) {
        setBlurbContent(
            R.drawable.ic_video_chat,
            R.string.speedtest_blurb_video_calling,
            R.color.dranenor_mid_grey,
            SpeedtestBlurbType.VIDEO_CALLING
        )
        setBlurbPlacement(view)
    }
}
