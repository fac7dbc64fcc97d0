/*
 * Latitude and longitude of one end of the route drawn on the result map.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

data class UiLocation(val latitude: Double, val longitude: Double)
