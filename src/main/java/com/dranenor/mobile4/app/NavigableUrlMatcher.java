/*
 * Decides whether a URL string counts as navigable inside the web view, or as a side-menu
 * redirect, using four string arrays fixed at construction. Both public checks parse the URL with
 * Uri.parse. They require an http or https scheme and an authority equal, ignoring case, to one of
 * the configured authorities. A navigable URL also needs a path that equals or lies under a
 * configured path, or a query parameter matching a configured name=value pair. A redirect needs a
 * path equal to one of the redirect entries.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import org.syrario.android.speedtest.china.R;

/**
 * Checks URLs against the web view's configured authorities, paths, UTM parameters and
 * side-menu redirect paths.
 */
public class NavigableUrlMatcher {

    private final String[] navigableAuthorities;
    private final String[] navigablePaths;
    private final String[] utmParameters;
    private final String[] sideMenuRedirects;

    /**
     * Loads the four string-array resources in the order the package-private constructor takes
     * them.
     */
    public NavigableUrlMatcher(Context context) {
        this(
                context.getResources().getStringArray(R.array.dranenor_web_view_navigable_authorities),
                context.getResources().getStringArray(R.array.dranenor_web_view_navigable_paths),
                context.getResources().getStringArray(R.array.dranenor_web_view_navigatable_utm_parameters),
                context.getResources().getStringArray(R.array.dranenor_web_view_sidemenu_redirects)
        );
    }

    /* package */ NavigableUrlMatcher(
            String[] navigableAuthorities,
            String[] navigablePaths,
            String[] utmParameters,
            String[] sideMenuRedirects
    ) {
        this.navigableAuthorities = navigableAuthorities;
        this.navigablePaths = navigablePaths;
        this.utmParameters = utmParameters;
        this.sideMenuRedirects = sideMenuRedirects;
    }

    public boolean isNavigableUrl(String url) {
        // A null URL is rejected before parsing.
        if (url == null) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        // The checks short-circuit in order: scheme, then authority, then path or UTM. A URL on an
        // unlisted host is rejected before any path or query work.
        return isHttpScheme(uri.getScheme())
                && hasNavigableAuthority(uri)
                && (matchesNavigablePath(uri) || matchesUtmParameter(uri));
    }

    /**
     * True for http(s) URLs on a navigable authority whose path is one of the side-menu redirects.
     */
    public boolean isSideMenuRedirectUrl(String url) {
        if (url == null) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        return isHttpScheme(uri.getScheme())
                && hasNavigableAuthority(uri)
                && matchesSideMenuRedirect(uri);
    }

    private boolean hasNavigableAuthority(Uri uri) {
        for (String authority : navigableAuthorities) {
            // Uri.getAuthority returns the whole authority, so a port or user info makes it
            // differ: "host:8080" does not match an entry "host". A URL without an authority gives
            // null, which equalsIgnoreCase never matches.
            if (authority.equalsIgnoreCase(uri.getAuthority())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHttpScheme(String scheme) {
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    private boolean matchesNavigablePath(Uri uri) {
        String requestedPath = uri.getPath();
        if (TextUtils.isEmpty(requestedPath)) {
            return false;
        }

        requestedPath = stripTrailingSlash(requestedPath);

        for (String allowedPath : navigablePaths) {
            // Blank entries in the configured paths are skipped, so they never match every URL.
            if (TextUtils.isEmpty(allowedPath)) {
                continue;
            }

            String normalizedAllowedPath = stripTrailingSlash(allowedPath);
            if (requestedPath.equalsIgnoreCase(normalizedAllowedPath)) {
                return true;
            }

            // Prefix match on a segment boundary: an allowed "/help" accepts "/help/faq" but not
            // "/helpdesk", because the character after the prefix must be '/'. An allowed "/"
            // stays "/" and so matches only "/" itself or paths starting with "//".
            if (requestedPath.length() > normalizedAllowedPath.length()
                    && requestedPath.regionMatches(true, 0, normalizedAllowedPath, 0, normalizedAllowedPath.length())
                    && requestedPath.charAt(normalizedAllowedPath.length()) == '/') {
                return true;
            }
        }

        return false;
    }

    private boolean matchesUtmParameter(Uri uri) {
        for (String utmParameterValue : utmParameters) {
            // Each entry must have the form name=value, with the name at index 0 and the expected
            // value at index 1. An entry with no '=', or with nothing after it, throws
            // ArrayIndexOutOfBoundsException. For "a=b=c", only "b" is compared.
            String[] parameterAndValue = utmParameterValue.split("=");
            String parameterName = parameterAndValue[0];
            String expectedParameterValue = parameterAndValue[1];
            String parameterValue = uri.getQueryParameter(parameterName);

            // getQueryParameter returns the first decoded value for the name, or null if the name
            // is absent. For example, the entry "utm_source=app" matches "?utm_source=APP".
            if (parameterValue != null && parameterValue.equalsIgnoreCase(expectedParameterValue)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesSideMenuRedirect(Uri uri) {
        // Unlike matchesNavigablePath, the path is neither trimmed nor prefix-matched. An entry
        // "/menu" matches "/MENU" but not "/menu/" or "/menu/x", and a null path never matches.
        String path = uri.getPath();
        for (String redirect : sideMenuRedirects) {
            if (redirect.equalsIgnoreCase(path)) {
                return true;
            }
        }
        return false;
    }

    private static String stripTrailingSlash(String path) {
        // Removes at most one trailing slash and keeps a lone "/". So "/a/" becomes "/a", "/"
        // stays "/", and "/a//" becomes "/a/".
        return path.length() > 1 && path.endsWith("/")
                ? path.substring(0, path.length() - 1)
                : path;
    }
}
