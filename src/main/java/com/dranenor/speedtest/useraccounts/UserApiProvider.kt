package com.dranenor.speedtest.useraccounts

import com.dranenor.speedtest.api.FlowsApiAdapter
import com.dranenor.speedtest.api.UsersApiAdapter
import com.dranenor.speedtestapi.api.FlowsApi
import com.dranenor.speedtestapi.api.UsersApi
import com.dranenor.speedtestapi.invoker.ApiClient

class UserApiProvider(private val apiClient: ApiClient) : NetworkRegistrationConverter {

    /**
     * With a user, the service is created after setting that user's account key as bearer token.
     * With null, it is created from the client as is.
     */
    override fun getUsersApi(user: StUserAccess?): UsersApi =
        user?.let {
            UsersApiAdapter(apiClient.setBearerToken(it.accountKey).createService(UsersApi::class.java))
        } ?: UsersApiAdapter(apiClient.createService(UsersApi::class.java))

    /**
     * Same rule as getUsersApi, applied to the flows service.
     */
    override fun getFlowsApi(user: StUserAccess?): FlowsApi =
        user?.let {
            FlowsApiAdapter(apiClient.setBearerToken(it.accountKey).createService(FlowsApi::class.java))
        } ?: FlowsApiAdapter(apiClient.createService(FlowsApi::class.java))
}
