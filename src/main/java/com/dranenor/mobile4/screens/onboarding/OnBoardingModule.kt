/*
 * Supplies the onboarding screen's objects from one OnBoardingActivity: the activity under two
 * types, a display layout from its resources, and the presenter chain. The interactor is an
 * anonymous object that passes the flow manager's state stream straight through, and the presenter
 * is built over it. The user intents talk to the flow manager directly.
 */
package com.dranenor.mobile4.screens.onboarding

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.dranenor.mobile4.app.data.onboarding.OnBoardingFlowManager
import com.dranenor.mobile4.screens.DisplayLayout

/** The onboarding screen's graph module: the activity, its display layout, presenter and intents. */
class OnBoardingModule(private val activity: OnBoardingActivity) {

    fun providesActivity(): Activity = activity

    fun providesFragmentActivity(): FragmentActivity = activity

    fun providesDisplayLayout(): DisplayLayout = DisplayLayout(activity.resources)

    fun providesOnBoardingInteractor(onBoardingFlowManager: OnBoardingFlowManager): OnBoardingInteractor =
        object : OnBoardingInteractor {
            override fun onBoardingState() = onBoardingFlowManager.onBoardingState()
        }

    fun providesOnBoardingPresenter(onBoardingInteractor: OnBoardingInteractor): OnBoardingPresenter =
        OnBoardingPresenterImpl(onBoardingInteractor)

    fun providesOnBoardingUserIntents(onBoardingFlowManager: OnBoardingFlowManager): OnBoardingUserIntents =
        OnBoardingUserIntents(onBoardingFlowManager)
}
