// Stand-in for the OneTrust SDK core's mobile SDK-list view model (the core is not in the tree):
// the SDKs shown (filtered by the selected purpose categories and the search text), their consent
// (read from and written to the SDK, one entry per SDK id) and whether all are consented.
package com.onetrust.otpublishers.headless.UI.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.UI.DataModels.SdkItem
import com.onetrust.otpublishers.headless.UI.DataModels.SdkListData

class SdkListViewModel(application: Application) : AndroidViewModel(application) {

    class Factory(private val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SdkListViewModel(application) as T
    }

    var sdk: OTPublishersHeadlessSDK? = null
    var navFromPcDetails = false
    var isFromPcDetails = false
    var searchQuery: String = ""
    var allowAllEnabled: String? = null

    val sdkListData = MutableLiveData<SdkListData>()
    val selectedCategories = MutableLiveData<List<String>>(emptyList())
    val sdkItems = MutableLiveData<List<SdkItem>>(emptyList())
    val uiState = MutableLiveData(false)

    fun context(): Context = getApplication()

    /** Arguments: "OT_GROUP_ID_LIST" (the categories first selected) and "SDK_LIST_ALLOW_ALL". */
    fun init(arguments: Bundle?) {
        allowAllEnabled = arguments?.getString("SDK_LIST_ALLOW_ALL")
        arguments?.getString("OT_GROUP_ID_LIST")?.let { list ->
            selectedCategories.value = list.removePrefix("[").removeSuffix("]").split(',')
                .map { it.trim() }.filter { it.isNotEmpty() }
        }
    }

    fun currentSdkList(): List<SdkItem> = sdkItems.value.orEmpty()

    fun isConsented(groupId: String): Boolean = sdk?.getConsentStatusForGroupId(groupId) == 1

    fun isConsented(items: List<SdkItem>): Boolean = items.all { sdk?.getConsentStatusForSDKId(it.id) == 1 }

    fun hasAllConsents(): Boolean = isConsented(currentSdkList())

    fun isFilterActive(): Boolean = !selectedCategories.value.isNullOrEmpty()

    fun updateSelectedCategories(categories: List<String>) {
        selectedCategories.value = categories
    }

    fun updateSearchQuery(query: String) {
        searchQuery = query
        refresh()
    }

    fun refresh() {
        if (allowAllEnabled == null) allowAllEnabled = sdkListData.value?.allowAllEnabled
        val categories = selectedCategories.value.orEmpty()
        val items = sdkListData.value?.sdks.orEmpty().filter {
            (categories.isEmpty() || it.groupId in categories) &&
                (searchQuery.isEmpty() || it.name.contains(searchQuery, ignoreCase = true))
        }
        sdkItems.value = items
        uiState.value = items.isNotEmpty() && isConsented(items)
    }

    /** Allow All: every listed SDK's consent is staged and saved. */
    fun updateAllSdkConsent(consent: Boolean) {
        val sdk = sdk ?: return
        currentSdkList().forEach { sdk.updatePurposeConsent(it.id, consent) }
        sdk.saveConsent("SDK List - Allow All")
        refresh()
    }

    /** A category whose SDKs are all consented gets consent; one with a refused SDK loses it. */
    fun updatePurposeConsentFromSdks() {
        val sdk = sdk ?: return
        sdkListData.value?.sdks.orEmpty().groupBy { it.groupId }.forEach { (groupId, items) ->
            if (!groupId.isNullOrEmpty()) sdk.updatePurposeConsent(groupId, isConsented(items))
        }
    }
}
