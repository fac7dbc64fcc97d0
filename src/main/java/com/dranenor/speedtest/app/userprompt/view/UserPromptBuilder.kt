package com.dranenor.speedtest.app.userprompt.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes

/**
 * Builds the content view of one prompt dialog: the prompt view sets what its prompt holds, then
 * asks for the view. Each setter returns the builder; a builder that has no place for a part logs
 * and ignores it.
 */
interface UserPromptBuilder {
    fun setTitle(title: CharSequence): UserPromptBuilder

    fun setMessage(message: CharSequence): UserPromptBuilder

    fun setPositiveButton(@StringRes textRes: Int, listener: View.OnClickListener): UserPromptBuilder

    fun setNegativeButton(@StringRes textRes: Int, listener: View.OnClickListener): UserPromptBuilder

    fun setDismissListener(listener: View.OnClickListener): UserPromptBuilder

    fun setExtras(extras: Bundle): UserPromptBuilder

    fun createView(inflater: LayoutInflater, container: ViewGroup?): View
}
