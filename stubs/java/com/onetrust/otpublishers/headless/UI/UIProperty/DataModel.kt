// Stand-in for the OneTrust SDK core's page theme model (the core is not in the tree): the colours,
// text styles, button styles and labels one consent page is drawn with. Each value is a colour or
// size as text, as the SDK's JSON gives them; unset values keep the layout's look.
package com.onetrust.otpublishers.headless.UI.UIProperty

class TextStyle(var color: String? = null, var textSize: String? = null)

/** Colours of a button, plain and focused (TV pages style buttons by focus). */
typealias ButtonStyle = ButtonProperty

class AccessibilityProperty(var description: String? = null) {
    fun contentDescription(): String = description.orEmpty()
}

/** A label text (status label, button label). */
class LabelValue(var value: String? = null) {
    fun label(): String = value.orEmpty()
}

/** A close icon: its visibility and label. */
class CloseIcon(var visibility: Int = android.view.View.GONE, var text: String? = null) {
    fun label(): String = text.orEmpty()
}

/** A styled text (colour, alignment, font, size); as a close control also its icon and text button. */
class CloseTextProperty(
    var color: String? = null,
    var textAlignment: String? = null,
    var fontProperty: FontProperty = FontProperty(),
    var textStyle: TextStyle = TextStyle(),
    var textButton: ButtonProperty = ButtonProperty(),
    var closeIcon: CloseIcon = CloseIcon(),
    var isLinkStyle: Boolean = false,
    var closeTextColor: String? = null,
) {
    val textColor: String? get() = color
    val closeIconVisibility: Int get() = closeIcon.visibility
}

class DataModel(
    var backgroundColor: String? = null,
    var textStyle: TextStyle = TextStyle(),
    var buttonStyle: ButtonStyle = ButtonStyle(),
    var buttonProperty: ButtonStyle = ButtonStyle(),
    var accentStyle: TextStyle = TextStyle(),
    var statusLabel: LabelValue = LabelValue(),
    var closeLabel: LabelValue = LabelValue(),
    var accessibility: AccessibilityProperty? = null,
    var summaryTitleTextProperty: CloseTextProperty = CloseTextProperty(),
    var purposeTitleTextProperty: CloseTextProperty = CloseTextProperty(),
    var purposeItemTextProperty: CloseTextProperty = CloseTextProperty(),
    var titleTextProperty: CloseTextProperty? = CloseTextProperty(),
    var confirmMyChoiceProperty: ButtonProperty = ButtonProperty(),
    var acceptAllButtonProperty: ButtonProperty = ButtonProperty(),
    var rejectAllButtonProperty: ButtonProperty = ButtonProperty(),
    var menuProperty: MenuProperty = MenuProperty(),
    var closeProperty: CloseProperty? = null,
    var backButtonProperty: BackButtonProperty? = null,
    var filterIconLabel: String? = null,
    var alphabetFilterLabel: String? = null,
    var selectedText: String? = null,
    var pageDescription: String? = null,
)
