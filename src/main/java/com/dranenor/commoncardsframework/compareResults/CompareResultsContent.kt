/*
 * Sealed set of comparison content: either a loaded comparison (type, axis maximum, user and
 * provider states) or a single provider offer with an actions flag defaulting to false.
 */
package com.dranenor.commoncardsframework.compareResults

sealed class CompareResultsContent   {

    data class CompareResultsLoaded(
        val type: CompareResultsType,
        val axisMaximum: Float,
        val userResultViewState: UserResultViewState,
        val providersViewState: ProvidersViewState
        ): CompareResultsContent() {
        /**
         * Prints the parent name "CompareResultsContent" rather than the generated
         * CompareResultsLoaded prefix.
         */
        override fun toString() =
            "CompareResultsContent(type=$type, axisMaximum=$axisMaximum, userResultViewState=$userResultViewState, providersViewState=$providersViewState)"
    }

    /**
     * Although placeName is private, it is a constructor property, so it still counts in equals,
     * hashCode and toString.
     */
    data class ProviderOfferContent(
        val actionsEnabled: Boolean = false,
        val offer: ProviderOffer,
        private val placeName: String
    ): CompareResultsContent()
}
