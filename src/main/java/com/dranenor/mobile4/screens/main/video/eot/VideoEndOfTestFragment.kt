/*
 * Shows the result screen at the end of a video test and drives its share flow. The presenter's
 * LiveData of UiState is observed once the view exists, and each state goes through four renderers
 * in a fixed order: share button, summary text, resolution and device rows, then share actions.
 * The summary, resolution and action renderers read and update two flags, shouldTransition and
 * loadingTransitioned. Those flags decide between fading views in and showing them at once, and
 * they are saved across recreation. onViewCreated must restore the flags and hide the animated
 * views before it starts observing and calls presenter.onReady(), which onDestroyView undoes with
 * onUnready().
 */
package com.dranenor.mobile4.screens.main.video.eot

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.mobile4.screens.BaseActionRenderer
import com.dranenor.mobile4.screens.BaseRenderer
import com.dranenor.mobile4.screens.RenderDispatcher
import com.dranenor.mobile4.screens.compositeRenderer
import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.mobile4.views.FontStyles
import com.dranenor.mobile4.views.fadeIn
import com.dranenor.mobile4.views.fadeOut
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.view.CustomTypefaceSpan
import com.dranenor.speedtest.view.TypefaceSpanStyle
import com.dranenor.speedtestmobilereports.model.VideoUserResult
import com.dranenor.view.AccessibilityViews
import com.dranenor.view.ViewBindingDelegates
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentVideoEndOfTestBinding

/**
 * Bundle keys for the two flags; onSaveInstanceState writes them and onViewCreated reads them
 * back.
 */
private const val STATE_ANIMATION = "com.dranenor.speedtest.VideoEotFragment.shouldTransition"
private const val STATE_LOADING = "com.dranenor.speedtest.VideoEotFragment.loadingTransitioned"

class VideoEndOfTestFragment : Fragment() {

    @Inject
    lateinit var presenter: VideoEndOfTestPresenter

    @Inject
    lateinit var userIntents: VideoEndOfTestUserIntents

    @Inject
    lateinit var testEngine: UserSuiteEngine

    @Inject
    lateinit var feedbackPromptManager: FeedbackPromptManager

    private val binding by ViewBindingDelegates.viewBinding<FragmentVideoEndOfTestBinding>(
        this,
        FragmentVideoEndOfTestBinding::bind
    )

    /**
     * Starts true so the first render fades views in; ResolutionRenderer clears it after its first
     * full render, and a restored fragment reads it back as false.
     */
    private var shouldTransition = true
    /**
     * Records that the share overlay is already showing, so a repeated loading state, or one seen
     * after recreation, shows the overlay at once instead of fading it in again.
     */
    private var loadingTransitioned = false

    /**
     * A new list is built from binding on each access, so it may only be read while the view
     * exists.
     */
    private val animatedViews: List<View>
        get() = listOf<View>(
            binding.titleView,
            binding.subtitleView,
            binding.resolutionValue,
            binding.resolutionSuffix,
            binding.resolutionLabel,
            binding.summaryHeader,
            binding.loadTimeText,
            binding.summaryDivider,
            binding.bufferingText
        )

    /**
     * Shows the share button and rebinds its click to the current state's guid on every render, so
     * a later state with a new guid replaces the old listener.
     */
    private inner class ShareButtonRenderer : BaseRenderer<UiState>() {
        override fun render(toRender: UiState) {
            AccessibilityViews.visible(binding.topBar.shareButton)
            binding.topBar.shareButton.setOnClickListener { userIntents.shareResult(toRender.guid) }
        }
    }

