package com.dranenor.mobile4.app.data.onboarding.rules.permissions

import com.dranenor.mobile4.app.data.onboarding.OnboardingState

/**
 * One onboarding page's permission rule: which request code it answers, and the state the
 * onboarding moves to when the page is entered or skipped (null: no move).
 */
interface PermissionRule {
    fun handlesRequestCode(requestCode: Int): Boolean

    fun enter(): OnboardingState?

    fun skip(): OnboardingState?
}
