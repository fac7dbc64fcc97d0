/*
 * Closed set of the two tab states, each a payload-free singleton.
 */
package com.dranenor.mobile4.screens.main.video

sealed class TabState {
    object ActiveTab : TabState()

    object InactiveTab : TabState()
}
