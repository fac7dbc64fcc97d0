/*
 * Builds the informational splash prompt, whose only supported input is a positive-button click
 * listener. create inflates the layout, fills the placeholders in two bullet texts with bold
 * phrases from string resources, and styles those phrases with a bold font span. Every other
 * setter only raises an alarm through O2DevMetrics.alarm and returns the builder, so chained calls
 * keep working.
 */
package com.dranenor.mobile4.app.userprompt.view

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dranenor.mobile4.views.FontStyles
import com.dranenor.speedtest.app.userprompt.view.PromptViewBuilder
import com.dranenor.speedtest.view.CustomTypefaceSpan
import com.dranenor.speedtest.view.TypefaceSpanStyle
import com.dranenor.tools.logging.O2DevMetrics

import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.InfoPromptBinding

class IASplashViewBuilder() : PromptViewBuilder {
    /**
     * Only the listener is used in create; the text id is stored alongside it.
     */
    private var positiveOption: Pair<Int, View.OnClickListener>? = null

    override fun create(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = InfoPromptBinding.inflate(inflater, container, false)
        val context = binding.root.context

        val firstBulletPoint = binding.serverSelectionText.text.toString()
        val firstBulletPointBold = context.getString(R.string.IAInfoBoldServerSelection)
        // Kotlin's String replaceFirst is literal, not a regex. For example, "Pick %s here" with
        // bold text "server" becomes "Pick server here".
        val bulletPoint1 = firstBulletPoint.replaceFirst("%s", firstBulletPointBold)
        val spannable1 = SpannableString(bulletPoint1)

        // indexOf finds the first occurrence of the bold phrase. In the example above it returns
        // 5, so the span covers 5 until 11.
        val index1 = bulletPoint1.indexOf(firstBulletPointBold)
        if (index1 > -1) {
            spannable1.setSpan(
                CustomTypefaceSpan(context, TypefaceSpanStyle(FontStyles.montserratBold)),
                index1,
                index1 + firstBulletPointBold.length,
                0
            )
            // The first text is replaced only when the phrase is found; otherwise the inflated
            // text stays unchanged.
            binding.serverSelectionText.text = spannable1
        }

        val secondBulletPoint = binding.resultsHistoryText.text.toString()
        val secondBulletPointBold1 = context.getString(R.string.IAInfoBoldResultsHistory)
        val secondBulletPointBold2 = context.getString(R.string.IAInfoBoldAppSettings)
        // "%1\$s" is the literal "%1$s", so positional placeholders are swapped in order: first
        // the results-history phrase, then the settings phrase.
        val bulletPoint2 = secondBulletPoint
            .replaceFirst("%1\$s", secondBulletPointBold1)
            .replaceFirst("%2\$s", secondBulletPointBold2)
        val spannable2 = SpannableString(bulletPoint2)
        val index2a = bulletPoint2.indexOf(secondBulletPointBold1)
        if (index2a > -1) {
            spannable2.setSpan(
                CustomTypefaceSpan(context, TypefaceSpanStyle(FontStyles.montserratBold)),
                index2a,
                index2a + secondBulletPointBold1.length,
                0
            )
        }
        val index2b = bulletPoint2.indexOf(secondBulletPointBold2)
        if (index2b > -1) {
            spannable2.setSpan(
                CustomTypefaceSpan(context, TypefaceSpanStyle(FontStyles.montserratBold)),
                index2b,
                index2b + secondBulletPointBold2.length,
                0
            )
        }
        // Unlike the first bullet, this text is always set, even when neither phrase is found.
        binding.resultsHistoryText.text = spannable2

        // apply returns its non-null receiver, so the run branch fires only when no positive
        // button was set.
        positiveOption?.apply {
            binding.actionButton.setOnClickListener(this.second)
        } ?: run {
            O2DevMetrics.alarm(RuntimeException("User action is mandatory when creating the view for this prompt"))
        }
        return binding.root
    }

    /**
     * This alarm-and-return pattern repeats in each setter below except setPositiveButton.
     */
    override fun setDismissListener(listener: View.OnClickListener): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This type of prompt does not handle dismissal"))
        return this
    }

    override fun setExtras(extras: Bundle): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This type of prompt does not accept extras"))
        return this
    }

    override fun setNegativeButton(textId: Int, listener: View.OnClickListener): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This type of builder does not supports a negative button"))
        return this
    }

    override fun setPositiveButton(textId: Int, listener: View.OnClickListener): PromptViewBuilder {
        positiveOption = Pair(textId, listener)
        return this
    }

    override fun setPrimaryMessage(message: CharSequence): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This builder does not support message customization"))
        return this
    }

    override fun setTitle(title: CharSequence): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This builder does not support title customization"))
        return this
    }
}
