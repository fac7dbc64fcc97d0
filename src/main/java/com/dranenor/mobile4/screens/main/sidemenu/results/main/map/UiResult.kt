/*
 * Pairs the test's location with its server's location, the two ends of the map route.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

data class UiResult(val testLocation: UiLocation, val serverLocation: UiLocation)
