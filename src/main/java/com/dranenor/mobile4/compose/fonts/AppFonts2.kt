package com.dranenor.mobile4.compose.fonts

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The text styles Compose screens draw with, regular and bold. They name weights only: the font
 * resources of this build hold no font files (res/font placeholders), which Compose cannot load.
 */
object AppFonts2 {
    val regularStyle = TextStyle(fontWeight = FontWeight.Normal)

    val boldStyle = TextStyle(fontWeight = FontWeight.Bold)

    val defaultTextStyle = regularStyle
}
