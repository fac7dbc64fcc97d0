/*
 * Dagger component, scoped per fragment, that builds from SiteDetailModule and injects
 * dependencies into SiteDetailFragment.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail

import com.dranenor.framework.di.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [SiteDetailModule::class])
interface SiteDetailComponent {

    fun inject(fragment: SiteDetailFragment)
}
