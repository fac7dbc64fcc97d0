package com.dranenor.mobile4.screens.onboarding

import com.dranenor.mobile4.app.data.onboarding.OnBoardingState
import io.reactivex.Observable

/** The onboarding flow's states as the screen's presenter reads them. */
interface OnBoardingInteractor {
    fun onBoardingState(): Observable<OnBoardingState>
}
