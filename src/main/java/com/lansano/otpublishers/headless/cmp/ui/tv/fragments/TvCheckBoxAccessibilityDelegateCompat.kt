package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.widget.CheckBox

class TvCheckBoxAccessibilityDelegateCompat(
    val fragment: TvPurposeDetailFragment,
) : androidx.core.view.a() {
    override fun g(host: View, info: androidx.core.view.accessibility.y) {
        super.g(host, info)
        info.t0(true)
        // consentCheckBox must be non-null whenever this node info is built, or this throws.
        info.u0(fragment.consentCheckBox!!.isChecked)
        info.v0(CheckBox::class.java.name)
    }
}
