/*
 * Declares the account analytics contract together with the event names, screen names, attribute
 * keys and value enums its implementations log. The methods fall into four groups: screen-open
 * logs, one-off events, user identity properties, and two setters whose values shape later sign-in
 * events.
 */
package com.dranenor.mobile4.app.data.accounts.analytics

interface AccountAnalytics {
    fun initialize()

    fun sendAccountDeleted()
    fun sendAccountId(hash: String?)
    fun sendAccountSignInFailed()
    fun sendAccountSignUp(userId: String)
    fun sendAccountSignedIn(userId: String)
    fun sendAccountSignedOut()
    fun sendAccountType(accountType: AccountType)
    fun sendDeviceResultsOnlyToggleState(isChecked: Boolean)
    fun sendOpenAccountSignInScreen()
    fun sendOpenAccountSignOutScreen()
    fun sendOpenCreateAccountScreen()
    fun sendOpenDeleteAccountScreen()
    fun sendOpenForgotPasswordScreen()
    fun sendResultsCreateAccountClicked()
    fun sendResultsSignInClicked()
    fun updateMethodType(methodType: MethodType)
    fun updateUserInitiatedType(userInitiatedMethodType: UserInitiatedMethodType)

    /**
     * Selects whether a successful sign-in is reported as a login event or a sign-up event.
     */
    enum class UserInitiatedMethodType {
        SIGNUP,
        SIGNIN
    }

    /**
     * The value string, not the enum name, is stored as the user type property.
     */
    enum class AccountType(val value: String) {
        ANONYMOUS("Anonymous"),
        SIGNEDIN("signedIn")
    }

    /**
     * The value string is attached under the method attribute of login and sign-up events.
     */
    enum class MethodType(val value: String) {
        EMAIL("email"),
        GOOGLE("google")
    }

    companion object {
        const val SCREEN_NAME_SIGNIN = "userSignIn"
        const val SCREEN_NAME_CREATE_ACCOUNT = "userCreateAccount"
        const val SCREEN_NAME_SIGNOUT = "userSignOutModal"
        const val SCREEN_NAME_FORGOT_PASSWORD = "userForgotPassword"
        const val SCREEN_NAME_DELETE_ACCOUNT = "userDeleteAccount"
        const val EVENT_SIGNED_IN = "login"
        const val EVENT_SIGNED_OUT = "logout"
        const val EVENT_SIGNIN_FAILED = "userSignInFailed"
        const val EVENT_RESULTS_CREATE_ACCOUNT = "resultsCreateAccount"
        const val EVENT_RESULTS_SIGNIN = "resultsSignIn"
        const val EVENT_RESULTS_SHOW_DEVICE_RESULTS = "showDeviceResultsOnlyToggle"
        const val EVENT_ACCOUNT_DELETED = "userAccountDeleted"
        const val EVENT_SIGN_UP = "sign_up"

        /**
         * The keys below are used as event parameter keys or user property names; PLATFORM_TYPE is
         * the fixed value sent under both platform keys.
         */
        const val ATTR_ACCOUNT_USER_ID = "userId"
        const val ATTR_ACCOUNT_USER_TYPE = "userType"

        const val ATTR_SHOW_DEVICE_RESULTS_ONLY = "deviceResultsToggleSetting"
        const val ATTR_METHOD_TYPE = "method"
        const val ATTR_SIGNUP_PLATFORM = "signUpPlatform"
        const val ATTR_SIGNIN_PLATFORM = "loginPlatform"
        const val PLATFORM_TYPE = "android"
    }
}
