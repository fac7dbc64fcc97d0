/*
 * Dagger component, scoped per fragment, built from SiteListModule to inject SiteListFragment.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist

import com.dranenor.framework.di.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [SiteListModule::class])
interface SiteListComponent {

    fun inject(fragment: SiteListFragment)
}
