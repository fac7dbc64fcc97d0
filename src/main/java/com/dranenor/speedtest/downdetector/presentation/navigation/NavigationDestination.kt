/*
 * The two destinations the navigator publishes: the site list and site details.
 */
package com.dranenor.speedtest.downdetector.presentation.navigation

enum class NavigationDestination {
    SiteList,
    SiteDetails
}