    private inner class SummaryRenderer : BaseRenderer<UiState>() {
        override fun render(toRender: UiState) {

            // A null resultState leaves every summary view untouched.
            toRender.resultState?.let {
                binding.resolutionValue.setText(it.rendition.numericRendition)

                // Unknown gets an empty suffix so no "p" unit follows the value.
                if (it.rendition == VideoRendition.Unknown) {
                    binding.resolutionSuffix.setText("")
                } else {
                    binding.resolutionSuffix.setText(R.string.video_resolution_p)
                }

                binding.resolutionLabel.setText(getResolutionTextRes(it.rendition))

                // Builds the label, a space, the load time and a unit string; a load time of 350
                // gives "<label> 350<unit>". Buffering of 12 gives "<label> 12%".
                binding.loadTimeText.text = "${getString(R.string.VideoEndOfTestLoadTime)} ${(it.loadTime)}${getString(R.string.dranenor_speedtest_speed_results_assembly_placeholder_ping_jitter_unit_text)}"
                binding.bufferingText.text = "${getString(R.string.VideoEndOfTestBuffering)} ${it.buffering}%"

                // This reads shouldTransition before ResolutionRenderer clears it, so the fade
                // only happens on the first render with a result; that depends on the renderer
                // order in stateRenderers.
                if (shouldTransition) {
                    animatedViews.forEach {
                        it.fadeIn(600)
                    }
                } else {
                    animatedViews.forEach {
                        AccessibilityViews.visible(it)
                    }
                }
            }
        }
    }

    @Suppress("MagicNumber")
    private inner class ResolutionRenderer : BaseRenderer<UiState>() {
        override fun render(toRender: UiState) {

            // Without a result nothing is drawn and shouldTransition stays true, so the fade still
            // happens when a result arrives.
            val resultState = toRender.resultState ?: return
            val renditionLabel = getRenditionLabel(resultState.rendition)

            val summaryText = getString(
                getSummaryTextRes(resultState.rendition),
                renditionLabel
            )

            // The rendition label inside the summary sentence is set in the semibold font; the
            // span runs from the label's first match to its end.
            val spannableSummary = SpannableString(summaryText)
            spannableSummary.setSpan(
                CustomTypefaceSpan(
                    requireContext(), TypefaceSpanStyle(FontStyles.montserratSemibold)
                ),
                summaryText.indexOf(renditionLabel),
                summaryText.indexOf(renditionLabel) + renditionLabel.length, 0
            )

            binding.summaryText.text = spannableSummary

            // Each DeviceType2 row is shown with its icon and label when resourcesForRendition
            // returns resources for this rendition, and removed from the layout (gone) when it
            // returns null.
            val phoneDeviceResources = DeviceType2.Phone.resourcesForRendition(resultState.rendition)
            if (phoneDeviceResources != null) {
                AccessibilityViews.visible(binding.phoneLayout.root)
                binding.phoneLayout.deviceIcon.setImageResource(phoneDeviceResources.deviceIcon)
                binding.phoneLayout.deviceLabel.setText(phoneDeviceResources.deviceString)
            } else {
                AccessibilityViews.gone(binding.phoneLayout.root)
            }

            val tabletDeviceResources = DeviceType2.Tablet.resourcesForRendition(resultState.rendition)
            if (tabletDeviceResources != null) {
                AccessibilityViews.visible(binding.tabletLayout.root)
                binding.tabletLayout.deviceIcon.setImageResource(tabletDeviceResources.deviceIcon)
                binding.tabletLayout.deviceLabel.setText(tabletDeviceResources.deviceString)
            } else {
                AccessibilityViews.gone(binding.tabletLayout.root)
            }

            val laptopResources = DeviceType2.Laptop.resourcesForRendition(resultState.rendition)
            if (laptopResources != null) {
                AccessibilityViews.visible(binding.laptopLayout.root)
                binding.laptopLayout.deviceIcon.setImageResource(laptopResources.deviceIcon)
                binding.laptopLayout.deviceLabel.setText(laptopResources.deviceString)
            } else {
                AccessibilityViews.gone(binding.laptopLayout.root)
            }

            val tvResources = DeviceType2.TV.resourcesForRendition(resultState.rendition)
            if (tvResources != null) {
                AccessibilityViews.visible(binding.tvLayout.root)
                binding.tvLayout.deviceIcon.setImageResource(tvResources.deviceIcon)
                binding.tvLayout.deviceLabel.setText(tvResources.deviceString)
            } else {
                AccessibilityViews.gone(binding.tvLayout.root)
            }

            // Bad results hide the share card and keep the continue card; any other quality hides
            // the continue card instead. Invisible keeps the card's space in the layout.
            if (resultState.testQuality == VideoUserResult.TestQuality.bad) {
                // Bad results don't get the sharing option
                AccessibilityViews.invisible(binding.shareLayout.root)

            } else {
                AccessibilityViews.invisible(binding.continueLayout.root)

                val drawable: Drawable? =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.dd_logo)

                // An ImageSpan draws with the drawable's bounds, so they are set to its intrinsic
                // size first.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                val shareText = binding.shareLayout.shareText.text

                // The first "%s" in the share text is covered by the logo; a missing placeholder
                // or drawable leaves the text unchanged.
                val strIndex = shareText?.indexOf("%s") ?: -1

                if (strIndex >= 0 && drawable != null) {
                    val ddImageSpan = ImageSpan(
                        drawable,
                        ImageSpan.ALIGN_BASELINE
                    )
                    val spanned = SpannableString(shareText)
                    // The span covers exactly the two characters of "%s", starting at strIndex.
                    spanned.setSpan(ddImageSpan, strIndex, strIndex + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                    binding.shareLayout.shareText.text = spanned
                }
            }

            // Fades the summary in once, then clears the flag so later states, such as share
            // progress, show it without animating again.
            if (shouldTransition) {
                binding.videoEotSummary.fadeIn(900)
                shouldTransition = false
            } else {
                AccessibilityViews.visible(binding.videoEotSummary)
            }
        }

    }

