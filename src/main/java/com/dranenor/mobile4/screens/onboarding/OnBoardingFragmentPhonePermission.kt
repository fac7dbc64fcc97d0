/*
 * Shows the phone-permission rationale by reusing the foreground screen's layout and binding, and
 * reports the continue tap through onPhoneRationaleCompleted. The precise-location item of that
 * shared layout is hidden. The screen is logged under the same name as the foreground screen.
 * Dependencies come in onAttach through the nested Injector.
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
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentOnboardingForegroundBinding

class OnBoardingFragmentPhonePermission : Fragment() {

    @Inject
    lateinit var onBoardingUserIntents: OnBoardingUserIntents

    /**
     * Uses the foreground binding because onCreateView inflates fragment_onboarding_foreground, so
     * changes to that layout also change this screen.
     */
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
            onBoardingUserIntents.onPhoneRationaleCompleted()
        }
        // GONE rather than INVISIBLE, so the hidden precise-location item takes no space in the
        // shared layout.
        binding.preciseLocationItem.root.visibility = View.GONE
        logScreenOpened("onboardingPermissions")
    }

    /**
     * Same lookup as the other onboarding fragments: the provider in the context chain creates a
     * subcomponent for this fragment on each attach.
     */
    object Injector {
        private val sInject: (OnBoardingFragmentPhonePermission) -> Unit = { fragment ->
            FindInContextChain.findContextWith(
                fragment.context,
                OnBoardingFragmentSubComponent.OnBoardingFragmentSubComponentProvider::class.java
            )
                .createOnBoardingFragmentSubComponent(fragment)
                .inject(fragment)
        }

        fun inject(target: OnBoardingFragmentPhonePermission) {
            sInject(target)
        }
    }
}
