/*
 * Builds a fixed information prompt whose texts come from the InfoPromptBinding layout rather than
 * from setters. Only setPositiveButton is honoured; every other setter logs a RuntimeException and
 * returns the builder unchanged. createView reads the layout text of two TextViews, replaces
 * literal placeholders in them with string resources, and renders each inserted string in the
 * Montserrat bold typeface through CustomTypefaceSpan. It then attaches the stored click listener
 * to the action button, or logs when none was set.
 */
package com.dranenor.mobile4.app.userprompt.view

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.dranenor.mobile4.views.FontStyles
import com.dranenor.speedtest.app.userprompt.view.UserPromptBuilder
import com.dranenor.speedtest.view.CustomTypefaceSpan
import com.dranenor.speedtest.view.TypefaceSpanStyle
import com.dranenor.tools.logging.Logger
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.InfoPromptBinding

internal class InfoPromptBuilder : UserPromptBuilder {
    /**
     * Set by setPositiveButton and read once in createView for its listener.
     */
    private var pendingAction: Pair<Int, View.OnClickListener>? = null

    override fun setTitle(title: CharSequence): UserPromptBuilder {
        Logger.logException(RuntimeException("This builder does not support title customization"))
        return this
    }

    override fun setMessage(message: CharSequence): UserPromptBuilder {
        Logger.logException(RuntimeException("This builder does not support message customization"))
        return this
    }

    override fun setPositiveButton(
        @StringRes textRes: Int,
        listener: View.OnClickListener
    ): UserPromptBuilder {
        pendingAction = Pair(textRes, listener)
        return this
    }

    override fun setNegativeButton(
        @StringRes textRes: Int,
        listener: View.OnClickListener
    ): UserPromptBuilder {
        Logger.logException(RuntimeException("This type of builder does not supports a negative button"))
        return this
    }

    override fun setDismissListener(listener: View.OnClickListener): UserPromptBuilder {
        Logger.logException(RuntimeException("This type of prompt does not handle dismissal"))
        return this
    }

    override fun setExtras(extras: Bundle): UserPromptBuilder {
        Logger.logException(RuntimeException("This type of prompt does not accept extras"))
        return this
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = InfoPromptBinding.inflate(inflater, container, false)
        val context = binding.root.context

        // Substitute the bold parts into the texts and style them with a bold typeface
        var preText = binding.serverSelectionText.text.toString()
        // The bold fragment comes from a string resource and is inserted into the layout's own
        // text, not formatted with String.format.
        var part = context.getString(R.string.IAInfoBoldServerSelection)
        // replaceFirst swaps only the first literal "%s"; for a layout text "Pick %s now" and a
        // fragment "X" the result is "Pick X now".
        var localText = preText.replaceFirst("%s", part)
        var spanString = SpannableString(localText)
        // indexOf finds the first occurrence, so in "Pick X now" i is 5 and the span covers 5 to
        // 6; if the fragment's words already appear earlier in the sentence, that earlier copy is
        // the one styled.
        var i = localText.indexOf(part)
        // When the fragment is not found, i is -1 and the text view keeps its original layout text
        // untouched.
        if (i > -1) {
            spanString.setSpan(
                CustomTypefaceSpan(
                    context,
                    TypefaceSpanStyle(FontStyles.montserratBold)
                ), i, i + part.length, 0
            )
            binding.serverSelectionText.text = spanString
        }

        preText = binding.resultsHistoryText.text.toString()
        part = context.getString(R.string.IAInfoBoldResultsHistory)
        // The second text uses positional placeholders, each replaced literally and once: "%1$s"
        // by the results-history fragment and "%2$s" by the app-settings fragment.
        localText = preText.replaceFirst("%1\$s", part)
        val appSettings = context.getString(R.string.IAInfoBoldAppSettings)
        localText = localText.replaceFirst("%2\$s", appSettings)
        spanString = SpannableString(localText)
        i = localText.indexOf(part)
        if (i > -1) {
            spanString.setSpan(
                CustomTypefaceSpan(
                    context,
                    TypefaceSpanStyle(FontStyles.montserratBold)
                ), i, i + part.length, 0
            )
        }
        // Each fragment is located and spanned on its own, so one being absent does not stop the
        // other from being bolded.
        i = localText.indexOf(appSettings)
        if (i > -1) {
            spanString.setSpan(
                CustomTypefaceSpan(
                    context,
                    TypefaceSpanStyle(FontStyles.montserratBold)
                ), i, i + appSettings.length, 0
            )
        }
        // Unlike the first text, this one is always reassigned, even when neither fragment was
        // found and no span was set.
        binding.resultsHistoryText.text = spanString

        // Without a stored action the button gets no listener and the gap is only logged.
        pendingAction?.let {
            binding.actionButton.setOnClickListener(it.second)
        }
            ?: Logger.logException(RuntimeException("User action is mandatory when creating the view for this prompt"))

        return binding.root
    }
}
