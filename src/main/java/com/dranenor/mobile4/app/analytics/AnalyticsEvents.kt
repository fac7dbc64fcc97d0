/*
 * Holds the shared string vocabulary for analytics: top-level constants used as event names,
 * parameter keys and parameter values, plus small helpers that turn inputs into those strings.
 * Callers pass a name and a String map to EventLogger.logEvent. paramsOf builds such maps in
 * argument order, and the label functions map Booleans and SpeedUnit values to fixed strings.
 * logOpenScreen is the one shown function that logs directly. Every constant is a compile-time
 * const, so its value is inlined wherever it is used.
 */
package com.dranenor.mobile4.app.analytics

import com.dranenor.speedtestcommon.SpeedUnit
import com.dranenor.tools.logging.EventLogger

// Parameter keys
const val PRODUCT_NAME = "product_name"
/**
 * These values use snake_case while most values in this file are camelCase; the value, not the
 * constant name, is what reaches the logger, so changing a value splits records across two
 * strings.
 */
const val PRODUCT_ID = "product_id"
const val ERROR_CODE = "errorCode"
const val MESSAGE = "message"
const val VERSION_NAME = "versionName"

// logging messages
const val PURCHASE_ERROR_DESCRIPTION = "purchaseErrorDescription"
/**
 * EXCEPTION and PURCHASE_ERROR_DESCRIPTION are plain keys; nothing in this file formats exception
 * text, so the paired value is whatever the caller passes.
 */
const val EXCEPTION = "exception"

// User params
const val IS_REPROMPT = "isReprompt"
const val EMAIL_RESULTS = "emailResults"
const val SHARE_TEST_SUCCESS = "shareTestSuccess"
const val SHARE_DETAILED_RESULT_SUCCESS = "shareDetailedResultSuccess"
const val SHARE_DETAILED_RESULT_SERVICE = "shareDetailedResultService"
const val TAP_TEST_SHARE_SERVICE = "tapTestShareService"
const val TAP_TEST_SHARE = "tapTestShare"
const val TAP_SHARE_DETAILED_RESULT = "tapShareDetailedResult"
const val TAP_DELETE_DETAILED_RESULT = "tapDeleteDetailedResult"
const val DELETE_DETAILED_RESULT_SUCCESS = "deleteDetailedResultSuccess"
const val DELETE_RESULTS = "deleteResults"
const val TAP_RESULT_OPTIONS = "tapResultOptions"
const val DELETE_RESULTS_CONFIRM = "deleteResultsConfirm"

// UI params and values
const val CONNECTION_TEST_TYPE = "connectionTestType"
const val CONNECTION_TEST_TYPE_SELECTION_METHOD = "connectionTestTypeSelectionMethod"
const val SELECTED = "Selected"
const val PREFERRED = "Preferred"
const val AUTO = "Auto"
const val OPEN_SCREEN = "openScreen"
const val SCREEN = "screen"

/**
 * The four unit symbols below are exactly what unitLabel returns; TEST_RESULT_COUNT and
 * TEST_DISPLAY_SPEED are keys, not values.
 */
const val TEST_RESULT_COUNT = "testResultCount"
const val TEST_DISPLAY_SPEED = "testDisplaySpeed"
const val MB_PER_S = "MB/s"
const val MBPS = "Mbps"
const val KB_PER_S = "KB/s"
const val KBPS = "Kbps"

const val TAP_TEST_CLEAR = "tapTestClear"
const val TAP_TEST_AGAIN = "tapTestAgain"

const val CHANGE_DISPLAY_SPEED = "changeDisplaySpeed"
const val TEST_GAUGE_INCREMENT_SCALE = "testGaugeIncrementScale"
const val CHANGE_GAUGE_INCREMENT = "changeGaugeIncrement"

const val ENABLE_SIGNAL_TESTING = "enableSignalTesting"
const val DISABLE_SIGNAL_TESTING = "disableSignalTesting"

/**
 * Fine, coarse, phone, background and notification permissions each have a base string plus
 * separate Granted and Denied constants; the forms are written out, not built by appending a
 * suffix, so a new permission needs all three.
 */
