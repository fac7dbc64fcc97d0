/*
 * Shows a full-screen in-tab dialog asking the user to enable a background-scan-related permission
 * or feature on the maps screen. At construction the dialog inflates its layout into itself and
 * joins the given parent, hidden and at full size. It hands its content and background views to
 * the base dialog and then picks exactly one render method from the prompt subtype. The render
 * methods insert a title-cased permission phrase into a body string and bold that phrase with
 * typeface spans. Most of them finish with a learn-more disclaimer, whose HTML link is rewritten
 * so that a tap calls learnMoreListener and then opens the link URL. The foreground-location
 * variant instead moves the body below a permission item and uses a plain white disclaimer.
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
import com.dranenor.mobile4.views.LinkSpan
import com.dranenor.mobile4.views.Fonts
import com.dranenor.mobile4.views.InTabStandardDialog
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt
import com.dranenor.speedtest.view.CustomTypefaceSpan
import com.dranenor.speedtest.view.TypefaceSpanStyle
import com.dranenor.util.toTitleCase
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.CoveragePromptBinding

class MapsEnableFeatureRequestDialog(context: Context, viewGroup: ViewGroup, prompt: AndroidConsumerMapsPrompt.BackgroundScansPrompt, private val learnMoreListener: () -> Unit) :
    InTabStandardDialog(context) {
    /**
     * Inflating with attachToParent set to true makes the layout's views children of this dialog
     * view itself.
     */
    private val binding = CoveragePromptBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The dialog starts GONE and is added to viewGroup at once, filling it in both directions.
        visibility = View.GONE
        viewGroup.addView(this, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
        // `dialog` and `background` are base-class fields, set here from the bound views.
        dialog = binding.enableFeatureRequestContent

        // Prevent clicks from "leaking" from the dialog overlay
        dialog.setOnClickListener { }
        background = binding.enableFeatureRequestBackground

        // The prompt subtypes each map to one render path. EnableLocationPermission is matched by
        // equality rather than `is`, so it is a single object. Both foreground permission cases
        // render the same content.
        when (prompt) {
            is AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanning -> renderBackgroundScanning()
            is AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanningWithPreciseLocation -> renderPreciseLocationRequiredAndBackgroundScanning()
            is AndroidConsumerMapsPrompt.BackgroundScansPrompt.UpgradePreciseLocation -> renderPreciseLocationRequired()
            is AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableForegroundLocationPermission -> renderForegroundLocationRequired(false)
            AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableLocationPermission -> renderForegroundLocationRequired(false)
            is AndroidConsumerMapsPrompt.BackgroundScansPrompt.AllowBackgroundLocationPermission ->
                renderBackgroundLocationRequired(false)
        }
    }

    private fun renderBackgroundLocationRequired(withPreciseText: Boolean) {
        // When true, this defers entirely to the combined precise-plus-background rendering.
        if (withPreciseText) {
            renderPreciseLocationRequiredAndBackgroundScanning()
            return
        }

        val allowAllTheTimeText = resources.getString(R.string.AllowAllTheTimeInline).toTitleCase()
        val bodyText = resources.getString(R.string.coverage_enable_feature_prompt_background_location_body, allowAllTheTimeText)

        val bodyTextSpans = SpannableString(bodyText)
        // The phrase is located with indexOf, which returns the first occurrence. If the format
        // text already contained the same words earlier, those earlier words get the bold span.
        // Example: a phrase of length 19 found at index 20 is bolded over the range 20 to 39.
        val startOfAllowAllTheTimeText = bodyText.indexOf(allowAllTheTimeText)
        val endOfAllowAllTheTimeText = startOfAllowAllTheTimeText + allowAllTheTimeText.length

        bodyTextSpans.setSpan(
            CustomTypefaceSpan(context, TypefaceSpanStyle(Fonts.MontserratBold)),
            startOfAllowAllTheTimeText,
            endOfAllowAllTheTimeText,
            0
        )

        binding.enableFeatureRequestBody.text = bodyTextSpans
        renderLearnMoreDisclaimer()
    }

    private fun renderBackgroundScanning() {
        // This body is a plain resource string with no inserted phrase or spans.
        binding.enableFeatureRequestBody.setText(R.string.coverage_enable_feature_prompt_background_scanning_body)
        renderLearnMoreDisclaimer()
    }

    private fun renderForegroundLocationRequired(withPreciseText: Boolean) {
        // The current constraints of the root are cloned, the body's top is attached to the bottom
        // of the foreground permission item, and the result is applied back. The root, the item
        // and the icon are nullable binding fields, so each step runs only when the inflated
        // layout contains that view.
        binding.enableFeatureRequestRoot?.run {
            val constraintSets = ConstraintSet()
            constraintSets.clone(this)
            val startId = R.id.enable_feature_request_body
            val endId = R.id.foreground_permission_item
            constraintSets.connect(startId, ConstraintSet.TOP, endId, ConstraintSet.BOTTOM)
            constraintSets.applyTo(this)
        }
        // `let` runs even when the item is null; the inner safe call is what skips the visibility
        // change in that case.
        binding.foregroundPermissionItem?.root.let {
            it?.visibility = View.VISIBLE
        }
        // INVISIBLE hides the icon but keeps its space in the layout, unlike GONE.
        binding.enableFeatureRequestIcon?.visibility = View.INVISIBLE
        if (withPreciseText) {
            val preciseLocation = resources.getString(R.string.permission_precise_location).toTitleCase()
            val bodyText = resources.getString(R.string.coverage_enable_feature_prompt_foreground_location_body, preciseLocation)
            val bodyTextSpans = SpannableString(bodyText)
            val startOfText = bodyText.indexOf(preciseLocation)
            val endOfText = startOfText + preciseLocation.length
            bodyTextSpans.setSpan(
                CustomTypefaceSpan(context, TypefaceSpanStyle(Fonts.MontserratBold)),
                startOfText,
                endOfText,
                0
            )
            binding.enableFeatureRequestBody.text = bodyTextSpans
        } else {
            val locationPermission = resources.getString(R.string.coverage_enable_feature_prompt_foreground_location).toTitleCase()
            val bodyText = resources.getString(R.string.coverage_enable_feature_prompt_foreground_location_body, locationPermission)
            binding.enableFeatureRequestBody.text = bodyText
        }
        // This variant has no learn-more link; the disclaimer is plain text coloured with the
        // framework white.
        binding.enableFeatureRequestDisclaimer.setText(R.string.coverage_enable_feature_prompt_foreground_location_disclaimer)
        binding.enableFeatureRequestDisclaimer.setTextColor(context.getColor(android.R.color.white))
    }

    private fun renderLearnMoreDisclaimer() {
        // The URI used by the click handler is parsed here from the same resource that is also
        // inserted into the HTML. The tap opens this URI whatever href the formatted text
        // contains.
        val learnMoreUri = Uri.parse(resources.getString(R.string.dranenor_settings_background_testing_learn_more_url))
        val disclaimerText = String.format(
            resources.getString(R.string.coverage_enable_feature_prompt_disclaimer),
            resources.getString(R.string.dranenor_settings_background_testing_learn_more_url),
            resources.getString(R.string.dranenor_learn_more)
        )

        // The formatted disclaimer is expected to contain an HTML anchor; setTextWithClickableLink
        // turns each anchor into a tappable span.
        setTextWithClickableLink(
            binding.enableFeatureRequestDisclaimer,
            disclaimerText,
            learnMoreUri,
            learnMoreListener
        )
    }

    private fun renderPreciseLocationRequired() {
        // This follows the same insert-then-bold pattern, using the precise-location phrase and a
        // body without the background text.
        val preciseLocation = resources.getString(R.string.permission_precise_location).toTitleCase()
        val bodyText = resources.getString(R.string.coverage_enable_feature_prompt_precise_location_body, preciseLocation)
        val bodyTextSpans = SpannableString(bodyText)
        val startOfText = bodyText.indexOf(preciseLocation)
        val endOfText = startOfText + preciseLocation.length
        bodyTextSpans.setSpan(
            CustomTypefaceSpan(context, TypefaceSpanStyle(Fonts.MontserratBold)),
            startOfText,
            endOfText,
            0
        )
        binding.enableFeatureRequestBody.text = bodyTextSpans
        renderLearnMoreDisclaimer()
    }

    private fun renderPreciseLocationRequiredAndBackgroundScanning() {
        val preciseLocation = resources.getString(R.string.permission_precise_location).toTitleCase()
        val allowAllTheTimeText = resources.getString(R.string.AllowAllTheTimeInline).toTitleCase()
        val bodyText = resources.getString(R.string.coverage_enable_feature_prompt_precise_background_location_body, preciseLocation, allowAllTheTimeText)
        val bodyTextSpans = SpannableString(bodyText)
        val startOfText = bodyText.indexOf(preciseLocation)
        val endOfText = startOfText + preciseLocation.length
        // Each range gets its own span instance, because setting an already attached span object
        // on a spannable moves it instead of adding a second range.
        bodyTextSpans.setSpan(
            CustomTypefaceSpan(context, TypefaceSpanStyle(Fonts.MontserratBold)),
            startOfText,
            endOfText,
            0
        )
        // The second phrase is found independently with indexOf, so its bold range does not depend
        // on where the first one sits.
        val startOfBackgroundText = bodyText.indexOf(allowAllTheTimeText)
        val endOfBackgroundText = startOfBackgroundText + allowAllTheTimeText.length
        bodyTextSpans.setSpan(
            CustomTypefaceSpan(context, TypefaceSpanStyle(Fonts.MontserratBold)),
            startOfBackgroundText,
            endOfBackgroundText,
            0
        )
        binding.enableFeatureRequestBody.text = bodyTextSpans
        renderLearnMoreDisclaimer()
    }

    private fun setTextWithClickableLink(
        textView: TextView,
        formattedText: String,
        linkUri: Uri,
        listener: () -> Unit
    ) {
        // The HTML is parsed in legacy mode into spans, and anchors come out as URLSpans. The
        // result is copied into a mutable builder so spans can be swapped.
        val prebuiltSpannable = HtmlCompat.fromHtml(formattedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannableBuilder = SpannableStringBuilder(prebuiltSpannable)

        // The builder holds the same text as the parsed spannable, so this length covers the whole
        // string.
        val urlSpans = spannableBuilder.getSpans(0, prebuiltSpannable.length, URLSpan::class.java)
        urlSpans.forEach { urlSpan ->
            val start = spannableBuilder.getSpanStart(urlSpan)
            val end = spannableBuilder.getSpanEnd(urlSpan)
            val flags = spannableBuilder.getSpanFlags(urlSpan)
            // The replacement link span takes its colours from resources, and its tap action first
            // calls the listener and then sends an ACTION_VIEW intent for linkUri.
            val clickableSpan = LinkSpan.createLink(
                textView.context,
                R.color.dranenor_ui_blue,
                android.R.color.transparent,
                false
            ) {
                listener.invoke()
                val urlIntent = Intent(Intent.ACTION_VIEW, linkUri)
                textView.context.startActivity(urlIntent)
            }

            // The new span reuses the URLSpan's start, end and flags, so it covers exactly the
            // original link text. The URLSpan is then removed so only the custom tap action
            // remains.
            spannableBuilder.setSpan(clickableSpan, start, end, flags)
            spannableBuilder.removeSpan(urlSpan)
        }

        textView.text = spannableBuilder
        // Without LinkMovementMethod the TextView does not dispatch taps to clickable spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setOnCancelButton(listener: View.OnClickListener) {
        // The cancel, background and OK listeners are supplied by the base dialog, and each
        // override wires one of them to the matching bound view.
        binding.enableFeatureRequestCancel.setOnClickListener(listener)
    }

    override fun setOnBackgroundTapped(listener: View.OnClickListener) {
        binding.enableFeatureRequestBackground.setOnClickListener(listener)
    }

    override fun setOnOkButton(listener: View.OnClickListener) {
        binding.enableFeatureRequestOk.setOnClickListener(listener)
    }

    override fun setAccessibilitySupport() {
        // Sends a hover-enter accessibility event from the title when the base dialog asks for
        // accessibility support.
        binding.enableFeatureRequestTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
    }
}
