package com.dranenor.mobile4.screens.onboarding

import androidx.fragment.app.Fragment

/** Injects the onboarding pages of the fragment generation that finds its host by this provider. */
interface OnBoardingFragmentSubComponent {
    fun inject(fragment: OnBoardingFragmentWelcome)

    fun inject(fragment: OnBoardingFragmentForegroundPermission)

    fun inject(fragment: OnBoardingFragmentPhonePermission)

    fun inject(fragment: OnBoardingFragmentBackgroundPermission)

    fun inject(fragment: OnBoardingTutorialDialog)

    interface OnBoardingFragmentSubComponentProvider {
        fun createOnBoardingFragmentSubComponent(fragment: Fragment): OnBoardingFragmentSubComponent
    }
}
