/*
 * Base for deep links that resolved to a known path. Each recognized path is tied to a string
 * resource whose text is compared against the URI path.
 */
package com.dranenor.mobile4.app.deeplink

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import org.syrario.android.speedtest.china.R

/**
 * Defines a link that included a path in its URI.
 */
internal sealed class PathDeepLink constructor(val path: DeepLinkPath) : DeepLink() {
    /**
     * URI paths that have special meaning while processing deep links.
     */
    internal enum class DeepLinkPath constructor(@StringRes val resId: Int) {
        EMPTY(R.string.deep_link_path_empty),
        ROOT(R.string.deep_link_path_root),
        TEST(R.string.deep_link_path_test),
        NATIVE_VIDEO(R.string.deep_link_path_native_video),
        NATIVE_STATUS(R.string.deep_link_path_native_status),
        NATIVE_COVERAGE(R.string.deep_link_path_native_coverage),
        NATIVE_CREATE_ACCOUNT(R.string.deep_link_path_native_create_account),
        NATIVE_RATINGS_REVIEW(R.string.deep_link_path_ratings_review),
        NATIVE_RATINGS_FEEDBACK(R.string.deep_link_path_ratings_feedback),
        NATIVE_RESULT_DETAILS(R.string.deep_link_path_result_details),
        NATIVE_SITE_DETAILS(R.string.deep_link_path_site_details);

        internal companion object {
            /**
             * Returns the first declared path whose resource text equals the URI path exactly, or
             * null when none does or the URI has no path; the parse helpers map that null to
             * UnknownDeepLink.
             */
            fun fromUri(context: Context, uri: Uri) =
                DeepLinkPath.values().firstOrNull {
                    context.getString(it.resId).equals(uri.path)
                }
        }
    }
}
