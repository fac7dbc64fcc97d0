/*
 * Shows the foreground-location rationale page of onboarding, reusing the foreground layout and
 * its binding. After injection in onAttach, the view wires the continue button to report the
 * foreground rationale as completed and logs the screen opening. On API 31 and above, it fills the
 * precise-location item's description with the body text, with the precise-location phrase
 * coloured and set in a semibold font.
 */
package com.dranenor.mobile4.screens.onboarding

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dranenor.android.AndroidVersion
import com.dranenor.framework.ContextLookup
import com.dranenor.mobile4.screens.onboarding.FragmentComponentFactory.FragmentComponentHost
import com.dranenor.mobile4.views.FontStyles
import com.dranenor.speedtest.view.CustomTypefaceSpan
import com.dranenor.speedtest.view.TypefaceSpanStyle
import com.dranenor.view.viewBinding
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentOnboardingForegroundBinding
import java.util.Locale

class PreciseLocationFragment : Fragment() {
    private val binding by viewBinding(FragmentOnboardingForegroundBinding::bind)

    @Inject
    lateinit var onBoardingUserIntents: OnBoardingUserIntents

    object Injector {
        fun inject(fragment: PreciseLocationFragment) {
            injectFragment(fragment)
        }

        private fun injectFragment(fragment: PreciseLocationFragment) {
            ContextLookup.find(
                fragment.context, FragmentComponentHost::class.java
            )
                .createComponentForPreciseLocation(fragment)
                .inject(fragment)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_onboarding_foreground, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener { onBoardingUserIntents.onForegroundRationaleCompleted() }
        // Precise location text is only shown on Android 12 (API 31) and above
        if (AndroidVersion.sdkInt() >= 31) showPreciseLocationText()
        logScreenOpened("onboardingPermissions")
    }

    /**
     * Builds the styled description. The title string is lowercased and inserted into the body
     * string, then found again with indexOf so both spans cover the same range. For example, a
     * 16-character phrase found at index 10 gives spans from 10 to 26. This requires the formatted
     * body to contain the lowercased phrase.
     */
    private fun showPreciseLocationText() {
        val preciseLocation = resources.getString(R.string.permission_precise_location)
        val preciseLocationMessageWithoutBoldTextLowercase =
            preciseLocation.lowercase(Locale.ROOT)
        val longText = resources.getString(
            R.string.permission_precise_location_body, preciseLocationMessageWithoutBoldTextLowercase
        )
        val spannableString = SpannableString(longText)
        val startPosition = longText.indexOf(preciseLocationMessageWithoutBoldTextLowercase)
        val endPosition = startPosition + preciseLocationMessageWithoutBoldTextLowercase.length
        val highlightColor = ContextCompat.getColor(requireContext(), R.color.dranenor_permission_list_item_desc_highlight_color)
        spannableString.setSpan(
            ForegroundColorSpan(highlightColor), startPosition, endPosition, 0
        )
        // Applied over the same start and end as the colour span, so colour and font change
        // together.
        spannableString.setSpan(
            CustomTypefaceSpan(
                requireContext(),
                TypefaceSpanStyle(FontStyles.montserratSemibold)
            ), startPosition, endPosition, 0
        )
        // Only the description text is replaced; the item's visibility is left as inflated.
        binding.preciseLocationItem.description.text = spannableString
    }
}
