package com.dranenor.mobile4.screens.main.sidemenu.policy

import io.reactivex.D

interface PolicyInteractor {
    /**
     * PolicyPresenterImpl combines both values into one UiPolicyState.
     */
    val appVersionExtended: D<String>
    val isVpnEnabled: D<Boolean>
}
