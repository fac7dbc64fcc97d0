package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.DaggerComponentUtil

const val ARG_RESULT_LOCAL_GUID = "result_local_guid"

/**
 * Gets AppComponent from the hosting activity, so this must run while attached, since
 * requireActivity() throws otherwise.
 */
private var fnInject: (ResultDetailMapFragment) -> Unit = { target ->
    DaggerResultDetailMapComponent.builder()
        .appComponent(DaggerComponentUtil.findComponent(target.requireActivity(), AppComponent::class.java))
        .build()
        .inject(target)
}

internal fun ResultDetailMapFragment.inject() {
    fnInject(this)
}
