/*
 * Wraps a FlowsApi and forwards each call unchanged, turning errors from the returned Observables
 * into user API errors through UserApiException.convertToUsersApiError. The delete-request and
 * logout Completables are passed through without that mapping, so callers get their errors as
 * raised. The Retrofit annotations repeat the interface's endpoints, but the HTTP call itself is
 * made by the wrapped api.
 */
package com.dranenor.speedtest.api

import com.dranenor.rx.onErrorMap
import com.dranenor.speedtestapi.api.FlowsApi
import com.dranenor.speedtestapi.model.IdentityUserIdentifiers
import com.dranenor.speedtestapi.model.PurchaseUserIdentifiers
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtestapi.model.VpnUser
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Decorator: callers keep the FlowsApi type but get mapped errors on the Observable calls.
 */
class FlowsApiImpl(val api: FlowsApi) : FlowsApi {
    /**
     * The safe call means a null from the wrapped api is returned as null, and onErrorMap is only
     * applied to a non-null Observable. The latitude, longitude, locationAge and locationAccuracy
     * query values are passed through as given, including nulls.
     */
    @Headers("Content-Type:application/json")
    @POST("vpn-users")
    override fun flowAuthenticateVpn(
        @Body purchaseUserIdentifiers: PurchaseUserIdentifiers?,
        @Query("latitude") latitude: Float?,
        @Query("longitude") longitude: Float?,
        @Query("locationAge") locationAge: Float?,
        @Query("locationAccuracy") locationAccuracy: Float?
    ): Observable<VpnUser?>? =
        api.flowAuthenticateVpn(
            purchaseUserIdentifiers,
            latitude,
            longitude,
            locationAge,
            locationAccuracy
        )?.onErrorMap(UserApiException.Companion::convertToUsersApiError)


    /**
     * Same mapping as flowAuthenticateVpn, with createVpnAccount forwarded as one more optional
     * query flag; the result is a UserSummary rather than a VpnUser.
     */
    @Headers("Content-Type:application/json")
    @POST("flows/users/apply-identities")
    override fun flowsUsersApplyIdentities(
        @Body purchaseUserIdentifiers: PurchaseUserIdentifiers?,
        @Query("createVpnAccount") createVpnAccount: Boolean?,
        @Query("latitude") latitude: Float?,
        @Query("longitude") longitude: Float?,
        @Query("locationAge") locationAge: Float?,
        @Query("locationAccuracy") locationAccuracy: Float?
    ): Observable<UserSummary?>? =
        api.flowsUsersApplyIdentities(
            purchaseUserIdentifiers,
            createVpnAccount,
            latitude,
            longitude,
            locationAge,
            locationAccuracy
        )?.onErrorMap(UserApiException.Companion::convertToUsersApiError)


    /**
     * The PUT form of apply-identities: userId fills the path, and every other argument is
     * forwarded in the same order as in the POST form.
     */
    @Headers("Content-Type:application/json")
    @PUT("flows/users/{userId}/apply-identities")
    override fun flowsUsersApplyIdentitiesPut(
        @Path("userId") userId: String?,
        @Body purchaseUserIdentifiers: PurchaseUserIdentifiers?,
        @Query("createVpnAccount") createVpnAccount: Boolean?,
        @Query("latitude") latitude: Float?,
        @Query("longitude") longitude: Float?,
        @Query("locationAge") locationAge: Float?,
        @Query("locationAccuracy") locationAccuracy: Float?
    ): Observable<UserSummary?>? =
        api.flowsUsersApplyIdentitiesPut(
            userId,
            purchaseUserIdentifiers,
            createVpnAccount,
            latitude,
            longitude,
            locationAge,
            locationAccuracy
        )?.onErrorMap(UserApiException.Companion::convertToUsersApiError)


    /**
     * Returns the wrapped Completable as it is, with no error conversion, unlike the
     * Observable-returning calls.
     */
    @Headers("Content-Type:application/json")
    @POST("flows/users/{userId}/delete-request")
    override fun flowsUsersDeleteRequest(
        @Path("userId") userId: String?,
        @Body identityUserIdentifiers: IdentityUserIdentifiers?
    ): Completable =
        api.flowsUsersDeleteRequest(userId, identityUserIdentifiers)


    /**
     * remember and newsletter are forwarded as nullable query flags, and login failures go through
     * the same conversion as the other Observable calls.
     */
    @Headers("Content-Type:application/json")
    @POST("flows/users/login")
    override fun flowsUsersLogin(
        @Body identityUserIdentifiers: IdentityUserIdentifiers?,
        @Query("remember") remember: Boolean?,
        @Query("newsletter") newsletter: Boolean?
    ): Observable<UserSummary?>? =
        api.flowsUsersLogin(
            identityUserIdentifiers,
            remember,
            newsletter
        )?.onErrorMap(UserApiException.Companion::convertToUsersApiError)

    /**
     * Logout takes no arguments and is not error-mapped.
     */
    @POST("flows/users/logout")
    override fun flowsUsersLogout(): Completable =
        api.flowsUsersLogout()

    /**
     * Updates a VPN user by id with the same body and location query values as
     * flowAuthenticateVpn.
     */
    @Headers("Content-Type:application/json")
    @PUT("vpn-users/{userId}")
    override fun vpnUsersPut(
        @Path("userId") userId: String?,
        @Body purchaseUserIdentifiers: PurchaseUserIdentifiers?,
        @Query("latitude") latitude: Float?,
        @Query("longitude") longitude: Float?,
        @Query("locationAge") locationAge: Float?,
        @Query("locationAccuracy") locationAccuracy: Float?
    ): Observable<VpnUser?>? =
        api.vpnUsersPut(
            userId,
            purchaseUserIdentifiers,
            latitude,
            longitude,
            locationAge,
            locationAccuracy
        )?.onErrorMap(UserApiException.Companion::convertToUsersApiError)
}
