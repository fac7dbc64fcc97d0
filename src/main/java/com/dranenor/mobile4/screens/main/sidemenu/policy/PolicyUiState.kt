package com.dranenor.mobile4.screens.main.sidemenu.policy

/**
 * What the policy page shows: the app's extended version string (menu_policy_version).
 */
data class PolicyUiState(val appVersionExtended: String)
