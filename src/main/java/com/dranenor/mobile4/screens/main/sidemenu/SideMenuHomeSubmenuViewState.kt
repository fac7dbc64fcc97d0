/*
 * Holds whether the side menu home submenu shows the premium products item; the empty state hides
 * it.
 */
package com.dranenor.mobile4.screens.main.sidemenu

data class SideMenuHomeSubmenuViewState(val isPremiumProductsMenuItemVisible: Boolean){
    companion object{
        private val EMPTY = SideMenuHomeSubmenuViewState(isPremiumProductsMenuItemVisible = false)
        val empty get() = EMPTY
    }
}
