/*
 * Three quality levels with the same constants as NetworkState, in a separate type.
 */
package com.dranenor.networkstatus.main

enum class SignalQuality {
    GOOD,
    UNSTABLE,
    ERROR
}
