/*
 * Onboarding page that inflates the background-sampling layout, injects its user intents from the
 * hosting activity's component, and wires its two buttons. Each tap first hands the answer to the
 * flow through the intents, then logs it as a sampling analytics event. Creating the view also
 * logs a screen event.
 */
package com.dranenor.mobile4.screens.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranenor.framework.ContextLookup
import com.dranenor.mobile4.app.analytics.PermissionAnalytics
import com.dranenor.mobile4.screens.onboarding.BackgroundSamplingContract.SamplingEvent
import com.dranenor.view.viewBinding
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentOnboardingBackgroundBinding

/** The last onboarding page: asks for background network sampling (allow or deny). */
class OnboardingConsentFragment : Fragment() {

    /**
     * Set by inject during onAttach, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userIntents: OnBoardingUserIntents

    private val binding by viewBinding(FragmentOnboardingBackgroundBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up a FragmentComponentHost from the context. Injection runs here, before
        // onCreateView, so userIntents is set by the time the click listeners can fire.
        ContextLookup.find(context, FragmentComponentFactory.FragmentComponentHost::class.java)
            .createComponentForConsent(this)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_background, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.allowButton.setOnClickListener {
            userIntents.onBackgroundRationaleAllowed()
            SamplingEvent.PermissionResponse(
                PermissionAnalytics.Permission.NETWORK_SIGNAL_SCREEN, PermissionAnalytics.Response.ALLOW
            ).logSamplingEvent()
        }
        binding.denyButton.setOnClickListener {
            userIntents.onBackgroundRationaleDenied()
            SamplingEvent.PermissionResponse(
                PermissionAnalytics.Permission.NETWORK_SIGNAL_SCREEN, PermissionAnalytics.Response.DENY
            ).logSamplingEvent()
        }
        // Runs on every view creation, so a recreated view logs the screen again.
        logScreenOpened("onboardingSignalScanning")
    }
}
