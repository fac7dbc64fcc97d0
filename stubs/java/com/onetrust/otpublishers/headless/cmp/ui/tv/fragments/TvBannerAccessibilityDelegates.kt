// Stand-in for the OneTrust SDK core's TV banner accessibility delegates (the core is not in the
// tree): a screen reader's click on a banner control does what the D-pad activation key does on
// it (navigation codes 11 allow all, 12 reject all, 13 close icon, 15 vendor list, 16 close text;
// the preferences button opens the preference centre); the banner root reads as a dialog.
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class TvBannerAccessibilityDelegate : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = android.app.Dialog::class.java.name
    }
}

abstract class TvBannerClickDelegate(val fragment: TvBannerFragment) : View.AccessibilityDelegate() {

    abstract fun onClick(listener: SdkActionListener)

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.navigationListener?.let { onClick(it) }
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}

class TvAcceptAccessibilityDelegate(fragment: TvBannerFragment) : TvBannerClickDelegate(fragment) {
    override fun onClick(listener: SdkActionListener) = listener.onAction(11)
}

class TvRejectAccessibilityDelegate(fragment: TvBannerFragment) : TvBannerClickDelegate(fragment) {
    override fun onClick(listener: SdkActionListener) = listener.onAction(12)
}

class TvButtonAccessibilityDelegate(fragment: TvBannerFragment) : TvBannerClickDelegate(fragment) {
    override fun onClick(listener: SdkActionListener) = listener.openPreferenceCenter(true)
}

class TvVendorLinkAccessibilityDelegate(fragment: TvBannerFragment) : TvBannerClickDelegate(fragment) {
    override fun onClick(listener: SdkActionListener) = listener.onAction(15)
}

class TvCloseTextAccessibilityDelegate(fragment: TvBannerFragment) : TvBannerClickDelegate(fragment) {
    override fun onClick(listener: SdkActionListener) = listener.onAction(16)
}

class TvBannerCloseAccessibilityDelegate(fragment: TvBannerFragment) : TvBannerClickDelegate(fragment) {
    override fun onClick(listener: SdkActionListener) = listener.onAction(13)
}
