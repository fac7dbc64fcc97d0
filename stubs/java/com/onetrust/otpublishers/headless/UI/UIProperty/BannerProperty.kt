// Stand-in for the OneTrust SDK core's banner properties (the core is not in the tree): texts,
// colours, buttons, close controls, logo and policy link of the consent banner.
package com.onetrust.otpublishers.headless.UI.UIProperty

/** A banner text: its text (may hold HTML), colour and "show" flag ("true"). */
class TextProperty(var text: String? = null, var textColor: String? = null, var show: String? = "true")

class MessageProperty(var text: String? = null, var textColor: String? = null) {
    fun displayText(): String? = text
    fun displayTextColor(): String? = textColor
}

class QrCodeLabel(var text: String? = null) {
    fun labelText(): String? = text
}

/** The privacy policy link: its URL, whether it is shown ("true"), its QR code label. */
class PolicyLinkProperty(var url: String? = null, var status: String? = null, var label: QrCodeLabel = QrCodeLabel()) {
    fun link(): String? = url
    fun linkStatus(): String? = status
    fun qrCodeLabel(): QrCodeLabel = label
}

class LogoProperty(var show: Boolean = false, var url: String? = null) {
    fun shouldShowLogo(): Boolean = show
    fun logoUrl(): String? = url
}

/** The close control settings: icon state (0 shown) and the text button. */
class CloseButtonConfig(var iconState: Int = 8, var textButton: ButtonProperty = ButtonProperty()) {
    fun closeIconState(): Int = iconState
    fun textButtonConfig(): ButtonProperty = textButton
}

class BannerProperty(
    var backgroundColor: String? = "#FFFFFF",
    var buttonAlignment: String? = "right",
    var titleProperty: TextProperty? = null,
    var descriptionProperty: TextProperty? = null,
    var iabTitleProperty: TextProperty? = null,
    var iabDescriptionProperty: TextProperty? = null,
    var additionalDescriptionProperty: TextProperty? = null,
    var additionalDescriptionPosition: String? = null,
    var acceptAllButtonProperty: ButtonProperty = ButtonProperty(),
    var rejectAllButtonProperty: ButtonProperty = ButtonProperty(),
    var showPreferencesButtonProperty: ButtonProperty = ButtonProperty(),
    var vendorListLinkProperty: ButtonProperty? = null,
    var closeButtonProperty: CloseTextProperty = CloseTextProperty(),
    var message: MessageProperty = MessageProperty(),
    var policyLink: PolicyLinkProperty = PolicyLinkProperty(),
    var logo: LogoProperty = LogoProperty(),
    var closeConfig: CloseButtonConfig? = null,
    var qrCodeBackground: String? = "#FFFFFF",
    var qrCodeLabel: String? = "Scan the QR code to read <X>",
) {
    fun messageProperty(): MessageProperty = message
    fun policyLinkProperty(): PolicyLinkProperty = policyLink
    fun logoProperty(): LogoProperty = logo
    fun closeButtonConfig(): CloseButtonConfig? = closeConfig
    fun accessibilityDescription(): String? = descriptionProperty?.text
    fun qrCodeBackgroundColor(): String? = qrCodeBackground
    fun qrCodeAriaLabel(): String = qrCodeLabel.orEmpty()
}
