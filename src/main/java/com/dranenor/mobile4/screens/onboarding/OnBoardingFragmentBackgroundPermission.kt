/*
 * Shows the onboarding screen that asks the user to allow or deny background sampling and passes
 * the choice to the injected OnBoardingUserIntents. Dependencies are injected in onAttach through
 * the nested Injector, which finds the subcomponent provider in the context chain, so
 * onBoardingUserIntents is set before any view callback runs. onViewCreated wires the two buttons,
 * then builds the disclaimer text whose link opens the learn-more page. It then announces the
 * title to accessibility services and logs the screen as opened.
 */
package com.dranenor.mobile4.screens.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranenor.framework.FindInContextChain
import com.dranenor.mobile4.app.analytics.PermissionAnalytics
import com.dranenor.mobile4.screens.onboarding.BackgroundSamplingContract.SamplingEvent
import com.dranenor.view.viewBinding
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentOnboardingBackgroundBinding

class OnBoardingFragmentBackgroundPermission : Fragment() {

    /**
     * Filled by Injector.inject during onAttach; being lateinit, reading it before attach throws
     * instead of returning null.
     */
    @Inject
    lateinit var onBoardingUserIntents: OnBoardingUserIntents

    /**
     * Built with the generated bind function, so it expects the root view inflated from
     * fragment_onboarding_background in onCreateView.
     */
    private val binding by viewBinding(FragmentOnboardingBackgroundBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView and onViewCreated, so the click listeners always find
        // onBoardingUserIntents initialized.
        Injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_onboarding_background, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.allowButton.setOnClickListener {
            onBoardingUserIntents.onBackgroundRationaleAllowed()
            SamplingEvent.PermissionResponse(
                PermissionAnalytics.Permission.NETWORK_SIGNAL_SCREEN,
                PermissionAnalytics.Response.ALLOW
            )
        }

        binding.denyButton.setOnClickListener {
            onBoardingUserIntents.onBackgroundRationaleDenied()
            SamplingEvent.PermissionResponse(
                PermissionAnalytics.Permission.NETWORK_SIGNAL_SCREEN,
                PermissionAnalytics.Response.DENY
            )
        }
        // The disclaimer is built after the listeners because it writes into enableBgSamplingText2
        // from the same binding.
        prepareStylizedStrings()
        // Announce the title to accessibility services
        binding.titleText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
        // Recorded under onboardingSignalScanning for this screen.
        logScreenOpened("onboardingSignalScanning")
    }

    /**
     * Parses formattedText as HTML and replaces every URLSpan with a ClickableSpan over the same
     * range and flags that opens linkUri with ACTION_VIEW, whatever href the markup held. For
     * example, text with two anchors gives two clickable ranges, both opening linkUri. Text with
     * no anchors is set unchanged and has nothing clickable.
     */
    private fun setTextViewTextWithTrackableLink(
        textView: TextView,
        formattedText: String,
        linkUri: Uri,
        event: SamplingEvent
    ) {
        val text = Html.fromHtml(formattedText)
        val sp = SpannableStringBuilder(text)
        // Searches the whole text; text.length equals sp.length because the builder copies the
        // parsed text with its spans.
        val urls = sp.getSpans(0, text.length, URLSpan::class.java)

        for (span: URLSpan in urls) {
            // Start, end and flags are read before removeSpan, since after removal the builder no
            // longer reports a range for the span.
            val start = sp.getSpanStart(span)
            val end = sp.getSpanEnd(span)
            val flags = sp.getSpanFlags(span)
            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(Intent.ACTION_VIEW, linkUri))
                }
            }
            sp.setSpan(clickable, start, end, flags)
            // Removing the URLSpan leaves the new span as the only clickable one on this range, so
            // taps open linkUri and not the markup's href.
            sp.removeSpan(span)
        }
        textView.text = sp
        // Without LinkMovementMethod the TextView does not send taps to ClickableSpans, and the
        // link would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Fills the disclaimer format with two arguments, the learn-more URL and then the learn-more
     * label, so their order must match the placeholders in
     * coverage_enable_feature_prompt_disclaimer. The same URL string is parsed into the Uri that
     * every link in the result opens.
     */
    private fun prepareStylizedStrings() {
        val learnMoreUrl: Uri =
            Uri.parse(getString(R.string.dranenor_settings_background_testing_learn_more_url))
        val condensedBodyText =
            getString(R.string.coverage_enable_feature_prompt_disclaimer)
                .format(
                    getString(
                        R.string.dranenor_settings_background_testing_learn_more_url
                    ),
                    getString(
                        R.string.dranenor_learn_more
                    )
                )
        setTextViewTextWithTrackableLink(
            binding.enableBgSamplingText2,
            condensedBodyText,
            learnMoreUrl,
            SamplingEvent.LearnMore
        )
    }

    /**
     * Looks up OnBoardingFragmentSubComponentProvider in the fragment's context chain, creates a
     * subcomponent for this fragment and injects into it, so each attach builds a new
     * subcomponent.
     */
    object Injector {
        private val sInject: (OnBoardingFragmentBackgroundPermission) -> Unit = { fragment ->
            FindInContextChain.findContextWith(
                fragment.context,
                OnBoardingFragmentSubComponent.OnBoardingFragmentSubComponentProvider::class.java
            )
                .createOnBoardingFragmentSubComponent(fragment)
                .inject(fragment)
        }

        fun inject(target: OnBoardingFragmentBackgroundPermission) {
            sInject(target)
        }
    }
}
