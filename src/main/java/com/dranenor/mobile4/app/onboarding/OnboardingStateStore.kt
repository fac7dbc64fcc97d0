/*
 * Persists onboarding progress in SettingsDb: updatePage writes the page as an enum name and
 * markOnBoardingComplete writes a completion flag, and getCurrentPage and isOnBoardingCompleted
 * read them back.
 */
package com.dranenor.mobile4.app.onboarding

import com.dranenor.mobile4.app.data.onboarding.OnboardingStore
import com.dranenor.speedtestengine.SettingsDb

class OnboardingStateStore (
    private val settingsDb: SettingsDb,
    private val legacyOnboardingRepository: OnboardingStore
) : OnBoardingSettings {

    override fun getCurrentPage(): OnboardingStatePage {
            // valueOf throws if the stored text matches no constant name; an absent key parses the
            // WELCOME_PAGE default.
            return OnboardingStatePage.valueOf(
                settingsDb.getString("onboarding_page:String", "WELCOME_PAGE")!!
            )
        }

    override fun updatePage(state: OnboardingStatePage) {
        settingsDb.putString("onboarding_page:String", state.name)
    }

    override fun isOnBoardingCompleted(): Boolean {
            return settingsDb.getBooleanSetting("onboarding_completed:Boolean", false) || legacyOnboardingRepository.shouldShowOnboarding()
        }

    override fun markOnBoardingComplete() {
        settingsDb.putBoolean("onboarding_completed:Boolean", true)
    }
}
