/*
 * Wraps a UsersApi so that each of its three Observable calls forwards its arguments unchanged and
 * converts errors through UserApiException.convertToUsersApiError.
 */
package com.dranenor.speedtest.api

import com.dranenor.rx.onErrorMap
import com.dranenor.speedtestapi.api.UsersApi
import com.dranenor.speedtestapi.model.UserIdentifiers
import com.dranenor.speedtestapi.model.UserSessionDetails
import com.dranenor.speedtestapi.model.UserSubscriptions
import com.dranenor.speedtestapi.model.UsersNoncePost200Response
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Unlike FlowsApiImpl, these calls are not null-safe: the wrapped methods return non-null
 * Observables, and onErrorMap is applied directly.
 */
class UsersApiImpl(val api: UsersApi) : UsersApi {
    /**
     * ip and locale are optional query values, forwarded as given.
     */
    @GET("users/me/session")
    override fun userSessionGet(
        @Query("ip") ip: String?,
        @Query("locale") locale: String?
    ): Observable<UserSessionDetails> =
        api.userSessionGet(ip, locale).onErrorMap(UserApiException.Companion::convertToUsersApiError)

    /**
     * The identifiers body is required here, unlike the nullable bodies in FlowsApiImpl.
     */
    @Headers("Content-Type:application/json")
    @POST("users/nonce")
    override fun usersNoncePost(
        @Body userIdentifiers: UserIdentifiers
    ): Observable<UsersNoncePost200Response> =
        api.usersNoncePost(userIdentifiers).onErrorMap(UserApiException.Companion::convertToUsersApiError)


    /**
     * userId fills the path, and the four location values are forwarded in the same order as in
     * the other location-tagged calls.
     */
    @GET("users/{userId}/subscriptions")
    override fun usersSubscriptionsSummary(
        @Path("userId") userId: String?,
        @Query("latitude") latitude: Float?,
        @Query("longitude") longitude: Float?,
        @Query("locationAge") locationAge: Float?,
        @Query("locationAccuracy") locationAccuracy: Float?
    ): Observable<UserSubscriptions> =
        api.usersSubscriptionsSummary(userId, latitude, longitude, locationAge, locationAccuracy)
            .onErrorMap(UserApiException.Companion::convertToUsersApiError)
}
