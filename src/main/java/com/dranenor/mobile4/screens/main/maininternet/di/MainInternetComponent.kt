/*
 * Dagger component for MainInternetFragment that draws on two parent graphs, AppComponent and
 * MainViewActivityComponent, plus its own fragment and ads modules. Its builder must receive both
 * dependency instances before build().
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.screens.main.MainViewActivityComponent
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule
import com.dranenor.mobile4.screens.main.maininternet.MainInternetFragment
import dagger.Component

@FragmentScope
@Component(
        dependencies = [AppComponent::class, MainViewActivityComponent::class],
        modules = [MainInternetFragmentModule::class, FragmentAdsModule::class]
)
interface MainInternetComponent {
    fun inject(fragment: MainInternetFragment)
}
