package com.dranenor.speedtest.vpn

import com.dranenor.speedtestapi.api.FlowsApi
import com.dranenor.speedtestapi.api.UsersApi
import com.dranenor.speedtestapi.api.VpnApi

/**
 * Every getter needs a StUserAccess, so the caller chooses which user access each returned API
 * client is obtained for.
 */
interface UserApiProvider {

    /** Provides a [FlowsApi] instance for the given user access. */
    fun getFlowsApi(userAccess: StUserAccess): FlowsApi

    /** Provides a [UsersApi] instance for the given user access. */
    fun getUsersApi(userAccess: StUserAccess): UsersApi

    /** Provides a [VpnApi] instance for the given user access. */
    fun getVpnApi(userAccess: StUserAccess): VpnApi
}
