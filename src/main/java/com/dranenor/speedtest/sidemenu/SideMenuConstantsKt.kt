/*
 * Defines the analytics names logged when side-menu screens open, and maps each main tab to the
 * screen name sent with the hamburger-menu event.
 */
package com.dranenor.speedtest.sidemenu

import com.dranenor.speedtest.app.Tab

/**
 * Event name logged by SideMenuPresenter.openHamburgerMenu, kept apart from the screen-open names
 * below.
 */
internal const val EVENT_OPEN_HAMBURGER_MENU: String = "openHamburgerMenu"

private const val SCREEN_KEY: String = "screen"

/**
 * Side menu events.
 */
internal const val SPEED_RESULTS: String = "speedResults"
internal const val VIDEO_RESULTS: String = "videoResults"
internal const val SPEED_RESULT_DETAILS: String = "speedResultDetails"
internal const val VIDEO_RESULT_DETAILS: String = "videoResultDetails"
internal const val SETTINGS: String = "settings"
internal const val AD_CHOICES: String = "adChoices"
internal const val ANALYTICS: String = "analytics"
internal const val ABOUT_PRIVACY_TERMS: String = "aboutPrivacyTerms"
internal const val ABOUT: String = "about"
internal const val PRIVACY_POLICY: String = "privacyPolicy"
internal const val TERMS: String = "terms"
internal const val SOFTWARE_ATTRIBUTION: String = "softwareAttribution"
internal const val SUPPORT: String = "support"
internal const val SUPPORT_HELP: String = "supportHelp"
internal const val FEEDBACK: String = "feedback"
internal const val EXPORT_RESULTS: String = "exportResults"

const val COVERAGE: String = "coverage"

/**
 * Speed, Video and Coverage get fixed names. Any other tab, such as None before a selection
 * arrives, yields an empty string, which the presenter logs as it is.
 */
fun Tab.screenName(): String {
    return when (this) {
        Tab.Speed -> "speedtest"
        Tab.Video -> "videoTest"
        Tab.Coverage -> COVERAGE
        else -> ""
    }
}
