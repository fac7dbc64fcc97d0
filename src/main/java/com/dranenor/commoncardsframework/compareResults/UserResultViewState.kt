/*
 * Models the user's own result as either loading or loaded with one float value.
 */
package com.dranenor.commoncardsframework.compareResults

sealed class UserResultViewState {

    data object UserResultLoading : UserResultViewState() {
        override fun toString() = "Loading"
    }

    data class UserResultLoaded(val value: Float) : UserResultViewState() {
        /**
         * The output reads "Loaded(value=...)", matching the short labels used by
         * ProvidersViewState.
         */
        override fun toString() = "Loaded(value=$value)"
    }
}
