// Stand-in for the OneTrust SDK core's preference-centre page data (the core is not in the tree):
// the page theme, the detail-page texts and buttons, and the flags the purpose pages read.
package com.onetrust.otpublishers.headless.cmp.ui.datamodels

import com.onetrust.otpublishers.headless.UI.UIProperty.DataModel
import com.onetrust.otpublishers.headless.UI.UIProperty.LabelValue
import com.onetrust.otpublishers.headless.UI.UIProperty.VendorDetailUIProperty

/** A text shown on a detail page, with its label and colour. */
class DetailTextProperty(var value: String? = null, var color: String? = null) {
    fun text(): String? = value
    fun textColor(): String? = color
    fun labelProperty(): DetailTextProperty = this
}

class DetailProperties(
    var consentTitle: String? = null,
    var legIntTitle: String? = null,
    var legIntToggleTitle: String? = null,
    var subgroupTitle: String? = null,
    var vendorList: DetailTextProperty = DetailTextProperty(),
    var details: DetailTextProperty = DetailTextProperty(),
    var vendorsLinked: DetailTextProperty = DetailTextProperty(),
) {
    fun consentTitle(): String? = consentTitle
    fun legIntText(): String? = legIntTitle
    fun legIntToggleTitle(): String? = legIntToggleTitle
    fun subgroupTitle(): String? = subgroupTitle
    fun vendorListProperty(): DetailTextProperty = vendorList
    fun detailsProperty(): DetailTextProperty = details
    fun vendorsLinkedProperty(): DetailTextProperty = vendorsLinked
}

class GroupButtonProperty(var label: LabelValue = LabelValue())

class GroupProperties(
    var consentText: String? = null,
    var vendorListButtonProperty: GroupButtonProperty? = GroupButtonProperty(),
    var sdkListButtonProperty: GroupButtonProperty? = GroupButtonProperty(),
)

class CategoryUiData(
    var name: String? = null,
    var title: String? = null,
    var theme: DataModel = DataModel(),
    var details: DetailProperties? = DetailProperties(),
    var groupProperties: GroupProperties? = GroupProperties(),
    var legIntToggleEnabled: Boolean = false,
    var iabConsentTitle: String? = null,
    var legIntTitle: String? = null,
    var showWhenEmpty: Boolean = false,
    var screenConfig: String? = null,
    var purpose: PurposeData? = null,
) {
    var illustrationsUIProperty: VendorDetailUIProperty? = null
    var pcUIProperty: DataModel? = theme

    val properties: DataModel get() = theme

    fun uiTheme(): DataModel = theme
    fun detailProperties(): DetailProperties? = details
    fun showLegIntToggle(): Boolean = legIntToggleEnabled
    fun purposeData(): PurposeData? = purpose
}
