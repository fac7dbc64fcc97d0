/*
 * Turns an accessibility click on the host view into a call to the purpose detail fragment's
 * showVendorList and consumes it. Other actions go to the default View handling.
 */
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class ToggleActionAccessibilityDelegate(
    val fragment: TvPurposeDetailFragment
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.showVendorList()
            return true
        }

        return super.performAccessibilityAction(host, action, args)
    }
}
