/*
 * Permission rule that claims request code 2002 but has no page: enter and skip both return null
 * and write no settings.
 */
package com.dranenor.mobile4.app.data.onboarding.rules.permissions

import com.dranenor.mobile4.app.data.onboarding.OnboardingState

class NoOpPermissionRule : PermissionRule {
    override fun handlesRequestCode(requestCode: Int): Boolean =
        requestCode == 2002

    override fun enter(): OnboardingState? = null

    override fun skip(): OnboardingState? = null

    companion object {
        const val STABILITY = 0
    }
}
