package com.dranenor.mobile4.app.data.accounts.analytics

/**
 * Each setter stores a value that later events report, so set the login method and flow type
 * before sign-in completes.
 */
interface AccountAnalytics {
    fun setUserId(userId: String?)
    fun setAccountType(accountType: AccountType)
    fun setLoginMethod(methodType: LoginMethod)
    fun setAuthFlowType(userInitiatedMethodType: AuthFlowType)
    fun initialize()

    fun trackLogin(hashedId: String)
    fun trackSignUp(hashedId: String)
    fun trackLogout()
    fun trackSignIn()
    fun trackSignOutModalShown()
    fun trackForgotPassword()
    fun trackDeleteAccount()
    fun trackAccountDeleted()
    fun trackCreateAccount()
    fun trackResultsSignIn()
    fun trackResultsCreateAccount()
    fun trackDeviceResultsToggle(enabled: Boolean)
    fun trackSignInFailed()

    /**
     * Decides whether a successful sign-in is logged as a login or as a sign-up.
     */
    enum class AuthFlowType {
        SIGNUP,
        SIGNIN
    }

    /**
     * value is the string stored in the userType property. The casing differs between the two
     * entries.
     */
    enum class AccountType(val value: String) {
        ANONYMOUS("Anonymous"),
        SIGNEDIN("signedIn")
    }

    enum class LoginMethod(val value: String) {
        EMAIL("email"),
        GOOGLE("google")
    }

    /**
     * These are the event names, parameter keys and values sent to the logger. Renaming one
     * changes what is recorded.
     */
    companion object AnalyticsKeys {
        const val USER_SIGN_IN = "userSignIn"
        const val USER_CREATE_ACCOUNT = "userCreateAccount"
        const val USER_SIGN_OUT_MODAL = "userSignOutModal"
        const val USER_FORGOT_PASSWORD = "userForgotPassword"
        const val USER_DELETE_ACCOUNT = "userDeleteAccount"
        const val LOGIN = "login"
        const val LOGOUT = "logout"
        const val USER_SIGN_IN_FAILED = "userSignInFailed"
        const val RESULTS_CREATE_ACCOUNT = "resultsCreateAccount"
        const val RESULTS_SIGN_IN = "resultsSignIn"
        const val SHOW_DEVICE_RESULTS_ONLY_TOGGLE = "showDeviceResultsOnlyToggle"
        const val USER_ACCOUNT_DELETED = "userAccountDeleted"
        const val SIGN_UP = "sign_up"

        const val USER_ID = "userId"
        const val USER_TYPE = "userType"

        const val DEVICE_RESULTS_TOGGLE_SETTING = "deviceResultsToggleSetting"
        const val METHOD = "method"
        const val SIGN_UP_PLATFORM = "signUpPlatform"
        const val LOGIN_PLATFORM = "loginPlatform"
        const val ANDROID = "android"
    }
}
