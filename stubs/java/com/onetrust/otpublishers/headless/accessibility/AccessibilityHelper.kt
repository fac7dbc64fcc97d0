// Stand-in for the OneTrust SDK core's accessibility helper (the core is not in the tree): asks
// the system AccessibilityManager whether a service (or touch exploration) is on.
package com.onetrust.otpublishers.headless.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

class AccessibilityHelper {
    companion object {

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

        /** "<label> A to F, selected" style description of an alphabet filter button. */
        @JvmStatic
        fun getAlphabetFilterDescription(
            prefix: String,
            range: String,
            enabled: Boolean,
            focused: Boolean,
            active: Boolean,
            selectedText: String,
        ): String {
            val readable = range.replace("_", " to ").replace("-", " to ")
            return listOf(prefix, readable).filter { it.isNotEmpty() }.joinToString(" ") +
                if (active) ", $selectedText" else ""
        }

        @JvmStatic
        fun getFilterIconDescription(
            label: String,
            enabled: Boolean,
            focused: Boolean,
            active: Boolean,
            selectedText: String,
        ): String = label + if (active) ", $selectedText" else ""

        /** Stops what the screen reader is saying. */
        @JvmStatic
        fun stopReading(context: Context) {
            enabledAccessibilityManager(context)?.interrupt()
        }

        /** Has the screen reader speak [text]. */
        @JvmStatic
        fun announce(context: Context, text: String) {
            val manager = enabledAccessibilityManager(context) ?: return
            val event = android.view.accessibility.AccessibilityEvent.obtain(
                android.view.accessibility.AccessibilityEvent.TYPE_ANNOUNCEMENT,
            )
            event.text.add(text)
            manager.sendAccessibilityEvent(event)
        }
    }
}
