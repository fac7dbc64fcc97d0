package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTVendorUtils

/**
 * Stand-in for the OneTrust SDK core's TV vendor list page (the SDK core is not in the tree and no
 * registry serves it; its headless stand-in shows no consent UI). A vendor action (32 reject all,
 * 33 confirm) ends the dialog: it is logged and the dialog is dismissed. newInstance keeps the
 * page's tag, the SDK and the purpose filter (group id to type) the page was opened with.
 */
open class TvVendorListFragment : DialogFragment() {

    open fun performVendorAction(action: Int, label: String) {
        Log.d("OneTrust", "vendor list action $action: $label")
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    var sdk: OTPublishersHeadlessSDK? = null
    var vendorUtils: OTVendorUtils? = null
    var purposeFilter: Map<String, String> = emptyMap()

    companion object {
        @JvmStatic
        fun newInstance(
            tag: String,
            eventListener: Any?,
            configuration: OTConfiguration?,
            vendorsToShow: Any?,
            filter: Map<String, String>,
            sdk: OTPublishersHeadlessSDK,
            vendorUtils: OTVendorUtils?,
            isTv: Boolean,
            vendorMode: String,
        ): TvVendorListFragment = TvVendorListFragment().apply {
            arguments = Bundle().apply {
                putString("TAG", tag)
                putBoolean("IS_TV", isTv)
                putString("VENDOR_MODE", vendorMode)
            }
            this.sdk = sdk
            this.vendorUtils = vendorUtils
            purposeFilter = filter
        }
    }
}
