/*
 * Declares Retrofit calls to the accounts API. Each method names its HTTP verb and path, and
 * Retrofit builds the request from the annotated body, path and query arguments. Calls that send a
 * JSON body declare the Content-Type header. Each call returns an Observable of the decoded model,
 * or a Completable where no response body is read.
 */
package com.dranenor.speedtestapi.api;

import com.dranenor.speedtestapi.model.IdentityUserIdentifiers;
import com.dranenor.speedtestapi.model.PurchaseUserIdentifiers;
import com.dranenor.speedtestapi.model.UserSummary;
import com.dranenor.speedtestapi.model.VpnUser;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The account flows of the accounts API: the VPN user, applying identities (device, purchases),
 * sign-in, sign-out and the delete request. Retrofit leaves out any query parameter passed as null.
 */
public interface FlowsApi {

    /**
     * Posts purchase identifiers to vpn-users, with optional device location, and emits the
     * VpnUser that the server returns.
     */
    @Headers({"Content-Type:application/json"})
    @POST("vpn-users")
    Observable<VpnUser> flowAuthenticateVpn(
        @Body PurchaseUserIdentifiers purchaseUserIdentifiers,
        @Query("latitude") Float latitude,
        @Query("longitude") Float longitude,
        @Query("locationAge") Float locationAge,
        @Query("locationAccuracy") Float locationAccuracy
    );

    /**
     * Applies purchase identifiers with no user id in the path and emits the resulting
     * UserSummary; the PUT variant below targets a given user id.
     */
    @Headers({"Content-Type:application/json"})
    @POST("flows/users/apply-identities")
    Observable<UserSummary> flowsUsersApplyIdentities(
        @Body PurchaseUserIdentifiers purchaseUserIdentifiers,
        @Query("createVpnAccount") Boolean createVpnAccount,
        @Query("latitude") Float latitude,
        @Query("longitude") Float longitude,
        @Query("locationAge") Float locationAge,
        @Query("locationAccuracy") Float locationAccuracy
    );

    @Headers({"Content-Type:application/json"})
    @PUT("flows/users/{userId}/apply-identities")
    Observable<UserSummary> flowsUsersApplyIdentitiesPut(
        @Path("userId") String userId,
        @Body PurchaseUserIdentifiers purchaseUserIdentifiers,
        @Query("createVpnAccount") Boolean createVpnAccount,
        @Query("latitude") Float latitude,
        @Query("longitude") Float longitude,
        @Query("locationAge") Float locationAge,
        @Query("locationAccuracy") Float locationAccuracy
    );

    /**
     * Sends identity identifiers to the user's delete-request path; the Completable reports only
     * success or failure.
     */
    @Headers({"Content-Type:application/json"})
    @POST("flows/users/{userId}/delete-request")
    Completable flowsUsersDeleteRequest(
        @Path("userId") String userId,
        @Body IdentityUserIdentifiers identityUserIdentifiers
    );

    /**
     * Sends identity identifiers to login, with remember and newsletter as query flags, and emits
     * the UserSummary.
     */
    @Headers({"Content-Type:application/json"})
    @POST("flows/users/login")
    Observable<UserSummary> flowsUsersLogin(
        @Body IdentityUserIdentifiers identityUserIdentifiers,
        @Query("remember") Boolean remember,
        @Query("newsletter") Boolean newsletter
    );

    /**
     * No body is sent, so no Content-Type header is declared.
     */
    @POST("flows/users/logout")
    Completable flowsUsersLogout();

    /**
     * Sends purchase identifiers and location by PUT to the given user's vpn-users path and emits
     * the updated VpnUser.
     */
    @Headers({"Content-Type:application/json"})
    @PUT("vpn-users/{userId}")
    Observable<VpnUser> vpnUsersPut(
        @Path("userId") String userId,
        @Body PurchaseUserIdentifiers purchaseUserIdentifiers,
        @Query("latitude") Float latitude,
        @Query("longitude") Float longitude,
        @Query("locationAge") Float locationAge,
        @Query("locationAccuracy") Float locationAccuracy
    );
}
