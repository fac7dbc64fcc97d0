/*
 * Scroll events: either a new scroll percentage or a reset.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

sealed class ScrollEvent {
    data class ScrollPercentChanged(val percent: Float) : ScrollEvent()
    object ScrollReset : ScrollEvent()
}
