/*
 * Marks the host as a checkable CheckBox through AndroidX and reports consentCheckBox's checked
 * state, so that box must be non-null whenever node info is built.
 */
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.widget.CheckBox

class TvCheckBoxAccessibilityDelegateCompat(
    val fragment: TvPurposeDetailFragment,
) : androidx.core.view.AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        info.isChecked = fragment.consentCheckBox!!.isChecked
        info.className = CheckBox::class.java.name
    }
}
