/*
 * Keeps a nullable Parcelable and a flag that starts true in a ViewModel, which outlives
 * configuration changes.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist

import android.os.Parcelable
import androidx.lifecycle.ViewModel

class SiteListViewModel() : ViewModel() {

    var siteListState: Parcelable? = null

    var favoritesSectionShown = true
}
