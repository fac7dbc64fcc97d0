// Stand-in for the OneTrust SDK core's font property (the core is not in the tree): family, style
// ("bold", "italic", ...) and size (sp, as text) of a themed text.
package com.onetrust.otpublishers.headless.UI.UIProperty

class FontProperty(
    val fontFamily: String? = null,
    val fontTextStyle: String? = null,
    val fontSize: String? = null,
)
