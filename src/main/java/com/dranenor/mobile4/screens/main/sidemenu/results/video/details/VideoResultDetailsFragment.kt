/*
 * Shows the details of one video test result, whose GUID is read from the arguments set by
 * newInstance. Once the view exists, the fragment observes the presenter's state stream and then
 * calls presenter.onReady with the GUID. Every non-loading state is rendered into the bound rows.
 * Delete and share taps go to the user-intent object. The share part of the state drives a
 * progress overlay, an outgoing share activity or an error prompt, and each of these reports back
 * to the intents so the share flow for that GUID is closed.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.dranenor.mobile4.screens.ConnectionIconMapper
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler
import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.mobile4.views.fadeIn
import com.dranenor.mobile4.views.fadeOut
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.utils.TimeFormats
import com.dranenor.view.gone
import com.dranenor.view.viewBinding
import com.dranenor.view.visible
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentVideoResultDetailsBinding

/**
 * Full-screen detail view for a single video test result.
 */
class VideoResultDetailsFragment : Fragment() {

    @Inject
    internal lateinit var presenter: VideoResultDetailsPresenter

    @Inject
    internal lateinit var intents: VideoResultDetailsUserIntent

    @Inject
    internal lateinit var resultsPromptFeedHandler: ResultsPrompFeedHandler

    @Inject
    internal lateinit var navigator: VideoResultDetailsNavigator

    @Inject
    internal lateinit var feedbackPromptManager: FeedbackPromptManager

    private val binding by viewBinding(FragmentVideoResultDetailsBinding::bind)

    /**
     * Dependencies are injected here, before onViewCreated uses the lateinit fields; reading them
     * before injection would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_video_result_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are tied to the view lifecycle, so they follow the view rather than the
        // fragment instance.
        viewLifecycleOwner.lifecycle.addObserver(resultsPromptFeedHandler)
        viewLifecycleOwner.lifecycle.addObserver(navigator)

        bindStaticLabels()

        // Throws IllegalArgumentException when the arguments lack the GUID, so the fragment must
        // be built through newInstance.
        val resultGuid = getResultGuid(arguments)
        val state: LiveData<VideoResultDetailsUiState> = presenter.stateStream()
        // LiveData delivers states only while the view lifecycle is at least started, and the
        // observer is removed when the view is destroyed.
        state.observe(viewLifecycleOwner) { renderViewState(it) }
        presenter.onReady(resultGuid)

        // Top-bar actions
        binding.topBar.deleteButton.setOnClickListener { intents.deleteResult(resultGuid) }
        binding.topBar.shareButton.setOnClickListener {
            intents.shareResult(requireActivity(), resultGuid)
        }
    }

    private fun bindStaticLabels() = with(binding) {
        renditionRow.resolutionIcon.setImageResource(R.drawable.ic_resolution)
        renditionRow.resolutionIcon.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.dranenor_video_green)
        )
        renditionRow.resolutionLabel.setAllCaps(true)
        renditionRow.resolutionLabel.setText(R.string.end_of_test_resolution)

        loadTimeRow.loadTimeIcon.setImageResource(R.drawable.ic_loading_gray)
        loadTimeRow.loadTimeUnit.setText(
            R.string.dranenor_speedtest_speed_results_assembly_placeholder_ping_jitter_unit_text
        )

        bufferingRow.bufferingIcon.setImageResource(R.drawable.ic_buffering)
        bufferingRow.bufferingUnit.setText("%")

        // These two labels are loaded with getText and trimmed, so leading and trailing whitespace
        // in the resources is not shown.
        loadTimeRow.loadTimeLabel.setText(getText(R.string.VideoEndOfTestLoadTime).trim())
        bufferingRow.bufferingLabel.setText(getText(R.string.VideoEndOfTestBuffering).trim())

        locationRow.locationIcon.setImageResource(R.drawable.ic_account)
        locationRow.locationLabel.setText(R.string.user_location)
        // Setting both max lines and fixed lines to 7 keeps the location block at a constant
        // height, however many lines the formatted text takes.
        locationRow.locationValue.setMaxLines(7)
        locationRow.locationValue.setLines(7)
    }

    private fun renderViewState(viewState: VideoResultDetailsUiState) = with(binding) {
        // Loading states draw nothing, leaving the static labels and any earlier values on screen.
        if (!viewState.isLoading) {
            val dateValue = viewState.date
            if (dateValue != null) {
                val dateFormat = TimeFormats.create(
                    requireContext(),
                    R.string.dranenor_speedtest_result_details_date_format
                )
                topBar.dranenorResultTopBarLogoText.text = dateFormat.format(dateValue)
            } else {
                // Without a date, the top-bar text view is hidden instead of being left blank.
                topBar.dranenorResultTopBarLogoText.gone()
            }

            renditionRow.renditionValue.text = viewState.rendition.numericRendition
            // The rendition suffix view is only made visible here, for a known rendition; this
            // method never hides it.
            if (viewState.rendition != VideoRendition.Unknown) {
                renditionRow.videoDetailsRenditionP.visible()
            }

            loadTimeRow.loadTimeValue.text = viewState.loadTime.toString()
            bufferingRow.bufferingValue.text = viewState.buffering.toString()

            if (viewState.isSpeedtestVpn) {
                providerRow.providerIcon.showLock = true
            }

            providerRow.providerIcon.setImageResource(
                ConnectionIconMapper().getIconResource(viewState.connectionType)
            )
            providerRow.providerName.text = viewState.provider
            providerRow.deviceModel.text = Build.MODEL

            // The SSID line, with its surrounding newlines, is added only when an SSID is present.
            // An empty SSID puts an empty string into the format.
            val ssidDisplay = if (viewState.ssid.isNotEmpty()) {
                "\nSSID: ${viewState.ssid}\n"
            } else {
                ""
            }
            // The location text is two resource formats joined by a newline: latitude and
            // longitude first, then the SSID part and the internal and external IPs.
            locationRow.locationValue.text = String.format(
                getString(R.string.dranenor_speedtest_result_details_user_location_format),
                viewState.latitude,
                viewState.longitude
            ) + "\n" + String.format(
                getString(R.string.dranenor_speedtest_result_details_user_ssid_ip_format),
                ssidDisplay,
                viewState.internalIp,
                viewState.externalIp
            )

            viewState.shareUiState?.let { shareUiState ->
                when {
                    shareUiState.shareIntent != null -> launchShare(shareUiState.shareIntent)
                    shareUiState.showLoading -> showShareProgress()
                    shareUiState.showError -> showShareError()
                }
            }
        }
    }

    /**
     * Clears the progress overlay and opens the share target, then tells the intents the share is
     * done so that GUID's share flow is ended.
     */
    private fun launchShare(intent: Intent) {
        hideShareProgress()
        startActivity(intent)
        intents.onResultShared(getResultGuid(arguments))
    }

