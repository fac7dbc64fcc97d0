/*
 * Declares how prompt content becomes an inflated view. Every content argument is optional and
 * defaults to null, while the inflater is required and the container may be null.
 */
package com.dranenor.mobile4.app.userprompt.view.animated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface AnimationPromptViewHolder {

    fun build(
        title: CharSequence? = null,
        body: CharSequence? = null,
        primaryCtaTextRes: Int? = null,
        primaryCtaHandler: View.OnClickListener? = null,
        secondaryCtaTextRes: Int? = null,
        secondaryCtaHandler: View.OnClickListener? = null,
        dismissHandler: View.OnClickListener? = null,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View
}
