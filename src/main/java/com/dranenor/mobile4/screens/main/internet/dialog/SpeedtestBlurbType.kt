/*
 * Lists the blurb kinds: three speed metrics and four usage categories.
 */
package com.dranenor.mobile4.screens.main.internet.dialog

enum class SpeedtestBlurbType {
    DOWNLOAD,
    UPLOAD,
    LATENCY,
    WEB_BROWSING,
    VIDEO_STREAMING,
    GAMING,
    VIDEO_CALLING
}
