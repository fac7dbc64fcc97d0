/*
 * Shows the onboarding welcome screen and passes a tap on its next button to the injected
 * OnBoardingUserIntents. Fields are injected in onAttach through the nested Injector, which
 * searches the context chain for a sub-component provider. onViewCreated then wires the click
 * listener, so the intents field is set before any click can read it. The layout is inflated in
 * onCreateView and reached through a lazily bound view binding.
 */
package com.dranenor.mobile4.screens.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranenor.framework.FindInContextChain
import com.dranenor.view.viewBinding
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentOnboardingWelcomeBinding

class OnBoardingFragmentWelcome : Fragment() {

    @javax.inject.Inject
    lateinit var onBoardingUserIntents: OnBoardingUserIntents

    private val binding: FragmentOnboardingWelcomeBinding by viewBinding { FragmentOnboardingWelcomeBinding.bind(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here puts onBoardingUserIntents in place before onViewCreated installs the
        // listener that reads it.
        Injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is reached only after the view exists, and the lambda reads the lateinit
        // field when the button is clicked.
        binding.onboardingWelcomeBtnNext.setOnClickListener {
            onBoardingUserIntents.onWelcomePageCompleted()
        }
        logScreenOpened("onboardingWelcome")
    }

    object Injector {
        /**
         * Finds the first context in the chain that implements the provider, builds a
         * sub-component for this fragment and injects its fields.
         */
        private val sInject: (OnBoardingFragmentWelcome) -> Unit = { fragment ->
            FindInContextChain.findContextWith(
                fragment.context,
                OnBoardingFragmentSubComponent.OnBoardingFragmentSubComponentProvider::class.java
            )
                .createOnBoardingFragmentSubComponent(fragment)
                .inject(fragment)
        }

        fun inject(target: OnBoardingFragmentWelcome) {
            sInject(target)
        }
    }
}
