// Stand-in for the OneTrust SDK core's TV navigation callback (the core is not in the tree): the
// host of a TV consent page takes its action codes (11/41 allow all, 12 reject all, 43 confirm,
// 13/16 close, 15 vendor list) and its request to open the preference centre.
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

interface SdkActionListener {
    fun onAction(action: Int)

    fun openPreferenceCenter(fromBanner: Boolean)
}
