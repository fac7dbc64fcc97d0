/*
 * The three verdicts the mapper gives a probe result: good, unstable, error.
 */
package com.dranenor.networkstatus.main

enum class NetworkState {
    GOOD,
    UNSTABLE,
    ERROR
}
