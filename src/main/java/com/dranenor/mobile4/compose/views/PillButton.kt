/*
 * Draws a pill-shaped clickable button whose look, filled or outlined, comes from one colour
 * resource chosen through ButtonStyle. The caller's modifier is applied first, then the clip, the
 * look, the click handling and the padding, in that order.
 */
package com.dranenor.mobile4.compose.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import org.syrario.android.speedtest.china.R

/** A pill button is filled with the accent colour, or only outlined in it. */
enum class ButtonStyle {
    /**
     * FILLED paints the accent behind the text, while OUTLINE draws a 1 dp accent border and
     * leaves the inside clear.
     */
    FILLED,
    OUTLINE,
}

/**
 * A rounded button showing [text]; a tap calls [onClick].
 */
@Composable
fun PillButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.FILLED,
    textStyle: TextStyle = TextStyle.Default,
    textSize: TextUnit = TextUnit.Unspecified,
    textColor: Color = Color.Unspecified,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 8.dp,
) {
    // 50 is a percent of the shorter side for each corner, so the ends are full semicircles at any
    // height; for example, a button 40 dp tall gets 20 dp radii.
    val shape = RoundedCornerShape(50)
    val accent = colorResource(R.color.dd_pro_premium_product_button_bg_color)
    val look = when (style) {
        ButtonStyle.FILLED -> Modifier.background(accent, shape)
        ButtonStyle.OUTLINE -> Modifier.border(1.dp, accent, shape)
    }
    // The clip comes before clickable so the ripple stays inside the pill, and the padding comes
    // after it so the padded area is part of the touch target.
    Box(
        modifier = modifier
            .clip(shape)
            .then(look)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
    ) {
        // An unspecified colour or size falls back to textStyle, and past that to the surrounding
        // content colour and default size.
        Text(text = text, color = textColor, fontSize = textSize, style = textStyle)
    }
}
