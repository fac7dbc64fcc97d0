/*
 * Names where a premium products request came from and maps each source to the string used in tap
 * analytics.
 */
package com.dranenor.mobile4.screens.main.sidemenu.request

enum class SideMenuRequestSource {
    DD_PRO,
    DD_FAVORITES,
    DD_FAVORITES_LIMIT_MODAL
    ;

    /**
     * The when is exhaustive, so adding a source will not compile until it is given a string here.
     */
    fun toAnalyticsString(): String {
        return when (this) {
            DD_PRO -> SECTION_NAME_DD_PRO
            DD_FAVORITES -> SECTION_NAME_DD_FAVORITES
            DD_FAVORITES_LIMIT_MODAL -> SCREEN_NAME_DD_FAVORITES_LIMIT_MODAL
        }
    }

    private companion object {
        @Deprecated("")
        const val SECTION_NAME_DD_PRO: String = "ddPro"
        @Deprecated("")
        const val SECTION_NAME_DD_FAVORITES: String = "favorites"
        @Deprecated("")
        const val SCREEN_NAME_DD_FAVORITES_LIMIT_MODAL: String = "favoritesLimitModal"
    }
}
