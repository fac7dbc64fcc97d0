package com.dranenor.mobile4.screens.main.maininternet.cards.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One site row of the top-outages card layouts (TopOutagesCardSingle/Double/Triple/sBinding bind
 * them by id top_outages_card_site_view_0..3).
 */
class TopOutagesCardSiteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr)