const val FINE_LOCATION_PERMISSION = "fineLocationPermission"
const val FINE_LOCATION_PERMISSION_GRANTED = "fineLocationPermissionGranted"
const val FINE_LOCATION_PERMISSION_DENIED = "fineLocationPermissionDenied"
const val COARSE_LOCATION_PERMISSION = "coarseLocationPermission"
const val COARSE_LOCATION_PERMISSION_DENIED = "coarseLocationPermissionDenied"
const val COARSE_LOCATION_PERMISSION_GRANTED = "coarseLocationPermissionGranted"
const val PHONE_PERMISSION = "phonePermission"
const val PHONE_PERMISSION_GRANTED = "phonePermissionGranted"
const val PHONE_PERMISSION_DENIED = "phonePermissionDenied"
const val BG_LOCATION_PERMISSION = "bgLocationPermission"
const val BG_LOCATION_PERMISSION_GRANTED = "bgLocationPermissionGranted"
const val BG_LOCATION_PERMISSION_DENIED = "bgLocationPermissionDenied"
const val PERMISSIONS_REQUEST_CANCEL = "permissionsRequestCancel"
const val NOTIFICATION_PERMISSION = "notificationPermission"
const val NOTIFICATION_PERMISSION_GRANTED = "notificationPermissionGranted"
const val NOTIFICATION_PERMISSION_DENIED = "notificationPermissionDenied"
const val UPGRADE_PERMISSION_RECHECK = "upgradePermissionRecheck"

const val TOOLS = "tools"

// NETWORK SIGNAL SCREEN
const val NETWORK_SIGNAL_SCREEN_ALLOW = "networkSignalScreenAllow"
const val NETWORK_SIGNAL_SCREEN_DENY = "networkSignalScreenDeny"

// ONBOARDING SIGNAL SCREEN
const val ONBOARDING_SIGNAL_SCANNING = "onboardingSignalScanning"

const val CMP_BANNER = "cmpBanner"

// COVERAGE MAP SCREEN
const val COVERAGE_CARRIER_SELECTED = "coverageCarrierSelected"
const val COVERAGE_ACTIVE_CARRIER = "coverageActiveCarrier"
const val COVERAGE_ACTIVE_CARRIER_NAME = "coverageActiveCarrierName"
const val CARRIER_ID = "carrierId"
const val CARRIER_NAME = "carrierName"
const val ISP_ID = "ispId"
const val ISP_NAME = "ispName"
const val COVERAGE_MAP_DATA_READY = "coverageMapDataReady"
/**
 * COVERAGE_MAP_INTERACTION_EVENT and COVERAGE_MAP_INTERACTION hold the same string, so anything
 * logged under either name is recorded identically and cannot be told apart afterwards.
 */
const val COVERAGE_MAP_INTERACTION_EVENT = "coverageMapInteraction"
const val COVERAGE_MAP_INTERACTION = "coverageMapInteraction"
const val COVERAGE_MAP_PAN = "coverageMapPan"
const val COVERAGE_MAP_ZOOM = "coverageMapZoom"
const val BEGIN_TEST = "beginTest"
const val COMPLETE_TEST = "completeTest"
const val FAIL_TEST = "failTest"
const val SPEEDTEST = "speedtest"

const val PUBLIC_IP = "publicIP"

const val SERVER_NAME = "serverName"

const val UPLOAD_TEST = "uploadTest"

const val FAIL_UPLOAD_TEST = "failUploadTest"

const val SERVER_LOCATION = "serverLocation"

const val SERVER_DISTANCE = "serverDistance"

const val VIDEO_TAB_ENTICEMENT = "videoTabEnticement"

const val SERVER_ID = "serverId"

const val SERVER_SELECT_METHOD = "serverSelectMethod"

const val CONNECTION_TYPE = "connectionType"

// ONBOARDING SCREENS
const val ONBOARDING_WELCOME = "onboardingWelcome"
const val ONBOARDING_COMPLETE = "onboardingComplete"
const val ONBOARDING_PRIVACY_NOTICE = "onboardingPrivacyNotice"
const val ONBOARDING_PRIVACY_POLICY_LINK_TAP = "onboardingPrivacyPolicyLinkTap"


