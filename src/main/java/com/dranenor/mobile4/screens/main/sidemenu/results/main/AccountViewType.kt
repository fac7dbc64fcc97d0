/*
 * Distinguishes signed-in accounts (IDENTIFIED) from signed-out ones when the presenter builds
 * speed-tab state.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main

enum class AccountViewType {
    UNIDENTIFIED,
    IDENTIFIED
}
