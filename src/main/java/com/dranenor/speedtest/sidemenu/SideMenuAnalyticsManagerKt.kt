/*
 * Holds the names shared by the side-menu analytics code: screen names for open-screen events, the
 * two event names, and toScreenName, which turns the selected Tab into the screen value sent with
 * the menu-open event.
 */
@file:JvmName("SideMenuAnalyticsManagerKt")

package com.dranenor.speedtest.sidemenu

import com.dranenor.speedtest.app.Tab

const val SCREEN_NAME_ABOUT = "about"
const val SCREEN_NAME_ABOUT_PRIVACY_TERMS = "aboutPrivacyTerms"
const val SCREEN_NAME_AD_CHOICES = "adChoices"
const val SCREEN_NAME_ANALYTICS = "analytics"
const val SCREEN_NAME_FEEDBACK = "feedback"
const val SCREEN_NAME_PRIVACY_POLICY = "privacyPolicy"
const val SCREEN_NAME_SETTINGS = "settings"
const val SCREEN_NAME_SOFTWARE_ATTRIBUTION = "softwareAttribution"
const val SCREEN_NAME_SPEED_RESULTS = "speedResults"
const val SCREEN_NAME_SPEED_RESULT_DETAILS = "speedResultDetails"
const val SCREEN_NAME_SUPPORT = "support"
const val SCREEN_NAME_SUPPORT_HELP = "supportHelp"
const val SCREEN_NAME_TERMS_OF_USE = "terms"
const val SCREEN_NAME_VPN_LEARN_MORE = "vpnLearnMore"
const val SCREEN_NAME_VPN_PRIVACY = "vpnPrivacy"
const val SCREEN_NAME_VPN_SUPPORT = "getVPNSupport"
const val SCREEN_NAME_VIDEO_RESULTS = "videoResults"
const val SCREEN_NAME_VIDEO_RESULT_DETAILS = "videoResultDetails"
const val MAPS_SCREEN_NAME = "coverage"

const val OPEN_HAMBURGER_MENU = "openHamburgerMenu"
const val EVENT_EXPORT_RESULTS = "exportResults"
private const val SCREEN_ATTR = "screen"

/**
 * Maps four tabs to screen names, with Coverage sharing MAPS_SCREEN_NAME. Any other tab, Tab.None
 * included, falls to else and yields an empty string.
 */
fun Tab.toScreenName(): String =
    when (this) {
        Tab.Speed -> "speedtest"
        Tab.Video -> "videoTest"
        Tab.Vpn -> "vpn"
        Tab.Coverage -> MAPS_SCREEN_NAME
        else -> ""
    }
