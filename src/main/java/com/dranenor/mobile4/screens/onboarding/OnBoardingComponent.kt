/*
 * Dagger component scoped to the activity that injects OnBoardingActivity and builds per-fragment
 * objects from an OnboardingFragmentModule, either as a subcomponent or through a factory.
 */
package com.dranenor.mobile4.screens.onboarding

import com.dranenor.framework.di.ActivityScope
import com.dranenor.mobile4.app.ComponentHolder

@ActivityScope
@dagger.Component
interface OnBoardingComponent {

    fun inject(activity: OnBoardingActivity)

    fun plusOnBoardingFragmentModule(onBoardingFragmentModule: OnboardingFragmentModule): OnBoardingFragmentSubComponent

    fun fragmentComponent(onboardingFragmentModule: OnboardingFragmentModule): FragmentComponentFactory

    interface OnBoardingComponentProvider : ComponentHolder<OnBoardingComponent>
}
