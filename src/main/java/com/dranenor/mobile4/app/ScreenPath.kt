package com.dranenor.mobile4.app

/**
 * The in-app screens a web page can send the user to: the path of a side-menu redirect link
 * (res array dranenor_web_view_sidemenu_redirects) names the side-menu page to open instead.
 */
enum class ScreenPath(val path: String) {
    REGISTER("/app/register"),
    RESULTS("/app/results"),
    SIGN_IN("/app/sign-in"),
    UNKNOWN("");

    companion object {
        /** The screen whose path equals [value] (case ignored), else UNKNOWN. */
        @JvmStatic
        fun fromValue(value: String): ScreenPath =
            entries.firstOrNull { it != UNKNOWN && it.path.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
