/*
 * Declares getConfig, returning the NetworkStatusConfig for the network-status code.
 */
package com.dranenor.networkstatus.business.config

interface NetworkStatusConfigProvider {
    fun getConfig(): NetworkStatusConfig
}
