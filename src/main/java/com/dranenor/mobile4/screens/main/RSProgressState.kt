/*
 * Lists the three progress states: idle, in progress and done.
 */
package com.dranenor.mobile4.screens.main

enum class RSProgressState {
    IDLE,
    IN_PROGRESS,
    DONE
}
