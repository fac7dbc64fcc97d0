// Stand-in for the OneTrust SDK core's button property (the core is not in the tree): a button's
// text and colours, plain and focused, and the optional named button style of the SDK's JSON.
package com.onetrust.otpublishers.headless.UI.UIProperty

class ButtonProperty(
    var text: String? = null,
    var textColor: String? = null,
    var backgroundColor: String? = null,
    var focusedTextColor: String? = null,
    var focusedBackgroundColor: String? = null,
    var focusedIconColor: String? = null,
    var buttonStyle: String? = null,
    var visibility: Int = android.view.View.GONE,
    var linkColor: String? = null,
    var showAsLink: String? = null,
    var showText: String? = null,
) {
    val focusTextColor: String? get() = focusedTextColor
    val focusBackgroundColor: String? get() = focusedBackgroundColor

    /** A View visibility: VISIBLE only for a button with text to show. */
    fun buttonVisibility(): Int = if (text.isNullOrEmpty()) android.view.View.GONE else visibility
    fun buttonText(): String? = text
    fun linkTextColor(): String? = linkColor ?: textColor
    fun showText(): String? = showText
}

/** The menu (filter list) colours: plain and selected. */
class MenuProperty(
    var backgroundColor: String? = null,
    var selectedBackgroundColor: String? = null,
    var selectedTextColor: String? = null,
)

class IconProperty(var visibility: Int = android.view.View.GONE, var contentDescription: String? = null)

/** The close controls of a page: an icon, or a (text) button. */
class CloseProperty(
    var closeIconProperty: IconProperty = IconProperty(),
    var closeButtonProperty: ButtonProperty? = null,
    var useTextButton: Boolean = false,
)

/** The filter icon: visibility and its aria labels (filter, selected, unselected). */
class FilterIconProperty(
    var visibility: Int? = null,
    var filterAriaLabel: String? = "Filter",
    var selectedAriaLabel: String? = "Filter applied",
    var unselectedAriaLabel: String? = "No filter",
)

/** The SDK list page: its title, background, filter icon, search bar and back button. */
class SdkListProperty(
    var title: String? = null,
    var backgroundColor: String? = null,
    var filterIconProperty: FilterIconProperty = FilterIconProperty(),
    var titleColor: String? = null,
) {
    var searchBarProperty: SearchBarProperty = SearchBarProperty()
    var backButtonProperty: BackButtonProperty = BackButtonProperty()
}
