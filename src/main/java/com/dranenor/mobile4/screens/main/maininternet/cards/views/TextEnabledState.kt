package com.dranenor.mobile4.screens.main.maininternet.cards.views

import com.dranenor.speedtest.view.O2TextView

/**
 * A text that acts as a button on an offer page (the provider's phone number) takes taps only
 * while enabled and, like the page's pill buttons, fades to 30% opacity when it does not.
 */
fun O2TextView.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.3f
}
