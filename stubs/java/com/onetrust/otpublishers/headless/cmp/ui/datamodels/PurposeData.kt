// Stand-in for the OneTrust SDK core's purpose-group data (the core is not in the tree): what one
// consent group JSON says about its toggles, illustrations, SDKs and children.
package com.onetrust.otpublishers.headless.cmp.ui.datamodels

class PurposeData(
    val isIab: Boolean,
    val illustrationEnabled: Boolean,
    val showConsentToggle: Boolean,
    val consentEditable: Boolean,
    val showLegIntToggle: Boolean,
    val hasSdks: Boolean,
    val showSdkList: Boolean,
    private val alwaysActive: Boolean,
    private val childCount: Int,
) {
    fun isIabPurpose(): Boolean = isIab
    fun hasIllustration(): Boolean = illustrationEnabled
    fun isAlwaysActive(): Boolean = alwaysActive
    fun hasChildren(): Boolean = childCount > 0
}
