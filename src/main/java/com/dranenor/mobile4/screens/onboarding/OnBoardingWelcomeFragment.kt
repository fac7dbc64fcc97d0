/*
 * Shows the first onboarding page. The fragment injects itself on attach through a component
 * supplied by its host, inflates the welcome layout and logs the screen opening. A tap on the next
 * button goes to OnBoardingUserIntents.onWelcomePageCompleted, which leaves the page change to the
 * presenter and activity.
 */
package com.dranenor.mobile4.screens.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranenor.framework.ContextLookup
import com.dranenor.view.viewBinding
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentOnboardingWelcomeBinding

class OnBoardingWelcomeFragment : Fragment() {

    @Inject
    lateinit var onBoardingUserIntents: OnBoardingUserIntents

    private val binding by viewBinding(FragmentOnboardingWelcomeBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting in onAttach means onBoardingUserIntents is set before the view and its click
        // listener exist.
        WelcomeFragmentInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.onboardingWelcomeBtnNext.setOnClickListener(this::onWelcomeClick)
        logScreenOpened("onboardingWelcome")
    }

    private fun onWelcomeClick(view: View) {
        onBoardingUserIntents.onWelcomePageCompleted()
    }

    object WelcomeFragmentInjector {
        fun inject(fragment: OnBoardingWelcomeFragment) {
            injectFragment(fragment)
        }

        // The hosting activity supplies the fragment component
        private fun injectFragment(fragment: OnBoardingWelcomeFragment) {
            // Searches the fragment's context for a
            // FragmentComponentFactory.FragmentComponentHost, which OnBoardingActivity implements;
            // the context is attached here because this runs from onAttach.
            val host = ContextLookup.find(
                fragment.context,
                FragmentComponentFactory.FragmentComponentHost::class.java
            )

            host.createComponentForWelcome(fragment).inject(fragment)
        }
    }
}
