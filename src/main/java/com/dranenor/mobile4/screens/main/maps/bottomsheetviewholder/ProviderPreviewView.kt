package com.dranenor.mobile4.screens.main.maps.bottomsheetviewholder

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The carriers sheet's preview of the provider whose coverage the map shows; hidden when none is
 * picked.
 */
class ProviderPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setProviderPreview(providerName: String) {
        text = providerName
        visibility = VISIBLE
    }

    fun clearProviderPreview() {
        text = null
        visibility = GONE
    }
}
