/*
 * Maps each card type to a new fragment instance for that card. The web view card gets its URL
 * through the fragment arguments under the key "url", so the fragment can read it after it is
 * re-created.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranenor.commoncardsframework.mainview.CardType
import com.dranenor.mobile4.screens.main.internet.InternetFragment
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.CompareResultsCardFragment
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.MoreCardFragment
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.SurveyCardFragment
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.WebViewCardFragment

class CardFactoryImpl : CardFactory {
    override fun createFragment(type: CardType): Fragment {
        // The when has no else branch, so it must stay exhaustive over CardType, and a new card
        // type will not compile until it has a branch here.
        return when (type) {
            CardType.Speedtest -> InternetFragment()
            CardType.Survey -> SurveyCardFragment()
            CardType.CompareResults -> CompareResultsCardFragment()
            is CardType.Webview -> WebViewCardFragment().apply {
                arguments = Bundle().apply {
                    putString("url", type.url)
                }
            }
            CardType.TopOutages -> MoreCardFragment()
        }
    }
}
