/*
 * Dagger component that injects WebViewCardFragment from WebviewCardFragmentModule's
 * fragment-scoped bindings and from the services AppComponent exposes to it.
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.WebViewCardFragment
import dagger.Component

@FragmentScope
@Component(
        dependencies = [AppComponent::class],
        modules = [WebviewCardFragmentModule::class])
interface WebviewCardComponent {

    fun inject(fragment: WebViewCardFragment)
}
