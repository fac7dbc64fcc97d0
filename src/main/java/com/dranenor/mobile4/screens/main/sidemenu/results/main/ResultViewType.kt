/*
 * Selects which results a tab shares or deletes: speed or video.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main

enum class ResultViewType {
    SPEED, VIDEO
}
