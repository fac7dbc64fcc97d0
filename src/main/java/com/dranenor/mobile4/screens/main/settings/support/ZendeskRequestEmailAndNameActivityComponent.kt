package com.dranenor.mobile4.screens.main.settings.support

/**
 * Injects the settings-page ZendeskRequestEmailAndNameActivity (the older twin of the side menu's
 * support sign-up screen, which ZendeskRequestEmailAndNameComponent injects).
 */
interface ZendeskRequestEmailAndNameActivityComponent {
    fun inject(activity: ZendeskRequestEmailAndNameActivity)
}
