/*
 * Holds the results screen's display flags; the default shows speed results with deleting and
 * sharing both turned off.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main

data class MainResultsUiState(
    val resultViewType: ResultViewType,
    val deleteAllowed: Boolean,
    val sharingAllowed: Boolean
) {
    companion object {
        fun defaultState(): MainResultsUiState = MainResultsUiState(
            resultViewType = ResultViewType.SPEED,
            deleteAllowed = false,
            sharingAllowed = false
        )
    }
}
