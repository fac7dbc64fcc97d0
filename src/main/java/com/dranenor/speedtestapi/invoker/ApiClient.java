package com.dranenor.speedtestapi.invoker;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the accounts API (UsersApi, FlowsApi, VpnApi) on one OkHttp
 * builder that callers may add interceptors to.
 *
 * The base URL is the system property "speedtestapi.basePath" (it must end with '/'); without it
 * the client talks to the local stand-in server's accounts endpoints.
 */
public class ApiClient {
    public static final String BASE_PATH_PROPERTY = "speedtestapi.basePath";
    static final String DEFAULT_BASE_PATH = "http://127.0.0.1:8080/accounts/";

    private final OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
    private final Gson gson = new Gson();
    private volatile String bearerToken;

    public OkHttpClient.Builder getOkBuilder() {
        return okBuilder;
    }

    /**
     * Services created after this call send "Authorization: Bearer token" (services created
     * before keep the token they were made with). A null token sends no Authorization header.
     */
    public ApiClient setBearerToken(String token) {
        this.bearerToken = token;
        return this;
    }

    public static String basePath() {
        return System.getProperty(BASE_PATH_PROPERTY, DEFAULT_BASE_PATH);
    }

    public <S> S createService(Class<S> serviceClass) {
        OkHttpClient.Builder client = okBuilder.build().newBuilder();
        final String token = bearerToken;
        if (token != null) {
            client.addInterceptor(bearer(token));
        }
        return new Retrofit.Builder()
            .baseUrl(basePath())
            .client(client.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(serviceClass);
    }

    private static Interceptor bearer(final String token) {
        return chain -> chain.proceed(
            chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
