/*
 * Shows a compare-results tooltip overlay inside rootView and opens a stored learn-more URL in a
 * Custom Tab.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.dialog

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent

open class CardHeaderToolTipViewHolder(
    val context: Context,
    val rootView: ViewGroup,
    val resources: Resources
) {
    /**
     * Only the latest dialog is kept. show replaces it on every call.
     */
    private var dialog: CompareResultsCardToolTipDialog? = null

    fun show() {
        // Any previous dialog, visible or not, is hidden and detached. Every call then builds a new
        // dialog attached to rootView.
        if (dialog != null) {
            dialog?.hide()
            rootView.removeView(dialog)
        }
        dialog = CompareResultsCardToolTipDialog(rootView, rootView.context)
        dialog?.setOnBackgroundTapped {
            dialog?.hide()
        }

        dialog?.setLearnMoreLink(onLearnMoreClick())
        // Placement reads the anchor's current position, so it runs before show on every fresh
        // dialog.
        dialog?.toolTipPlacement()
        dialog?.show()
    }

    fun hide() {
        dialog?.hide()
    }

    /**
     * The link closes the tooltip first. If setLearnMoreUrl was never called, the link only hides
     * the dialog.
     */
    fun onLearnMoreClick() = View.OnClickListener {
        hide()
        var customTabsIntent: CustomTabsIntent =
            CustomTabsIntent.Builder()
                .build()
        learnMoreUrl?.let { customTabsIntent.launchUrl(context, Uri.parse(it)) }
    }

    /**
     * The URL is read when the link is clicked, so it may be set before or after show.
     */
    private var learnMoreUrl: String? = null

    fun setLearnMoreUrl(url: String) {
        learnMoreUrl = url
    }
}
