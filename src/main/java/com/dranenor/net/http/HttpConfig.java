/*
 * Holds one User-Agent string: the static from method builds it through UserAgentManager for the
 * given context, while the constructor takes a ready-made one.
 */
package com.dranenor.net.http;

import android.content.Context;

/**
 * The HTTP settings of the app's own connections.
 */
public class HttpConfig {

    private final String userAgent;

    public HttpConfig(String userAgent) {
        this.userAgent = userAgent;
    }

    public static HttpConfig from(Context context) {
        return new HttpConfig(UserAgentManager.create(context).getUserAgent());
    }

    public String getUserAgent() {
        return userAgent;
    }
}
