/*
 * Bundles a server's name, sponsor and favorite flag as one value.
 */
package com.dranenor.commoncardsframework.hostsettings

data class UiServer(
    val serverName: String,
    val sponsor: String,
    val isFavorite: Boolean
)
