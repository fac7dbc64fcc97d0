package com.dranenor.speedtestapi.api;

import com.dranenor.speedtestapi.model.UserIdentifiers;
import com.dranenor.speedtestapi.model.UserSessionDetails;
import com.dranenor.speedtestapi.model.UserSubscriptions;
import com.dranenor.speedtestapi.model.UsersNoncePost200Response;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The users endpoints of the accounts API. Retrofit leaves out any query parameter passed as null.
 */
public interface UsersApi {

    /** The current session of the caller (its bearer token, if any, names the user). */
    @GET("users/me/session")
    Observable<UserSessionDetails> userSessionGet(
        @Query("ip") String ip,
        @Query("locale") String locale
    );

    /** A new nonce for a social sign-in from the given device. */
    @Headers({"Content-Type:application/json"})
    @POST("users/nonce")
    Observable<UsersNoncePost200Response> usersNoncePost(
        @Body UserIdentifiers userIdentifiers
    );

    /** The subscriptions of user userId. */
    @GET("users/{userId}/subscriptions")
    Observable<UserSubscriptions> usersSubscriptionsSummary(
        @Path("userId") String userId,
        @Query("latitude") Float latitude,
        @Query("longitude") Float longitude,
        @Query("locationAge") Float locationAge,
        @Query("locationAccuracy") Float locationAccuracy
    );
}
