/*
 * Builds UsersApi and FlowsApi wrappers from one shared ApiClient. When a user is given, its
 * accountKey is set as the bearer token before the service is created; when the user is null, the
 * plain service is created.
 */
package com.dranenor.speedtest.useraccounts

import com.dranenor.speedtest.api.FlowsApiImpl
import com.dranenor.speedtest.api.UsersApiImpl
import com.dranenor.speedtestapi.api.FlowsApi
import com.dranenor.speedtestapi.api.UsersApi
import com.dranenor.speedtestapi.invoker.ApiClient

class UserApiProvider(private val apiClient: ApiClient) {

    /**
     * A null user skips the let block, and the elvis falls through to the unauthenticated branch.
     * getFlowsApi follows the same pattern.
     */
    fun getUsersApi(user: StUserAccess?): UsersApi =
        user?.let {
            UsersApiImpl(apiClient.setBearerToken(it.accountKey).createService(UsersApi::class.java))
        } ?: UsersApiImpl(apiClient.createService(UsersApi::class.java))

    fun getFlowsApi(user: StUserAccess?): FlowsApi =
        user?.let {
            FlowsApiImpl(apiClient.setBearerToken(it.accountKey).createService(FlowsApi::class.java))
        } ?: FlowsApiImpl(apiClient.createService(FlowsApi::class.java))
}
