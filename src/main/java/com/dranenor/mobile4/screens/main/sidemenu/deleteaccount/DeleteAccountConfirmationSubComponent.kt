package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

/**
 * Injects a [DeleteAccountConfirmationFragment]; the screen hosting the side menu hands out the
 * provider through its context chain.
 */
interface DeleteAccountConfirmationSubComponent {

    fun inject(fragment: DeleteAccountConfirmationFragment)

    interface DeleteAccountConfirmationFragmentSubComponentProvider {
        fun createDeleteAccountConfirmationFragmentSubComponent(
            fragment: DeleteAccountConfirmationFragment
        ): DeleteAccountConfirmationSubComponent
    }
}