const val ONBOARDING_LOADING = "onboardingLoading"

// AD PREFERENCES
const val ONBOARDING_PERSONALIZED_ADS_ALLOW = "onboardingPersonalizedAdsAllow"
const val ONBOARDING_PERSONALIZED_ADS_DENY = "onboardingPersonalizedAdsDeny"
const val ONBOARDING_PERSONALIZED_ADS = "onboardingPersonalizedAds"

// BG LOCATION
const val ONBOARDING_BG_LOCATION_MODAL = "onboardingBgLocationModal"
const val ONBOARDING_BG_LOCATION_MODAL_NEXT = "onboardingBgLocationModalNext"
const val ONBOARDING_BG_SAMPLING_LEARN_MORE_LINK_TAP = "onboardingBgSamplingLearnMoreLinkTap"
const val ONBOARDING_BACKGROUND_ACCEPT = "onboardingBackgroundAccept"
const val ONBOARDING_BACKGROUND_DENY = "onboardingBackgroundDeny"

// PERMISSION SCREEN
const val ONBOARDING_PERMISSIONS = "onboardingPermissions"

// IMPROVE SPEEDTEST
const val IMPROVE_SPEEDTEST_SETTING = "improveSpeedtestSetting"

// CONSUMER FEEDBACK
const val ONBOARDING_CONSUMER_FEEDBACK = "onboardingConsumerFeedback"
const val ONBOARDING_CONSUMER_FEEDBACK_LINK_TAP = "onboardingConsumerFeedbackLinkTap"

// AD-FREE VERSION
const val ONBOARDING_AD_FREE_TAP = "onboardingAdFreeTap"

// PURCHASE EVENTS
const val FAIL_PURCHASE = "failPurchase"
const val CANCEL_PURCHASE = "cancelPurchase"
const val REMOVE_ADS_SUCCESS = "removeAdsSuccess"
const val REMOVE_ADS_FAILURE = "removeAdsFailure"
const val RESTORE_PURCHASE_SUCCESS = "restorePurchaseSuccess"
const val RESTORE_PURCHASE_FAILURE = "restorePurchaseFailure"

// REVENUE EVENTS
const val REMOVE_ADS_REVENUE = "removeAdsRevenue"
const val REMOVE_ADS_CURRENCY = "removeAdsCurrency"

// Various confirmations
const val SUBMIT_FEEDBACK_SUCCESS = "submitFeedbackSuccess"
const val CONSUMER_FEEDBACK_DONE = "consumerFeedbackDone"
const val DEV_LOG = "devLog"
const val DEV_LOG_TYPE = "devLogType"
const val DEV_EXTRA_INFO = "devExtraInfo"
const val DEV_MESSAGE = "devMessage"
const val FIREBASE_ID = "firebaseId"
const val DEV_INFO = "devInfo"
const val VPN_USE_DETECTED = "vpnUseDetected"

const val WEBVIEW_LINK = "webviewLink"
const val WEBVIEW_LINK_URL = "webviewLinkUrl"
const val ABOUT_PAGE_LINK = "aboutPageLink"
const val TAP_ABOUT_PAGE_LINK = "tapAboutPageLink"
const val PRIVACY_CENTER = "privacyCenter"

/**
 * Logs carry the value inherited, not the constant's name, so searches must use the value.
 */
const val IS_INHERITED = "inherited"

// BACKGROUND LOCATION PERMISSION UPGRADE PROMPT ANALYTICS
const val BACKGROUND_PERMISSION_UPGRADE_PROMPT = "background_permission_upgrade_prompt"
const val BACKGROUND_SCAN_TRIGGER = "backgroundScanTrigger"
const val BACKGROUND_SCAN_START = "backgroundScanStart"
const val BACKGROUND_SCAN_COMPLETE = "backgroundScanComplete"


/**
 * Builds an ordered map from alternating keys and values.
 * @param evenKeyOddVal keys at even indices, each followed by its value
 */
