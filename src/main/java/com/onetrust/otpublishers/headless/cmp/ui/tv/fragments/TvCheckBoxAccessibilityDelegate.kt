/*
 * Presents the host to accessibility services as a checkable CheckBox. While accessibility is
 * active, it mirrors legIntCheckBox's state and turns an accessibility click into selectOptOut.
 */
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import com.onetrust.otpublishers.headless.accessibility.AccessibilityHelper

class TvCheckBoxAccessibilityDelegate(
    val fragment: TvPurposeDetailFragment,
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.isCheckable = true
        info.className = CheckBox::class.java.name
        // appContext and legIntCheckBox must be non-null, or the !! assertions throw; when
        // accessibility is inactive the checked state is left unset.
        if (AccessibilityHelper.isAccessibilityActive(fragment.appContext!!)) {
            info.isChecked = fragment.legIntCheckBox!!.isChecked
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // When accessibility is inactive, a click falls through to the default handling.
        if (AccessibilityHelper.isAccessibilityActive(fragment.appContext!!) &&
            action == AccessibilityNodeInfo.ACTION_CLICK
        ) {
            fragment.selectOptOut()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
