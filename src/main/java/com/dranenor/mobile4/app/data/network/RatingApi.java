/*
 * Retrofit interface for rating and feedback posts, the server search and the config download, all
 * resolved against the Retrofit base URL unless a method takes @Url.
 */
package com.dranenor.mobile4.app.data.network;

import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackModel;
import com.dranenor.speedtestengine.TestServer;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RatingApi {

    /**
     * An absolute url replaces the base URL for this call, and a relative one resolves against it.
     */
    @POST
    io.reactivex.Single<UserRating.Response> postRating(@Url String url, @Body UserRating.Request request);

    /**
     * The leading slash resolves against the base URL's host and drops any path the base URL has.
     */
    @GET("/api/js/servers")
    io.reactivex.Single<List<TestServer>> getServers(@QueryMap Map<String, String> queryMap,
            @Query("search") String queryString,
            @Query("limit") int limit);

    /**
     * Returns the raw body through a Call, so the caller parses it and chooses synchronous or
     * asynchronous execution.
     */
    @GET("/api/android/config.php")
    Call<ResponseBody> getConfig(@QueryMap Map<String, String> queryMap,
            @Header("accept-language") String language);

    @GET
    Call<ResponseBody> fetchUrl(@Url String url,
            @QueryMap Map<String, String> queryMap,
            @Header("accept-language") String language);

    @POST
    io.reactivex.Single<UserFeedbackModel.Response> postFeedback(@Url String url,
            @Body UserFeedbackModel.Request request);
}
