package com.dranenor.mobile4.screens.main.maininternet.cards

import com.dranenor.commoncardsframework.mainview.CardsDisplayLayout
import com.dranenor.mobile4.screens.DisplayLayout

/**
 * Answers from the app's DisplayLayout, which reads the tablet flag resource once.
 */
class CardsDisplayLayoutImpl(private val displayLayout: DisplayLayout) : CardsDisplayLayout {
    override fun isTablet(): Boolean = displayLayout.isTablet
}