fun paramsOf(vararg evenKeyOddVal: String) : Map<String, String> {
    // An odd count would leave the last key without a value, so it is rejected before any map is
    // built: paramsOf("a") throws, while paramsOf() passes the check and returns an empty map.
    if (evenKeyOddVal.size % 2 != 0) {
        throw IllegalArgumentException("Must have event sized input")
    }
    // LinkedHashMap keeps entries in the order keys first appear, so the returned map iterates in
    // argument order.
    val map = LinkedHashMap<String, String>()
    // indices step 2 visits 0, 2, 4 and so on, and i + 1 stays in range because the size is even;
    // (a, 1, b, 2) gives {a=1, b=2}. A repeated key keeps its first position but takes the last
    // value, so (a, 1, b, 2, a, 3) gives {a=3, b=2}.
    for (i in evenKeyOddVal.indices step 2) {
        map[evenKeyOddVal[i]] = evenKeyOddVal[i + 1]
    }
    return map
}

/**
 * @param singleSelection indicates if the action occurred on a single or multi-item list element
 * @return string label for the element to use in logging
 */
fun selectionMode(singleSelection: Boolean) : String {
    // true gives single and false gives multi; both are lowercase literals not shared with any
    // constant.
    return if(singleSelection) {
        "single"
    } else {
        "multi"
    }
}

/**
 * @param currentOwnedStatus true for a manual selection
 * @return "manual" or "auto" label for event parameter
 */
fun modeLabel(currentOwnedStatus: Boolean) : String {
    // true yields manual and false yields auto; this auto is lowercase and separate from the AUTO
    // constant, which holds Auto.
    return if(currentOwnedStatus) {
        "manual"
    } else {
        "auto"
    }
}

/**
 * Returns the symbol for the given display speed unit, or null if it has none.
 */
fun unitLabel(speedUnit: SpeedUnit) : String? {
    // Only the four listed units have a symbol; any other SpeedUnit value falls to else and
    // returns null, so a caller must handle null before putting the label into a String map.
    return when (speedUnit) {
        SpeedUnit.MBps -> MB_PER_S
        SpeedUnit.Mbps -> MBPS
        SpeedUnit.kBps -> KB_PER_S
        SpeedUnit.kbps -> KBPS
        else -> null
    }
}

/**
 * Log opening a new screen
 * @param screenName name of the opened screen
 */
fun logOpenScreen(screenName : String) {
    // The map has exactly one entry, keyed screen, holding screenName unchanged, under the event
    // name openScreen.
    EventLogger.logEvent(OPEN_SCREEN, mapOf(SCREEN to screenName))
}

// For features
const val OPEN_DRAWER = "openDrawer"

const val HELP = "help"

// For Identity
const val LOG_OUT_ACCOUNT = "logOutAccount"

/**
 * Values from here on mix event names and parameter keys, such as REASON and RESULT_ID, without
 * grouping; a string's role comes only from where a call site passes it.
 */
const val VIEW_ACCOUNT_RESULTS = "viewAccountResults"
const val VIEW_ACCOUNT_RESULTS_DELETED = "viewAccountResultsDeleted"
const val SORT = "sort"
const val CHANGE_HOST = "changeHost"
const val RESULT_MAP = "resultMap"
const val SORT_TABLE = "sortTable"
const val RESULT_SHARED_SERVICE = "resultSharedService"
const val RESULT_SHARED_URL = "resultSharedURL"
const val DELETE_LIST_VIEW_RESULT = "deleteListViewResult"
const val SORT_TABLE_ORDER = "sortTableOrder"
const val SELECT_SERVER = "selectServer"
const val SELECT_SERVER_AUTO = "selectServerAuto"
const val FIND_SERVER_FAILURE = "findServerFailure"
const val FIND_SERVER_SUCCESS = "findServerSuccess"

const val REPROMPT = "reprompt"
const val ONBOARDING_IMPROVE_SPEEDTEST_DENY = "onboardingImproveSpeedtestDeny"
const val ONBOARDING_PRIVACY_NOTICE_NEXT = "onboardingPrivacyNoticeNext"

