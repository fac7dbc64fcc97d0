/*
 * Sets request headers on a URLConnection before it is used: Accept-Language built from the locale
 * in the context's configuration, and User-Agent taken from the HttpConfig derived from the
 * context. setDefaultUserAgent only resolves the config and delegates to setUserAgent, so tests
 * can pass their own config.
 */
package com.dranenor.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.net.http.HttpConfig;

import java.net.URLConnection;
import java.util.Locale;

public class HttpHeaders {

    private static final String ACCEPT_LANGUAGE = "Accept-Language";
    private static final String USER_AGENT = "User-Agent";

    public static void setAcceptLanguage(Context context, URLConnection urlConnection) {
        String languageString = getLocaleTag(context);
        // Without a language there is no usable tag, so the header is left unset rather than sent
        // empty.
        if (languageString == null) {
            return;
        }
        urlConnection.setRequestProperty(ACCEPT_LANGUAGE, languageString);
    }

    public static void setDefaultUserAgent(Context caller, URLConnection conn) {
        setUserAgent(HttpConfig.from(caller), conn);
    }

    @VisibleForTesting
    protected static void setUserAgent(HttpConfig httpConfig, URLConnection conn) {
        conn.setRequestProperty(USER_AGENT, httpConfig.getUserAgent());
    }

    private static String getLocaleTag(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        if (TextUtils.isEmpty(lang)) {
            return null;
        }
        if (TextUtils.isEmpty(country)) {
            return lang;
        }
        // Example: language "en" with country "US" gives "en-US", while a locale with only "fr"
        // has already returned "fr" above.
        return String.format(Locale.US, "%s-%s", lang, country);
    }
}
