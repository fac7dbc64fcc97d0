/*
 * Immutable row model pairing a tab with whether it is chosen; equality compares both fields.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import com.dranenor.mobile4.app.homescreen.HomeScreenTab

data class HomeScreenViewState(val tab: HomeScreenTab, val isSelected: Boolean) {

    override fun toString(): String {
        return "HomeScreenViewState(tab=$tab, isSelected=$isSelected)"
    }

}
