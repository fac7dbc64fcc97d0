/*
 * Wraps a VpnApi so that getUserVpn forwards its arguments unchanged and converts errors through
 * UserApiException.convertToUsersApiError.
 */
package com.dranenor.speedtest.api

import com.dranenor.rx.onErrorMap
import com.dranenor.speedtestapi.api.VpnApi
import com.dranenor.speedtestapi.model.VpnAccount
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class VpnApiImpl(val api: VpnApi) : VpnApi {
    /**
     * userId is non-null here, while the location query values may be null.
     */
    @GET("users/{userId}/vpn")
    override fun getUserVpn(
        @Path("userId") userId: String,
        @Query("latitude") latitude: Float?,
        @Query("longitude") longitude: Float?,
        @Query("locationAge") locationAge: Float?,
        @Query("locationAccuracy") locationAccuracy: Float?
    ): Observable<VpnAccount?> =
        api.getUserVpn(userId, latitude, longitude, locationAge, locationAccuracy)
            .onErrorMap(UserApiException.Companion::convertToUsersApiError)
}
