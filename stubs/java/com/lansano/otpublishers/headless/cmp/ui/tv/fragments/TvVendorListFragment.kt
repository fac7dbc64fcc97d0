package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.util.Log
import androidx.fragment.app.DialogFragment

/**
 * Stand-in for the OneTrust SDK core's TV vendor list page (the SDK core is not in the tree and no
 * registry serves it; its headless stand-in shows no consent UI). A vendor action (32 reject all,
 * 33 confirm) ends the dialog: it is logged and the dialog is dismissed.
 */
open class TvVendorListFragment : DialogFragment() {

    open fun performVendorAction(action: Int, label: String) {
        Log.d("OneTrust", "vendor list action $action: $label")
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
