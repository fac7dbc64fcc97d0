// Stand-in for the OneTrust SDK core's TV SDK-list accessibility delegates (the core is not in the
// tree): a screen reader's click on a bottom button, a close control, an alphabet range or the
// filter icon does what the D-pad activation key does on it.
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.onetrust.otpublishers.headless.UI.Helper.ButtonFocusStyleHelper
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.TvUtils

abstract class SdkListClickDelegate(val fragment: SdkListFragment) : View.AccessibilityDelegate() {

    abstract fun onClick()

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            onClick()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }

    protected fun consentAction(interaction: String) = ButtonFocusStyleHelper.performConsentAction(
        fragment.activity, fragment.sdk, fragment.eventHandler, interaction, TvUtils.getInstance(),
    )
}

class AcceptButtonAccessibilityDelegate(fragment: SdkListFragment) : SdkListClickDelegate(fragment) {
    override fun onClick() = fragment.handleButtonAction(41, "SDKList - Allow All")
}

class RejectButtonAccessibilityDelegate(fragment: SdkListFragment) : SdkListClickDelegate(fragment) {
    override fun onClick() = fragment.handleButtonAction(12, "SDKList - Reject All")
}

class ConfirmButtonAccessibilityDelegate(fragment: SdkListFragment) : SdkListClickDelegate(fragment) {
    override fun onClick() = fragment.handleButtonAction(43, "SDKList - Confirm")
}

class CloseButtonAccessibilityDelegate(fragment: SdkListFragment) : SdkListClickDelegate(fragment) {
    override fun onClick() = consentAction("SDK_LIST_CONTINUE_WITHOUT_ACCEPTING")
}

class CloseIconAccessibilityDelegate(fragment: SdkListFragment) : SdkListClickDelegate(fragment) {
    override fun onClick() = consentAction("SDK_LIST_CLOSE")
}

class AlphabetAFAccessibilityDelegate(fragment: SdkListFragment) : SdkListClickDelegate(fragment) {
    override fun onClick() = fragment.toggleAlphabetFilter("A_F", fragment.filterAlphabetAF)
}

class AlphabetGLAccessibilityDelegate(fragment: SdkListFragment) : SdkListClickDelegate(fragment) {
    override fun onClick() = fragment.toggleAlphabetFilter("G_L", fragment.filterAlphabetGL)
}

class AlphabetMRAccessibilityDelegate(fragment: SdkListFragment) : SdkListClickDelegate(fragment) {
    override fun onClick() = fragment.toggleAlphabetFilter("M_R", fragment.filterAlphabetMR)
}

class AlphabetSZAccessibilityDelegate(fragment: SdkListFragment) : SdkListClickDelegate(fragment) {
    override fun onClick() = fragment.toggleAlphabetFilter("S_Z", fragment.filterAlphabetSZ)
}

class FilterAccessibilityDelegate(fragment: SdkListFragment) : SdkListClickDelegate(fragment) {
    override fun onClick() = fragment.showVendorFilter()
}
