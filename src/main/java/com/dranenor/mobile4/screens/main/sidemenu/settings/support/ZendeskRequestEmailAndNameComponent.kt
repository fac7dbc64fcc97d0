/*
 * Dagger component scoped to one activity that fills the activity's injected fields from
 * ZendeskEmailAndNameRequestActivityModule and the bindings AppComponent exposes.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.support

import com.dranenor.framework.di.ActivityScope
import com.dranenor.mobile4.app.AppComponent
import dagger.Component

@ActivityScope
@Component(
        modules = arrayOf(
            ZendeskEmailAndNameRequestActivityModule::class
        ),
        dependencies = arrayOf(
            AppComponent::class
        )
)
interface ZendeskRequestEmailAndNameComponent {
    fun inject(activity: ZendeskRequestEmailAndNameActivity)
}
