package com.dranenor.mobile4.app.privacy

/**
 * Where the OneTrust consent SDK loads its banner data from: the UI language, the app's domain
 * identifier and the CDN host (storage location).
 */
data class OneTrustConfig(
    private val languageCode: String,
    private val domainIdentifier: String,
    private val storageLocation: String,
) {
    fun getLanguageCode(): String = languageCode

    fun getDomainIdentifier(): String = domainIdentifier

    fun getStorageLocation(): String = storageLocation
}
