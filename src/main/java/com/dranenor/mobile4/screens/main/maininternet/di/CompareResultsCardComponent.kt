/*
 * Dagger component for the compare-results card fragment: it creates CompareResultsCardModule's
 * bindings once per instance and takes any others from the AppComponent it is built with.
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.CompareResultsCardFragment
import dagger.Component

@FragmentScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            CompareResultsCardModule::class
        ]
)
interface CompareResultsCardComponent {

    fun inject(fragment: CompareResultsCardFragment)
}
