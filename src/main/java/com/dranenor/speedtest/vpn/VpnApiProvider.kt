/*
 * Builds the flows, users and VPN API clients from one shared ApiClient and wraps each one in its
 * implementation class. When a user access is given, its account key is passed as the bearer token
 * before the service is created. Without one, the flows and users clients are created without
 * setting a token. The VPN client requires a user access.
 */
package com.dranenor.speedtest.vpn

import com.dranenor.speedtest.api.FlowsApiImpl
import com.dranenor.speedtest.api.UsersApiImpl
import com.dranenor.speedtest.api.VpnApiImpl
import com.dranenor.speedtestapi.api.FlowsApi
import com.dranenor.speedtestapi.api.UsersApi
import com.dranenor.speedtestapi.api.VpnApi
import com.dranenor.speedtestapi.invoker.ApiClient

class VpnApiProvider(private val apiClient: ApiClient) : UserApiProvider {
    override fun getFlowsApi(userAccess: StUserAccess?): FlowsApi {
        // The early return skips the tokenless path below.
        userAccess?.let {
            return FlowsApiImpl(
                apiClient.setBearerToken(it.accountKey).createService(FlowsApi::class.java)
            )
        }

        // Reached only when userAccess is null, so no bearer token is set here.
        return FlowsApiImpl(apiClient.createService(FlowsApi::class.java))
    }

    override fun getUsersApi(userAccess: StUserAccess?): UsersApi {
        userAccess?.let {
            return UsersApiImpl(
                apiClient.setBearerToken(it.accountKey).createService(UsersApi::class.java)
            )
        }

        return UsersApiImpl(apiClient.createService(UsersApi::class.java))
    }

    override fun getVpnApi(userAccess: StUserAccess): VpnApi {
        return VpnApiImpl(
            apiClient.setBearerToken(userAccess.accountKey).createService(VpnApi::class.java)
        )
    }
}
