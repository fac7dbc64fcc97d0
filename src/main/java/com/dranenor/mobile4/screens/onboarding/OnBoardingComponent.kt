package com.dranenor.mobile4.screens.onboarding

import com.dranenor.framework.di.ActivityScope
import com.dranenor.mobile4.app.ComponentProvider

@ActivityScope
@dagger.a
interface OnBoardingComponent {

    fun inject(activity: OnBoardingActivity)

    /**
     * Each call builds a fragment subcomponent from the given module, layered on this
     * activity-scoped graph.
     */
    fun plusOnBoardingFragmentModule(onBoardingFragmentModule: OnBoardingFragmentModule): OnBoardingFragmentSubComponent

    interface OnBoardingComponentProvider : ComponentProvider<OnBoardingComponent>
}
