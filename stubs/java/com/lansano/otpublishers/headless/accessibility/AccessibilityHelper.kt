// Stand-in for the OneTrust SDK core's accessibility helper (the core is not in the tree): asks
// the system AccessibilityManager whether a service (or touch exploration) is on.
package com.lansano.otpublishers.headless.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

object AccessibilityHelper {

    @JvmStatic
    fun getAccessibilityManager(context: Context): AccessibilityManager? =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

    /** The manager only while a service is enabled, else null. */
    @JvmStatic
    fun enabledAccessibilityManager(context: Context): AccessibilityManager? =
        getAccessibilityManager(context)?.takeIf { it.isEnabled }

    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean = enabledAccessibilityManager(context) != null

    @JvmStatic
    fun isAccessibilityActive(context: Context): Boolean = isAccessibilityEnabled(context)

    @JvmStatic
    fun isTouchExplorationActive(context: Context): Boolean =
        getAccessibilityManager(context)?.let { it.isEnabled && it.isTouchExplorationEnabled } == true

    @JvmStatic
    fun isScreenReaderActive(context: Context): Boolean = isTouchExplorationActive(context)
}
