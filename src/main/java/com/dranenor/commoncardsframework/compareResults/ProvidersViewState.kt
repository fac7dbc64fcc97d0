/*
 * Models the providers section as loading, error, no data, or a loaded list of provider values
 * with a resource path and place name.
 */
package com.dranenor.commoncardsframework.compareResults

sealed class ProvidersViewState  {

    /**
     * The short labels keep these states compact when printed inside an outer state's toString.
     */
    data object ProvidersLoading : ProvidersViewState() {
        override fun toString() = "Loading"
    }

    data object ProvidersError : ProvidersViewState() {
        override fun toString() = "Error"
    }

    data object ProvidersNoData : ProvidersViewState() {
        override fun toString() = "NoData"
    }

    data class ProvidersLoaded(
        val providersInfo: List<ProviderInfo>,
        val resourcePath: String,
        val placeName: String): ProvidersViewState() {
        /**
         * Drops the class-name prefix, so the output starts with "Loaded(".
         */
        override fun toString() =
            "Loaded(providersInfo=$providersInfo, resourcePath=$resourcePath, placeName=$placeName)"
    }
}
