/*
 * Stores onboarding progress in SettingsDb: the current page is saved by enum name and read back
 * with WELCOME_PAGE as the default, and completion is a saved flag that also counts as true when
 * the legacy repository reports completion.
 */
package com.dranenor.mobile4.app.onboarding

import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepository
import com.dranenor.speedtestengine.SettingsDb

class OnBoardingSettingsImpl(
    private val settingsDb: SettingsDb,
    private val legacyOnboardingRepository: LegacyOnboardingRepository
) : OnBoardingSettings {

    override fun updatePage(state: OnboardingStatePage) =
        settingsDb.setSettingString("onboarding_page:String", state.name)

    override fun getCurrentPage(): OnboardingStatePage =
        OnboardingStatePage.valueOf(settingsDb.getSettingString("onboarding_page:String", "WELCOME_PAGE")!!)

    override fun isOnBoardingCompleted(): Boolean =
        settingsDb.safeGetBoolean("onboarding_completed:Boolean", false) || legacyOnboardingRepository.isLegacyOnboardingComplete

    override fun markOnBoardingComplete() {
        settingsDb.setSettingBoolean("onboarding_completed:Boolean", true)
    }
}
