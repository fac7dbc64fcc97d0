package com.dranenor.net.okhttp;

import android.content.Context;

import com.dranenor.net.http.HttpConfig;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The interceptors of the app's own OkHttp clients.
 */
public final class Interceptors {

    private static final String USER_AGENT = "User-Agent";

    private Interceptors() {
    }

    /**
     * Sends the app's User-Agent (HttpConfig of the context) with every request that does not set
     * one itself.
     */
    public static Interceptor create(Context context) {
        final String userAgent = HttpConfig.from(context).getUserAgent();
        return chain -> {
            Request request = chain.request();
            if (request.header(USER_AGENT) != null) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder().header(USER_AGENT, userAgent).build());
        };
    }
}
