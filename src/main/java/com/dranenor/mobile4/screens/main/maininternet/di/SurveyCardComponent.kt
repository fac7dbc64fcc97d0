/*
 * Dagger component that injects SurveyCardFragment, combining SurveyCardFragmentModule's
 * fragment-scoped survey bindings with the services AppComponent exposes.
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.SurveyCardFragment
import dagger.Component

@FragmentScope
@Component(
        dependencies = [AppComponent::class],
        modules = [SurveyCardFragmentModule::class]
)
interface SurveyCardComponent {

    fun inject(fragment: SurveyCardFragment)
}
