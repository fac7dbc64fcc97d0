package com.dranenor.commoncardsframework.compareResults

/**
 * `PageContent` is a sealed class that represents the types of content for
 * the compare results pages.
 */
sealed class PageContent(
    val placeName: String
) {
    /**
     * localPlaceName is private and forwarded to the base, so callers read it as placeName; it
     * still counts in equals.
     */
    data class CompareResultsContent(
        val type: CompareResultsType,
        val axisMaximum: Float,
        val userResultViewState: UserResultViewState,
        val providersInfo: List<ProviderInfo>,
        private val localPlaceName: String
    ) : PageContent(localPlaceName)

    /**
     * actionsEnabled defaults to false unless a caller enables it.
     */
    data class ProviderOfferContent(
        val actionsEnabled: Boolean = false,
        val offer: ProviderOffer,
        private val localPlaceName: String
    ) : PageContent(localPlaceName)
}
