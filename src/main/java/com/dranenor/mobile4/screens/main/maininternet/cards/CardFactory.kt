package com.dranenor.mobile4.screens.main.maininternet.cards

import androidx.fragment.app.Fragment
import com.dranenor.commoncardsframework.mainview.CardType

/** Makes the fragment the speed-test tab shows for a card. */
interface CardFactory {
    fun createFragment(type: CardType): Fragment
}
