/*
 * Decides whether a URL string may be navigated to. It checks the URL against three lists of
 * allowed values, read from string-array resources or passed in directly. isNavigableUrl parses
 * the URL once and requires an http or https scheme and an allowed authority. It then requires
 * either an allowed path or an allowed query-parameter value, and every comparison ignores case.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.net.Uri;

import org.syrario.android.speedtest.china.R;

public class NavigableUriHelper {

    /**
     * Each entry is compared whole against Uri.getAuthority(), which keeps any port or user info,
     * so an entry without a port does not match host:8080.
     */
    private final String[] mNavigableAuthorities;
    private final String[] mNavigablePaths;
    /**
     * Each entry must have the form name=value: the part before '=' is the query parameter to look
     * up, and the part after is the value it must equal, ignoring case.
     */
    private final String[] mNavigableUTMParameters;

    public NavigableUriHelper(Context context) {
        this(
                context.getResources().getStringArray(R.array.dranenor_web_view_navigable_authorities),
                context.getResources().getStringArray(R.array.dranenor_web_view_navigable_paths),
                context.getResources().getStringArray(R.array.dranenor_web_view_navigatable_utm_parameters));
    }

    NavigableUriHelper(
            String[] navigableAuthorities,
            String[] navigablePaths,
            String[] navigableUTMParameters) {
        mNavigableAuthorities = navigableAuthorities;
        mNavigablePaths = navigablePaths;
        mNavigableUTMParameters = navigableUTMParameters;
    }

    private boolean matchesNavigableAuthority(Uri uri) {
        for (String authority : mNavigableAuthorities) {
            if (authority.equalsIgnoreCase(uri.getAuthority())) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesNavigablePath(Uri uri) {
        for (String path : mNavigablePaths) {
            // A URI with no path never matches, because equalsIgnoreCase(null) returns false.
            if (path.equalsIgnoreCase(uri.getPath())) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesNavigableScheme(String scheme) {
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

        private boolean matchesNavigableUTMParameters(Uri uri) {

            for (String paramAndExpectedValue : mNavigableUTMParameters) {
                String[] splits = paramAndExpectedValue.split("=");
                String param = splits[0];
                String expectedValue = splits[1];
                String queryParameter = uri.getQueryParameter(param);
                if (queryParameter == null) {
                    // A parameter absent from the query skips this entry rather than failing the
                    // check, so later entries still get a chance to match.
                    continue;
                }
                if (queryParameter.equalsIgnoreCase(expectedValue)) {
                    return true;
                }
            }
            return false;
        }

    public boolean isNavigableUrl(String url) {
        if (url == null) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        String scheme = uri.getScheme();
        return matchesNavigableScheme(scheme)
                && matchesNavigableAuthority(uri)
                && (matchesNavigablePath(uri) || matchesNavigableUTMParameters(uri));
    }

}