    /**
     * Disables delete and share while sharing, so neither can be tapped again until
     * hideShareProgress re-enables them.
     */
    private fun showShareProgress() = with(binding) {
        topBar.deleteButton.isClickable = false
        topBar.shareButton.isClickable = false

        videoShareLottieBackground.fadeIn(alpha = 0.8f)
        videoShareLottieAnimation.fadeIn()
        videoShareLottieAnimation.playAnimation()
    }

    private fun hideShareProgress() = with(binding) {
        // Acts only while the overlay animation is visible, so a call with no share in progress
        // leaves the buttons and views untouched.
        if (videoShareLottieAnimation.visibility == View.VISIBLE) {
            topBar.deleteButton.isClickable = true
            topBar.shareButton.isClickable = true

            videoShareLottieBackground.fadeOut()
            videoShareLottieAnimation.fadeOut()
            videoShareLottieAnimation.cancelAnimation()
        }
    }

    /**
     * Hides the overlay, queues a feedback prompt with the failure text, and reports the shown
     * error so the share flow for this GUID is closed.
     */
    private fun showShareError() {
        hideShareProgress()
        feedbackPromptManager.createAndEnqueueFeedbackPrompt(
            getString(R.string.dranenor_sharing_failed_title),
            getString(R.string.dranenor_video_result_sharing_failed_text)
        )
        intents.onResultShareErrorShown(getResultGuid(arguments))
    }

    private fun getResultGuid(bundle: Bundle?): String =
        bundle?.getString(RESULT_GUID_KEY)
            ?: throw IllegalArgumentException("Can not find result GUID")

    companion object {
        private const val RESULT_GUID_KEY = "RESULT_GUID_ID"

        fun newInstance(resultGuid: String): VideoResultDetailsFragment =
            VideoResultDetailsFragment().apply {
                arguments = Bundle().apply { putString(RESULT_GUID_KEY, resultGuid) }
            }
    }
}
