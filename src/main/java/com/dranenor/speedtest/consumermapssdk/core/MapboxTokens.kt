package com.dranenor.speedtest.consumermapssdk.core

/**
 * The map's access tokens. The tree ships no keys: the Mapbox stand-in renderer and the local tile
 * server need none, so both are empty.
 */
object MapboxTokens {
    fun mapboxAccessToken(): String = ""

    fun speedtestAccessToken(): String = ""
}
