// Stand-in for the OneTrust SDK core's universal-consent preference centre properties (the core
// is not in the tree): the texts, the logo flag and the preference items the page shows.
package com.onetrust.otpublishers.headless.UI.UIProperty

import com.onetrust.otpublishers.headless.UI.DataModels.PurposeOptionModel

class PreferenceCenterProperties(
    val title: String?,
    val mainText: Text?,
    val mainInfoText: Text?,
    val showPoweredByLogo: Boolean,
    val preferenceItems: List<Item>?,
) {
    /** A text with its "show" flag, matched against "true" by the page. */
    class Text(val show: String?, val text: String?)

    /** One purpose of the preference centre: its options are checkboxes or buttons. */
    class Item(
        val purposeId: String,
        val title: String?,
        val selectionType: String,
        val options: ArrayList<PurposeOptionModel>,
    )
}