    /**
     * Turns the share part of the state into screen actions: a ready intent wins over loading, and
     * loading wins over error.
     */
    private inner class ActionRenderer : BaseActionRenderer<UiState>() {
        /**
         * The overlay is faded out and the buttons re-enabled only if the animation is visible,
         * but loadingTransitioned is always cleared so the next share fades in again.
         */
        private fun resetShareUi() {
            if (binding.videoEotShareAnimation.visibility == View.VISIBLE) {
                binding.topBar.shareButton.isClickable = true
                binding.topBar.closeButton.isClickable = true

                binding.videoEotShareAnimation.cancelAnimation()
                binding.videoEotShareBackground.fadeOut()
                binding.videoEotShareAnimation.fadeOut()
            }

            loadingTransitioned = false
        }

        /**
         * The overlay is reset before the chooser starts, and the presenter is told the result was
         * shared afterwards.
         */
        private fun shareWithIntent(intent: Intent, guid: String) {
            resetShareUi()

            startActivity(intent)
            userIntents.onResultShared(guid)
        }

        /**
         * After the overlay is reset, a failure prompt is queued and the presenter is told the
         * error was shown.
         */
        private fun showShareError(guid: String) {
            resetShareUi()

            feedbackPromptManager.createAndEnqueueFeedbackPrompt(
                getString(R.string.dranenor_sharing_failed_title),
                getString(R.string.dranenor_video_result_sharing_failed_text)
            )

            userIntents.onResultShareErrorShown(guid)
        }

        /**
         * Share and close stop taking clicks while the overlay is up, so the user can neither
         * start a second share nor dismiss mid-share; resetShareUi turns them back on.
         */
        private fun showShareProgress(should_transition: Boolean) {
            binding.topBar.shareButton.isClickable = false
            binding.topBar.closeButton.isClickable = false

            if (should_transition) {
                binding.videoEotShareBackground.fadeIn(alpha = 0.8f)
                binding.videoEotShareAnimation.fadeIn()
            } else {
                AccessibilityViews.visible(binding.videoEotShareBackground)
                binding.videoEotShareBackground.alpha = 0.8f
                AccessibilityViews.setVisible(binding.videoEotShareAnimation, true)
            }
            binding.videoEotShareAnimation.playAnimation()

            loadingTransitioned = true
        }

        override fun handleAction(action: Int, toRender: UiState) {
            val shareState = toRender.shareState

            shareState?.let { state ->
                state.intent?.let { intent ->
                    shareWithIntent(intent, toRender.guid)
                } ?: run {
                    if (state.loading) {
                        // Only the first loading state fades in, because loadingTransitioned is
                        // set as soon as the overlay appears.
                        showShareProgress(!loadingTransitioned)
                    } else if (state.error) {
                        showShareError(toRender.guid)
                    }
                }
            }
        }
    }

    private fun renderViewState(viewState: UiState) {
        stateRenderers.render(viewState)
    }

