package com.dranenor.speedtest.app.userprompt.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes

/**
 * The prompt-view builder vocabulary of BasicPromptView and UpgradePromptView (setPrimaryMessage,
 * create): each setter returns the builder; a builder with no place for a part raises an alarm and
 * ignores it.
 */
interface PromptViewBuilder {
    fun setTitle(title: CharSequence): PromptViewBuilder

    fun setPrimaryMessage(message: CharSequence): PromptViewBuilder

    fun setPositiveButton(@StringRes textId: Int, listener: View.OnClickListener): PromptViewBuilder

    fun setNegativeButton(@StringRes textId: Int, listener: View.OnClickListener): PromptViewBuilder

    fun setDismissListener(listener: View.OnClickListener): PromptViewBuilder

    fun setExtras(extras: Bundle): PromptViewBuilder

    fun create(inflater: LayoutInflater, container: ViewGroup?): View
}
