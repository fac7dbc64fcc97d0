/*
 * Declares a Retrofit GET of a user's VPN account at users/{userId}/vpn with optional location
 * query values; Retrofit leaves out any null query parameter.
 */
package com.dranenor.speedtestapi.api;

import com.dranenor.speedtestapi.model.VpnAccount;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VpnApi {

    @GET(
        "users/{userId}/vpn"
    )
    Observable<VpnAccount> getUserVpn(
        @Path("userId") String userId,
        @Query("latitude") Float latitude,
        @Query("longitude") Float longitude,
        @Query("locationAge") Float locationAge,
        @Query("locationAccuracy") Float locationAccuracy
    );
}
