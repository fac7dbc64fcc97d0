// Stand-in for the OneTrust SDK core's UC purpose option model (the core is not in the tree): one
// option of a universal-consent purpose, with the consent status the list shows.
package com.onetrust.otpublishers.headless.UI.DataModels

class PurposeOptionModel(
    val optionId: String?,
    val optionName: String?,
    val purposeId: String?,
    val purposeType: String?,
    var consentStatus: String?,
)
