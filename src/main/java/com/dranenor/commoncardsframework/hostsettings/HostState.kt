package com.dranenor.commoncardsframework.hostsettings

/**
 * Whether the host settings card's provider or server row is still loading or known.
 */
enum class HostState {
    LOADING,
    AVAILABLE,
}
