package com.dranenor.mobile4.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.syrario.android.speedtest.china.R

/** The onboarding page about notifications (page 1); the flow reaches it on no path yet. */
class OnboardingNotificationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_notification, container, false)
}