    /**
     * Renderers run in this order for each state; SummaryRenderer has to come before
     * ResolutionRenderer for the shouldTransition handoff to work.
     */
    private val stateRenderers: RenderDispatcher<UiState> = compositeRenderer(
        ShareButtonRenderer(),
        SummaryRenderer(),
        ResolutionRenderer(),
        ActionRenderer()
    )

    /**
     * For SD renditions the label is "<SD text> (<number>p)", for Unknown it is "--", and for
     * other renditions it is "<number>p (<descriptor>)".
     */
    private fun getRenditionLabel(rendition: VideoRendition): String {
        val descriptorTxt = resources.getString(getResolutionTextRes(rendition))
        return when (rendition) {
            VideoRendition.StandardDefinition144, VideoRendition.StandardDefinition240,
            VideoRendition.StandardDefinition360, VideoRendition.StandardDefinition480 -> "$descriptorTxt (${rendition.numericRendition}p)"
            VideoRendition.Unknown -> "--"
            else -> "${rendition.numericRendition}p ($descriptorTxt)"
        }
    }

    @Suppress("MagicNumber")
    private fun getSummaryTextRes(rendition: VideoRendition): Int {
        return when (rendition) {
            VideoRendition.StandardDefinition144, VideoRendition.StandardDefinition240,
            VideoRendition.StandardDefinition360, VideoRendition.Unknown -> R.string.VideoEndOfTestSummaryOk
            else -> R.string.VideoEndOfTestSummaryGood
        }
    }

    /**
     * This when has no else branch, so any new VideoRendition value needs its own string here
     * before the code compiles.
     */
    fun getResolutionTextRes(rendition: VideoRendition): Int {
        return when (rendition) {
            VideoRendition.StandardDefinition144, VideoRendition.StandardDefinition240,
            VideoRendition.StandardDefinition360, VideoRendition.StandardDefinition480 -> R.string.video_resolution_SD
            VideoRendition.HighDefinition -> R.string.video_resolution_HD
            VideoRendition.FullHighDefinition -> R.string.video_resolution_full_HD
            VideoRendition.QuadHighDefinition -> R.string.video_resolution_QHD
            VideoRendition.Definition4K -> R.string.video_resolution_4K
            VideoRendition.Unknown -> R.string.video_resolution_unknown
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        showEndOfTest()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_video_end_of_test, container, false)
    }

    /**
     * Tells the presenter to stop before the view is torn down, pairing with onReady in
     * onViewCreated.
     */
    override fun onDestroyView() {
        presenter.onUnready()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A restored fragment skips the entry transition
        outState.putBoolean(STATE_ANIMATION, false)
        outState.putBoolean(STATE_LOADING, loadingTransitioned)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Pads the top bar by the system bar insets on every side but the bottom, and consumes the
        // insets so no other view in that bar applies them again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.topBar.root) { v, windowInsets ->
            val systemBarsInsets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, 0)
            WindowInsetsCompat.CONSUMED
        }

        // Disabling after the first click keeps a quick second tap from sending a second dismiss
        // or speed test request; the share card stays enabled.
        binding.topBar.closeButton.setOnClickListener {
            userIntents.dismiss()
            it.isEnabled = false
        }

        binding.continueLayout.root.run {
            setOnClickListener {
                userIntents.runSpeedtest()
                it.isEnabled = false
            }
        }

        binding.shareLayout.root.run {
            setOnClickListener {
                userIntents.navigateToStatusTab()
            }
        }

        // Flags are restored before the views are hidden and the stream is observed, so the first
        // render already uses the restored values.
        savedInstanceState?.let {
            shouldTransition = savedInstanceState.getBoolean(STATE_ANIMATION, true)
            loadingTransitioned = savedInstanceState.getBoolean(STATE_LOADING, false)
        }

        // Make sure that summary area stays hidden until we want to make it visible
        animatedViews.forEach { AccessibilityViews.invisible(it) }
        AccessibilityViews.invisible(binding.videoEotSummary)

        // Observing with viewLifecycleOwner stops renders when the view is destroyed; onReady
        // comes after the observer is attached.
        presenter.stateStream().observe(viewLifecycleOwner, Observer(this::renderViewState))
        presenter.onReady()
    }
}
