/*
 * Converts an Android Spanned string into a Compose annotated string in which only URL spans
 * survive, each as an underlined clickable range, then draws it with a material Text using the
 * given style, size and colour.
 */
package com.dranenor.mobile4.compose.views

import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.dranenor.mobile4.compose.fonts.AppFonts2
import com.dranenor.mobile4.compose.textDp
import org.syrario.android.speedtest.china.R

/**
 * Shows [spannedText] and turns its URL spans into clickable links that
 * report their URL to [onCustomAction].
 */
@Composable
fun LinkedSpannedText(
    spannedText: Spanned,
    onCustomAction: (String) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = AppFonts2.defaultTextStyle,
    fontSize: TextUnit = 10.textDp,
    color: Color = Color.Unspecified,
    linkColor: Color = colorResource(R.color.dd_pro_premium_product_button_bg_color),
) {
    val annotatedText = buildAnnotatedString {
        // toString keeps every character, so the span offsets read from spannedText below still
        // index the same text, while other span kinds such as bold are dropped here.
        append(spannedText.toString())
        // Every URLSpan is copied with its own range, e.g. a span over characters 10 to 14 turns
        // those four characters into a link, and the click handler reads the URL back from the
        // annotation's tag.
        spannedText.getSpans(0, spannedText.length, URLSpan::class.java).forEach { urlSpan ->
            addLink(
                LinkAnnotation.Clickable(
                    tag = urlSpan.url,
                    linkInteractionListener = { annotation ->
                        onCustomAction((annotation as LinkAnnotation.Clickable).tag)
                    },
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = linkColor,
                            textDecoration = TextDecoration.Underline,
                        )
                    )
                ),
                start = spannedText.getSpanStart(urlSpan),
                end = spannedText.getSpanEnd(urlSpan)
            )
        }
    }

    // color applies to the plain text only; link ranges keep linkColor from their TextLinkStyles.
    Text(
        text = annotatedText,
        modifier = modifier,
        style = style,
        color = color,
        fontSize = fontSize,
    )
}
