// Stand-in for the OneTrust SDK core's TV purpose-page label delegates (the core is not in the
// tree): with the opt-in/opt-out pair, the consent label reads as a checkbox checked with opt-in,
// the leg-int label as one checked with opt-out.
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.widget.CheckBox
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ConsentLabelAccessibilityDelegate(val fragment: TvPurposeDetailFragment) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        info.isChecked = fragment.optInCheckBox.isChecked
        info.className = CheckBox::class.java.name
    }
}

class LegIntLabelAccessibilityDelegate(val fragment: TvPurposeDetailFragment) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        info.isChecked = fragment.optOutCheckBox.isChecked
        info.className = CheckBox::class.java.name
    }
}
