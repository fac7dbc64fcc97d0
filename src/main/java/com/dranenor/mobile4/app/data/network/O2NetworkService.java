/*
 * Declares the Retrofit HTTP endpoints for feedback, settings, test server lists and ratings. The
 * Single methods run when subscribed through RxJava, while the Call methods need an explicit
 * execute or enqueue.
 */
package com.dranenor.mobile4.app.data.network;

import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackModel;
import com.dranenor.speedtestengine.TestServer;

import io.reactivex.Single;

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

public interface O2NetworkService {
    // Feedback
    @POST()
    Single<UserFeedbackModel.Response> sendFeedback(@Url String url,
                                               @Body UserFeedbackModel.Request request);

    // Settings

    // Settings from an explicit url.
    @GET()
    Call<ResponseBody> getSettings(@Url String settingsUrl,
                                   @QueryMap Map<String, String> deviceParams,
                                   @Header("accept-language") String acceptLanguage);


    // Settings from the default config path on the base url.
    @GET(value = "/api/android/config.php")
    Call<ResponseBody> getSettings(@QueryMap Map<String, String> deviceParams,
                                   @Header("accept-language") String acceptLanguage);

    /**
     * The deviceParams entries become query parameters next to search and limit. Because limit is
     * an int, it is sent on every request.
     */
    @GET(value = "/api/js/servers")
    Single<List<TestServer>> queryServerConfigs(@QueryMap Map<String, String> deviceParams,
                                                           @Query("search") String searchQuery,
                                                           @Query("limit") int countLimit);
    // Rating
    @POST()
    Single<UserRating.Response> sendRating(@Url String url,
                                      @Body UserRating.Request request);
}
