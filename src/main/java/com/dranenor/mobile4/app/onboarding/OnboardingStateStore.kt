package com.dranenor.mobile4.app.onboarding

import com.dranenor.mobile4.app.data.onboarding.OnboardingStore
import com.dranenor.speedtestengine.SettingsDb

class OnboardingStateStore (
    private val settingsDb: SettingsDb,
    private val legacyOnboardingRepository: OnboardingStore
) : OnBoardingSettings {

    /**
     * valueOf throws on any stored string that is not a page constant, so renaming a page breaks
     * saved progress. The !! relies on getString returning the default when unset.
     */
    override val currentPage: OnboardingState.OnboardingPage
        get() {
            return OnboardingState.OnboardingPage.valueOf(
                settingsDb.getString("onboarding_page:String", "WELCOME_PAGE")!!
            )
        }

    override fun setCurrentPage(state: OnboardingState.OnboardingPage) {
        settingsDb.putString("onboarding_page:String", state.name)
    }

    /**
     * True if either the new flag or the legacy store reports completion. markOnboardingCompleted
     * writes only the new flag.
     */
    override val isOnboardingCompleted: Boolean
        get() {
            return settingsDb.getBooleanSetting("onboarding_completed:Boolean", false) || legacyOnboardingRepository.isOnboardingCompleted()
        }

    override fun markOnboardingCompleted() {
        settingsDb.putBoolean("onboarding_completed:Boolean", true)
    }
}
