/*
 * Shows the onboarding screen that explains the foreground location permission and reports the
 * continue tap to OnBoardingUserIntents. On SDK 31 and above it also rewrites the precise-location
 * item's description, drawing the precise-location phrase in a highlight colour and a semibold
 * font. Dependencies are injected in onAttach through the nested Injector, before the view exists.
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
import com.dranenor.framework.FindInContextChain
import com.dranenor.mobile4.views.Fonts
import com.dranenor.speedtest.view.CustomTypefaceSpan
import com.dranenor.speedtest.view.TypefaceSpanStyle
import com.dranenor.view.viewBinding
import java.util.Locale
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentOnboardingForegroundBinding

class OnBoardingFragmentForegroundPermission : Fragment() {

    @Inject
    lateinit var onBoardingUserIntents: OnBoardingUserIntents

    private val binding by viewBinding(FragmentOnboardingForegroundBinding::bind)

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

        binding.continueButton.setOnClickListener {
            onBoardingUserIntents.onForegroundRationaleCompleted()
        }

        // SDK 31 is Android 12, where users may grant approximate instead of precise location; on
        // older versions the description stays as inflated.
        if (AndroidVersion.getSdkVersion() >= 31) {
            renderUiForAndroid12OrGreater()
        }
        logScreenOpened("onboardingPermissions")
    }

    /**
     * Example: if permission_precise_location is "Precise Location", it is lowercased with
     * Locale.ROOT to "precise location" and put into the body. If the body becomes "Allow precise
     * location access", indexOf finds it at 6 and the end is 6 + 16 = 22. The body string must
     * contain the phrase exactly as inserted, or indexOf gives -1 and setSpan rejects the range.
     */
    private fun renderUiForAndroid12OrGreater() {
        // update the permission text to highlight "precise location" portions of the string
        val preciseLocation: String = resources.getString(R.string.permission_precise_location)
            .lowercase(Locale.ROOT)
        val preciseLocationXS: String = resources.getString(
            R.string.permission_precise_location_body,
            preciseLocation
        )
        val message = SpannableString(preciseLocationXS)
        val offsetPreciseLocationBegin: Int = preciseLocationXS.indexOf(preciseLocation)
        val offsetPreciseLocationEnd: Int = offsetPreciseLocationBegin + preciseLocation.length
        val highlightColor = ContextCompat.getColor(
            requireContext(),
            R.color.dranenor_permission_list_item_desc_highlight_color
        )

        // Flags 0 and the same begin and end are used for both spans, so colour and font cover
        // exactly the phrase.
        message.setSpan(
            ForegroundColorSpan(highlightColor),
            offsetPreciseLocationBegin,
            offsetPreciseLocationEnd,
            0
        )
        // A second span on the same range sets Montserrat semibold; it stacks with the colour span
        // without replacing it.
        message.setSpan(
            CustomTypefaceSpan(requireContext(), TypefaceSpanStyle(Fonts.MontserratSemibold)),
            offsetPreciseLocationBegin,
            offsetPreciseLocationEnd,
            0
        )

        // set message on the precise location description
        binding.preciseLocationItem.description.text = message
    }

    /**
     * Finds the subcomponent provider in the context chain and injects through a new subcomponent
     * created for this fragment on each attach.
     */
    object Injector {
        private val sInject: (OnBoardingFragmentForegroundPermission) -> Unit = { fragment ->
            FindInContextChain.findContextWith(
                fragment.context,
                OnBoardingFragmentSubComponent.OnBoardingFragmentSubComponentProvider::class.java
            )
                .createOnBoardingFragmentSubComponent(fragment)
                .inject(fragment)
        }

        fun inject(target: OnBoardingFragmentForegroundPermission) {
            sInject(target)
        }
    }
}
