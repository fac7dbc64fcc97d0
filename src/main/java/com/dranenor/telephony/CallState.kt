/*
 * Three phone call states that the call state monitor emits.
 */
package com.dranenor.telephony

enum class CallState {
    RINGING,
    OFFHOOK,
    IDLE,
}
