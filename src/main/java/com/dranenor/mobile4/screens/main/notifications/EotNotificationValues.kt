/*
 * Holds one result's download speed, upload speed and ping as floats.
 */
package com.dranenor.mobile4.screens.main.notifications

data class EotNotificationValues(
    val downloadSpeed: Float,
    val uploadSpeed: Float,
    val ping: Float
)
