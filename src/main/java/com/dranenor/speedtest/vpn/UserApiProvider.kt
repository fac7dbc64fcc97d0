package com.dranenor.speedtest.vpn

import com.dranenor.speedtestapi.api.FlowsApi
import com.dranenor.speedtestapi.api.UsersApi
import com.dranenor.speedtestapi.api.VpnApi

/**
 * Each getter takes the StUserAccess whose account key the returned API client sends (null for the
 * flows and users calls made before sign-in; the VPN call always needs one).
 */
interface UserApiProvider {

    /** Provides a [FlowsApi] instance for the given user access. */
    fun getFlowsApi(userAccess: StUserAccess?): FlowsApi

    /** Provides a [UsersApi] instance for the given user access. */
    fun getUsersApi(userAccess: StUserAccess?): UsersApi

    /** Provides a [VpnApi] instance for the given user access. */
    fun getVpnApi(userAccess: StUserAccess): VpnApi
}
