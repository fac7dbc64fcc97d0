/*
 * Shows the phone-permission rationale page of onboarding. The fragment is injected in onAttach
 * through the component host found from its context, so onBoardingUserIntents is set before any
 * view callback. The view then wires the continue button to report the rationale as completed,
 * hides the precise-location row and logs the screen opening.
 */
package com.dranenor.mobile4.screens.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranenor.framework.ContextLookup
import com.dranenor.mobile4.screens.onboarding.FragmentComponentFactory.FragmentComponentHost
import com.dranenor.view.viewBinding
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentOnboardingForegroundBinding

class OnboardingForegroundFragment : Fragment() {

    private val binding by viewBinding(FragmentOnboardingForegroundBinding::bind)

    @Inject
    lateinit var onBoardingUserIntents: OnBoardingUserIntents

    object Injector {
        fun inject(fragment: OnboardingForegroundFragment) {
            injectFragment(fragment)
        }

        private fun injectFragment(fragment: OnboardingForegroundFragment) {
            ContextLookup.find(
                fragment.context, FragmentComponentHost::class.java
            ).createComponentForForeground(fragment).inject(fragment)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_onboarding_foreground, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener { onBoardingUserIntents.onPhoneRationaleCompleted() }
        // The shared layout carries a precise-location item; this page hides it, while
        // PreciseLocationFragment fills it in on newer Android versions.
        binding.preciseLocationItem.root.visibility = View.GONE
        logScreenOpened("onboardingPermissions")
    }
}