const val CLOSE_APP = "closeApp"
const val OPEN_APP = "openApp"
const val ONBOARDING_IMPROVE_SPEEDTEST = "onboardingImproveSpeedtest"
const val ONBOARDING_IMPROVE_SPEEDTEST_ALLOW = "onboardingImproveSpeedtestAllow"
const val LOG_IN_SUCCESS = "logInSuccess"
const val LOG_OUT_SUCCESS = "logOutSuccess"
const val LOGIN_FAIL = "loginFail"
const val RESET_PASSWORD = "resetPassword"
const val PERSONALIZED_ADS = "personalizedAds"
const val CREATE_ACCOUNT_SUCCESS = "createAccountSuccess"
const val SET_PREFERRED_SERVER = "setPreferredServer"
const val UNSET_PREFERRED_SERVER = "unsetPreferredServer"
const val REASON = "reason"
/**
 * RESULT_DOWNLOAD through RESULT_UPLOAD are keys; as with every parameter built by paramsOf, their
 * numeric readings must be passed as text.
 */
const val RESULT_DOWNLOAD = "resultDownload"
const val RESULT_JITTER = "resultJitter"
const val RESULT_LOSS = "resultLoss"
const val RESULT_PING = "resultPing"
const val RESULT_ID = "resultId"
const val RESULT_UPLOAD = "resultUpload"
const val CONSENT_STATUS = "consentStatus"

const val AD_REMOVED = "adRemoved"

const val OFFERS = "offers"

const val ADVANCED_BEHAVIORAL_METRICS_OPT_OUT = "advancedBehavioralMetricsOptOut"

/**
 * These reset and reprompt strings are a separate family from the Granted and Denied permission
 * strings above; neither family is derived from the other.
 */
const val LOCATION_PERMISSION_GRANTED = "locationPermissionGranted"
const val LOCATION_PERMISSION_DENIED = "locationPermissionDenied"
const val LOCATION_PERMISSION_RESET = "locationPermissionReset"
const val LOCATION_PERMISSION_REPROMPT = "locationPermissionReprompt"
const val PERMISSIONS_RESET_LAST_INTERACTION = "permissionsResetLastInteraction"
const val PERMISSIONS_AUTO_RESET_DETECTED = "permissionsAutoResetDetected"
const val PERMISSION_RESET_PRE_PROMPT = "permissionResetPrePrompt"
const val PERMISSION_RESET_CONTINUE = "permissionResetContinue"
const val PERMISSION_RESET_NOT_NOW = "permissionResetNotNow"
const val PHONE_PERMISSION_RESET = "phonePermissionReset"
const val BACKGROUND_LOCATION_PERMISSION_RESET = "backgroundLocationPermissionReset"
const val DIALOG_ADS_SIGNAL_DISMISS = "dialogAdsSignalDismiss"
const val DIALOG_ADS_SIGNAL_OPEN = "dialogAdsSignalOpen"

const val ONBOARDING_BG_LOCATION_MODAL_CLOSE = "onboardingBgLocationModalClose"

// REMOVE ADS
const val REMOVE_ADS = "removeAds"
const val REMOVE_ADS_ITEM_ALREADY_OWNED = "removeAdsItemAlreadyOwned"
const val REMOVE_ADS_REVERT_TO_LEGACY = "removeAdsRevertToLegacy"
const val TAP_REMOVE_ADS = "tapRemoveAds"


// RESTORE PURCHASE
const val RESTORE_PURCHASE_SETTINGS = "restorePurchaseSettings"
const val RESTORE_PURCHASE_REMOVE_ADS = "restorePurchaseRemoveAds"



const val NATIVE_AD_TAP_POINT = "nativeAdTapPoint"
const val NATIVE_AD_DISMISSED_TAP_POINT = "nativeAdDismissedTapPoint"
const val NATIVE_AD_NETWORK = "nativeAdNetwork"

/**
 * SWIPE_EASTER_EGG and EASTER_EGG_PROGRESS are plain strings; a progress count paired with them
 * has to be converted to text for paramsOf.
 */
const val SWIPE_EASTER_EGG = "swipeEasterEgg"
const val EASTER_EGG_PROGRESS = "easterEggProgress"

/**
 * INSTALL_DATE is only a key; this file fixes no date format, so the text logged with it is
 * whatever the caller produces.
 */
const val INSTALL_DATE = "installDate"

// Signal testing
const val SIGNAL_DATA_ENABLED = "signalDataEnabled"
