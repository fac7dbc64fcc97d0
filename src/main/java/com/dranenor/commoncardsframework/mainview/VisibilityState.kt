/*
 * Visibility stages for a view: steady visible or hidden, or a timed transition toward either.
 */
package com.dranenor.commoncardsframework.mainview

sealed class VisibilityState {
    data object Visible : VisibilityState()

    data class VisibleTransition(
        val duration: Int
    ) : VisibilityState()

    data object Hidden : VisibilityState()

    data class HiddenTransition(
        val duration: Int
    ) : VisibilityState()
}
