/*
 * Builds a full-screen permission prompt view that is added hidden to a parent layout and fills
 * its text according to which BackgroundScansPrompt variant it was given. The constructor inflates
 * the layout, registers the content and background views with BaseDialogView, then calls exactly
 * one show method. Each show method formats a string resource with title-cased arguments and bolds
 * those arguments with typeface spans. Every branch except the foreground-location one then builds
 * an HTML disclaimer whose links are replaced with styled clickable spans that call
 * learnMoreListener and open an address made from a fixed prefix plus a string resource. The
 * overridden hooks attach caller listeners to the background, cancel and OK views.
 */
package com.dranenor.mobile4.screens.main.maps.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import com.dranenor.mobile4.views.BaseDialogView
import com.dranenor.mobile4.views.FontStyles
import com.dranenor.mobile4.views.LinkSpan
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt.BackgroundScansPrompt
import com.dranenor.speedtest.view.CustomTypefaceSpan
import com.dranenor.speedtest.view.TypefaceSpanStyle
import com.dranenor.util.toTitleCase
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.CoveragePromptBinding

/**
 * The view container for the prompt for permissions
 */
class CoveragePromptDialog(
        context: Context,
        viewGroup: ViewGroup,
        prompt: BackgroundScansPrompt,
        private val learnMoreListener: () -> Unit
) : BaseDialogView(context) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view; it is
     * declared before init, so init can already use it.
     */
    private val binding = CoveragePromptBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Starts GONE, so adding it to the parent below does not show it yet.
        this.visibility = View.GONE
        // Sized to fill the parent in both directions.
        viewGroup.addView(this, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))

        // dialog and setBackground belong to BaseDialogView; init hands it the content view and
        // the background view before any prompt text is filled in.
        dialog = binding.enableFeatureRequestContent
        dialog.setOnClickListener { onContainerClick(it) }
        setBackground(binding.enableFeatureRequestBackground)

        // Exactly one setup runs per variant, and every branch except the foreground one ends by
        // attaching the learn-more disclaimer.
        when (prompt) {
            is BackgroundScansPrompt.EnableBackgroundScanning -> showBackgroundScanningPrompt()
            is BackgroundScansPrompt.EnableBackgroundScanningWithPreciseLocation -> showPreciseBackgroundLocationPrompt()
            is BackgroundScansPrompt.UpgradePreciseLocation -> showPreciseLocationPrompt()
            is BackgroundScansPrompt.AllowBackgroundLocationPermission -> showBackgroundLocationPrompt(false)
            // EnableLocationPermission shows the non-precise foreground layout too.
            BackgroundScansPrompt.EnableLocationPermission,
            is BackgroundScansPrompt.EnableForegroundLocationPermission -> showForegroundLocationPrompt(false)
        }
    }

    // Intercepts clicks on the dialog so they don't reach the views underneath
    @Suppress("UNUSED_PARAMETER")
    private fun onContainerClick(view: View) {
    }

    /**
     * Formats the background-location body with the title-cased inline label as its only argument,
     * bolds that label in the result, then adds the learn-more disclaimer.
     */
    private fun showBackgroundLocationPrompt(isPrecise: Boolean) {
        if (isPrecise) {
            showPreciseBackgroundLocationPrompt()
            return
        }
        val bold = resources.getString(R.string.AllowAllTheTimeInline).toTitleCase()
        val params = listOf(bold)
        val body = resources.getString(
            R.string.coverage_enable_feature_prompt_background_location_body,
            *params.toTypedArray())

        val spannableText = SpannableString(body)
        // The span bounds come from searching the formatted body for the argument, so the body
        // must contain it verbatim, and indexOf finds only the first match; e.g. body "Tap Foo
        // now" with bold "Foo" gives start 4, end 7.
        val start = body.indexOf(bold)
        val end = start + bold.length

        // The bold font covers only the characters from start up to, but not including, end.
        spannableText.setSpan(
            CustomTypefaceSpan(
                context,
                TypefaceSpanStyle(FontStyles.montserratBold)
            ), start, end, 0
        )

        binding.enableFeatureRequestBody.text = spannableText
        setLearnMoreDisclaimer()
    }

    /**
     * Plain-text body with no spans, followed by the shared learn-more disclaimer.
     */
    private fun showBackgroundScanningPrompt() {
        binding.enableFeatureRequestBody.setText(R.string.coverage_enable_feature_prompt_background_scanning_body)
        setLearnMoreDisclaimer()
    }

    /**
     * Moves the body below the foreground-permission item, shows that item, and hides the icon
     * with INVISIBLE, which keeps its space in the layout; the disclaimer here is plain text with
     * no link.
     */
    private fun showForegroundLocationPrompt(isPrecise: Boolean) {
        val constraintLayout = binding.enableFeatureRequestRoot
        // View binding makes a field nullable when the view exists only in some layout variants;
        // without the root, the constraint change is skipped.
        if (constraintLayout != null) {
            val constraintSet = ConstraintSet()
            // clone copies the layout's current constraints first, so applyTo changes only the
            // body's top anchor; applying an empty set would drop every other constraint.
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                R.id.enable_feature_request_body,
                ConstraintSet.TOP,
                R.id.foreground_permission_item,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(constraintLayout)
        }
        // The ?. chains skip these views in layout variants that lack them.
        binding.foregroundPermissionItem?.root?.visibility = View.VISIBLE
        binding.enableFeatureRequestIcon?.visibility = View.INVISIBLE

        if (isPrecise) {
            val bold = resources.getString(R.string.permission_precise_location).toTitleCase()
            val params = listOf(bold)
            val body = resources.getString(
                R.string.coverage_enable_feature_prompt_foreground_location_body,
                *params.toTypedArray()
            )

            val spannableText = SpannableString(body)
            val start = body.indexOf(bold)
            val end = start + bold.length

            spannableText.setSpan(
                CustomTypefaceSpan(
                    context,
                    TypefaceSpanStyle(FontStyles.montserratBold)
                ), start, end, 0
            )
            binding.enableFeatureRequestBody.text = spannableText
        } else {
            // The non-precise body gets the title-cased foreground label as its argument but no
            // bold span, so it is set as plain text.
            val params = listOf(resources.getString(R.string.coverage_enable_feature_prompt_foreground_location).toTitleCase())
            val body = resources.getString(
                R.string.coverage_enable_feature_prompt_foreground_location_body,
                *params.toTypedArray())

            binding.enableFeatureRequestBody.text = body
        }

        // A fixed string resource with no link, unlike the other branches, which call
        // setLearnMoreDisclaimer.
        binding.enableFeatureRequestDisclaimer.setText(R.string.coverage_enable_feature_prompt_foreground_location_disclaimer)
        // Only this branch forces the disclaimer colour; the others keep the colour the layout
        // gives it.
        binding.enableFeatureRequestDisclaimer.setTextColor(context.getColor(android.R.color.white))
    }

    /**
     * The first format argument is a URL made by appending a string resource to a fixed prefix,
     * and the second is the learn-more label; the disclaimer resource has to hold an HTML anchor
     * using them, because linkifyDisclaimer only finds links that HTML parsing produces.
     */
    private fun setLearnMoreDisclaimer() {
        val params = mutableListOf("https://www.bandwidth-meter.example" + resources.getString(R.string.dranenor_settings_background_testing_learn_more_url))
        // Parsed before the label is appended, so the Uri holds the URL alone; a tap opens this
        // Uri, not the anchor's href.
        val uri = Uri.parse(params[0])
        params.add(resources.getString(R.string.dranenor_learn_more))
        val disclaimer = String.format(
            resources.getString(R.string.coverage_enable_feature_prompt_disclaimer),
            *params.toTypedArray())

        linkifyDisclaimer(binding.enableFeatureRequestDisclaimer, disclaimer, uri) {
            learnMoreListener()
        }
    }

    /**
     * Same pattern as the background-location body: format with the title-cased precise-location
     * label, bold its first occurrence, then attach the learn-more disclaimer.
     */
    private fun showPreciseLocationPrompt() {
        val bold = resources.getString(R.string.permission_precise_location).toTitleCase()
        val params = listOf(bold)
        val body = resources.getString(
            R.string.coverage_enable_feature_prompt_precise_location_body,
            *params.toTypedArray())

        val spannableText = SpannableString(body)
        val start = body.indexOf(bold)
        val end = start + bold.length

        spannableText.setSpan(
            CustomTypefaceSpan(
                context,
                TypefaceSpanStyle(FontStyles.montserratBold)
            ), start, end, 0
        )
        binding.enableFeatureRequestBody.text = spannableText
        setLearnMoreDisclaimer()
    }

    /**
     * Takes two arguments, the precise-location label first and the always-allow label second, and
     * bolds each one separately.
     */
    private fun showPreciseBackgroundLocationPrompt() {
        val preciseBold = resources.getString(R.string.permission_precise_location).toTitleCase()
        val bold = resources.getString(R.string.AllowAllTheTimeInline).toTitleCase()
        val params = listOf(preciseBold, bold)
        val body = resources.getString(
            R.string.coverage_enable_feature_prompt_precise_background_location_body,
            *params.toTypedArray()
        )

        val spannableText = SpannableString(body)
        val start = body.indexOf(preciseBold)
        val end = start + preciseBold.length

        spannableText.setSpan(
            CustomTypefaceSpan(
                context,
                TypefaceSpanStyle(FontStyles.montserratBold)
            ), start, end, 0
        )
        // The second label's offsets are found by their own search, so the spans are correct
        // whichever label comes first in the translated body.
        val start2 = body.indexOf(bold)
        val end2 = start2 + bold.length

        spannableText.setSpan(
            CustomTypefaceSpan(
                context,
                TypefaceSpanStyle(FontStyles.montserratBold)
            ), start2, end2, 0
        )
        binding.enableFeatureRequestBody.text = spannableText
        setLearnMoreDisclaimer()
    }

    @Suppress("SameParameterValue")
    private fun linkifyDisclaimer(textView: TextView, text: String, launchIntent: Uri, learnMoreListener: () -> Unit) {
        // fromHtml returns a Spanned; copying it into a SpannableStringBuilder makes it mutable,
        // so spans can be added and removed below.
        val sequence = SpannableStringBuilder(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // Every URLSpan from the parsed HTML is handled; a disclaimer with no anchors gives an
        // empty array and is shown as parsed, with nothing clickable.
        val urlSpans = sequence.getSpans(0, sequence.length, URLSpan::class.java)
        for (currentSpan in urlSpans) {
            val spanStart = sequence.getSpanStart(currentSpan)
            val spanEnd = sequence.getSpanEnd(currentSpan)
            // The original span's bounds and flags are reused, so the replacement covers exactly
            // the same characters.
            val flags = sequence.getSpanFlags(currentSpan)
            val clickable = LinkSpan.createLink(textView.context,
                R.color.dranenor_ui_blue,
                android.R.color.transparent,
                false) {
                // Every link runs the listener first and then opens launchIntent with ACTION_VIEW,
                // whatever href the anchor had.
                learnMoreListener()
                val intent = Intent(Intent.ACTION_VIEW, launchIntent)
                textView.context.startActivity(intent)
            }
            sequence.setSpan(clickable, spanStart, spanEnd, flags)
            // Removing the URLSpan leaves only the replacement span clickable, so a tap does not
            // also trigger the URLSpan's own handling of the href.
            sequence.removeSpan(currentSpan)
        }
        textView.text = sequence
        // LinkMovementMethod makes the TextView pass touches to clickable spans; without it the
        // links are drawn but do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun sendFocusEvent() {
        // Sends a hover-enter accessibility event from the title view.
        binding.enableFeatureRequestTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
    }

    override fun setOnBackgroundTapped(listener: OnClickListener) {
        // Each hook binds the caller's listener to one view from the inflated layout; calling it
        // again replaces the earlier listener.
        binding.enableFeatureRequestBackground.setOnClickListener(listener)
    }

    override fun setOnCancelButton(listener: OnClickListener) {
        binding.enableFeatureRequestCancel.setOnClickListener(listener)
    }

    override fun setOnOkButton(listener: OnClickListener) {
        binding.enableFeatureRequestOk.setOnClickListener(listener)
    }
}
