/*
 * Turns an accessibility click on the host into the vendor list fragment's performVendorAction
 * with code 32 and a fixed label, returning true so the default click handling is skipped.
 */
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class RejectAllAccessibilityDelegate(
    val fragment: TvVendorListFragment
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.performVendorAction(
                32,
                "VendorList - Reject All"
            )
            return true
        }

        return super.performAccessibilityAction(host, action, args)
    }
}
