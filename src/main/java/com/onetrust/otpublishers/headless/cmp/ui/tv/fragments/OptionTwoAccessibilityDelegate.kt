/*
 * Turns an accessibility click into action code 18 on the navigation fragment's actionHandler.
 * That handler must be non-null by then, since the !! assertion throws otherwise.
 */
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class OptionTwoAccessibilityDelegate(
    val fragment: TvNavigationFragment
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.actionHandler!!.performAction(18)
            return true
        }

        return super.performAccessibilityAction(host, action, args)
    }
}
