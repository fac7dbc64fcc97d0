package com.dranenor.mobile4.screens.main.sidemenu.policy

/**
 * Injects a [PolicyFragment]; the screen hosting the side menu hands out the [Builder] through its
 * context.
 */
interface PolicyFragmentComponent {

    fun inject(fragment: PolicyFragment)

    interface Builder {
        fun supportFragment(fragment: PolicyFragment): PolicyFragmentComponent
    }
}
