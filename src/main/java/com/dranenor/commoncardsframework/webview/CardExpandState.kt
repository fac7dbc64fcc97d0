package com.dranenor.commoncardsframework.webview

/** Which button the web view card shows: expand (enabled or not yet), collapse, or try again. */
enum class CardExpandState {
    EXPAND_ENABLED,
    EXPAND_DISABLED,
    COLLAPSE,
    TRY_AGAIN,
}
