/*
 * Declares the single build call that turns prompt texts, button data and listeners into an
 * inflated view. Every content argument defaults to null, so callers pass only what they have and
 * implementations receive nulls for the rest.
 */
package com.dranenor.mobile4.app.userprompt.view.animated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface AnimatedPromptViewFactory {
    fun build(
        title: CharSequence? = null,
        message: CharSequence? = null,
        primaryActionText: Int? = null,
        primaryActionListener: View.OnClickListener? = null,
        secondaryActionText: Int? = null,
        secondaryActionListener: View.OnClickListener? = null,
        dismissListener: View.OnClickListener? = null,
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): View
}
