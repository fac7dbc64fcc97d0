/*
 * Formats purchase, billing, account and ad-state diagnostics into messages and sends them to
 * Logger under tags that all start with LOG_PREFIX. Each formatting method picks one tag and one
 * format string and passes its arguments to logTagged, which formats them through formatMessage
 * with the US locale and then calls Logger.log. The three fixed-message methods skip formatting
 * and log a constant string. Every public method is @JvmStatic, so Java callers reach it on the
 * class without going through Companion.
 */
package com.dranenor.speedtest.ads

import com.dranenor.tools.logging.Logger
import java.util.Locale
import kotlin.jvm.JvmStatic

class AdsDebugLogs {

    companion object {

        /**
         * Public so log filters can match every tag below by this shared prefix, e.g.
         * TAG_ADS_MANAGER becomes "AdsDebugLogs:AdsManager".
         */
        const val LOG_PREFIX = "AdsDebugLogs:"

        private const val TAG_ADS_MANAGER = "${LOG_PREFIX}AdsManager"
        private const val TAG_PURCHASE_MANAGER = "${LOG_PREFIX}BillingClientPurchaseManager"
        private const val TAG_ACCOUNT_MANAGER = "${LOG_PREFIX}AccountManager"
        private const val TAG_BILLING_CLIENT = "${LOG_PREFIX}BillingClient"

        /**
         * The number after % is a minimum width, not an argument index, so %1s, %2s and %3s just
         * take the next argument in order; e.g. logComputeAdsState(true, false, true) gives
         * "ComputeAdsState:true-false-true".
         */
        private const val FORMAT_COMPUTE_ADS_STATE = "ComputeAdsState:%1s-%2s-%3s"
        private const val FORMAT_IS_ADS_FREE_ACCOUNT = "isAdsFreeAccount:%1s-%2s-%3s-%4s"
        private const val MSG_ITEM_ALREADY_OWNED = "handlePurchaseStatusUpdate:ItemAlreadyOwned"
        private const val MSG_HISTORIC_NOT_READY = "historicPurchases:ClientNotReady"
        private const val MSG_CURRENT_NOT_READY = "currentPurchases:ClientNotReady"
        /**
         * A %d slot needs an integer argument; a Boolean or String there makes String.format
         * throw, which formatMessage turns into a null message.
         */
        private const val FORMAT_PURCHASE_STATUS_UPDATE = "handlePurchaseStatusUpdate:%1d-%2s-%3s"
        private const val FORMAT_PURCHASE_STATUS_UPDATE_SUB =
            "handlePurchaseStatusUpdateSub:%1d-%2s-%3s"
        private const val FORMAT_PURCHASE_STATUS_UPDATE_IN_APP =
            "handlePurchaseStatusUpdateInApp:%1d-%2s-%3s"
        private const val FORMAT_AD_FREE_STATUS_UPDATE =
            "handleAdFreePurchaseStatusUpdate:%1d-%2s-%3s-%4s"
        private const val FORMAT_AD_FREE_NEW_STATUS = "handleAdFreePurchaseStatusUpdateNewStatus:%1d"
        private const val FORMAT_AD_FREE_ON_COMPLETE =
            "handleAdFreePurchaseStatusUpdateOnComplete:%1s-%2s-%3s"
        private const val FORMAT_AD_FREE_UPDATE_SUB =
            "handleAdFreePurchaseStatusUpdateSub:%1d-%2s-%3s"
        private const val FORMAT_AD_FREE_UPDATE_IN_APP =
            "handleAdFreePurchaseStatusUpdateInApp:%1d-%2s-%3s"
        private const val FORMAT_CHECK_PURCHASES_SUCCESS = "checkPurchases:onSuccess:%1d-%2d-%3s"
        private const val FORMAT_UPLOAD_RECEIPT = "uploadReceipt:%1s-%2d"
        private const val FORMAT_UPLOAD_RECEIPT_ERROR = "uploadReceiptError:%1s"
        private const val FORMAT_QUERY_HISTORIC_RECORD =
            "queryHistoricPurchaseRecord:%1d-%2s-%3s-%4d"
        private const val FORMAT_QUERY_CURRENT_RECORD =
            "queryCurrentPurchaseRecord:%1d-%2s-%3s-%4d-%5d"

        /**
         * Locale.US keeps digits and separators the same on every device locale. A formatting
         * exception is logged at debug level and yields null instead of propagating to the caller.
         */
        private fun formatMessage(messageFormat: String, vararg args: Any?): String? =
            try {
                String.format(Locale.US, messageFormat, *args)
            } catch (e: Exception) {
                Logger.d(e)
                null
            }

        /**
         * The message handed to Logger.log is null when formatting failed.
         */
        private fun logTagged(tag: String, formatString: String, vararg args: Any?) =
            Logger.log(tag, formatMessage(formatString, *args))

        @JvmStatic
        fun logComputeAdsState(isConsentLoadComplete: Boolean, adState: Boolean, isAdsFree: Boolean) =
            logTagged(
                TAG_ADS_MANAGER,
                FORMAT_COMPUTE_ADS_STATE,
                isConsentLoadComplete,
                adState,
                isAdsFree,
            )

        /**
         * cacheState and results fill the two %d slots and isAdsFree the %s slot, under the
         * purchase-manager tag.
         */
        @JvmStatic
        fun logCheckPurchasesSuccess(cacheState: Int, results: Int, isAdsFree: Boolean) =
            logTagged(
                TAG_PURCHASE_MANAGER,
                FORMAT_CHECK_PURCHASES_SUCCESS,
                cacheState,
                results,
                isAdsFree,
            )

        @JvmStatic
        fun logAdFreeInAppUpdate(purchaseState: Int, sku: String, expiry: Long) =
            logTagged(
                TAG_PURCHASE_MANAGER,
                FORMAT_AD_FREE_UPDATE_IN_APP,
                purchaseState,
                sku,
                expiry,
            )

        @JvmStatic
        fun logAdFreeSubUpdate(purchaseState: Int, sku: String, expiry: Long) =
            logTagged(
                TAG_PURCHASE_MANAGER,
                FORMAT_AD_FREE_UPDATE_SUB,
                purchaseState,
                sku,
                expiry,
            )

        /**
         * Four arguments for a four-slot format: purchaseState as %d, then the three flags as
         * text; e.g. 1, true, false, true gives
         * "handleAdFreePurchaseStatusUpdate:1-true-false-true".
         */
        @JvmStatic
        fun logAdFreeStatusUpdate(
            purchaseState: Int,
            firstFlag: Boolean,
            secondFlag: Boolean,
            thirdFlag: Boolean,
        ) = logTagged(
            TAG_PURCHASE_MANAGER,
            FORMAT_AD_FREE_STATUS_UPDATE,
            purchaseState,
            firstFlag,
            secondFlag,
            thirdFlag,
        )

        /**
         * Example: newStatus 3 logs "handleAdFreePurchaseStatusUpdateNewStatus:3" under the tag
         * "AdsDebugLogs:BillingClientPurchaseManager".
         */
        @JvmStatic
        fun logAdFreeNewStatus(newStatus: Int) =
            logTagged(TAG_PURCHASE_MANAGER, FORMAT_AD_FREE_NEW_STATUS, newStatus)

        /**
         * cacheState is a String here, unlike the Int cacheState of logCheckPurchasesSuccess, and
         * it fills a %s slot.
         */
        @JvmStatic
        fun logAdFreeOnComplete(cacheState: String, isAdFree: Boolean, secondFlag: Boolean) =
            logTagged(TAG_PURCHASE_MANAGER, FORMAT_AD_FREE_ON_COMPLETE, cacheState, isAdFree, secondFlag)

        @JvmStatic
        fun logPurchaseStatusUpdate(purchaseState: Int, firstFlag: Boolean, secondFlag: Boolean) =
            logTagged(TAG_PURCHASE_MANAGER, FORMAT_PURCHASE_STATUS_UPDATE, purchaseState, firstFlag, secondFlag)

        @JvmStatic
        fun logPurchaseInAppUpdate(purchaseState: Int, sku: String, expiry: Long) =
            logTagged(
                TAG_PURCHASE_MANAGER,
                FORMAT_PURCHASE_STATUS_UPDATE_IN_APP,
                purchaseState,
                sku,
                expiry,
            )

        /**
         * Logs a fixed message with no formatting step, so the message is never null.
         */
        @JvmStatic
        fun logItemAlreadyOwned() =
            Logger.log(TAG_PURCHASE_MANAGER, MSG_ITEM_ALREADY_OWNED)

        @JvmStatic
        fun logPurchaseSubUpdate(purchaseState: Int, sku: String, expiry: Long) =
            logTagged(
                TAG_PURCHASE_MANAGER,
                FORMAT_PURCHASE_STATUS_UPDATE_SUB,
                purchaseState,
                sku,
                expiry,
            )

        /**
         * All four values fill %s slots, so the booleans and the String cacheState are printed as
         * text.
         */
        @JvmStatic
        fun logIsAdsFreeAccount(
            isAdsFreeAccountSatisfyingUiBehavior: Boolean,
            cacheState: String,
            isAdFreeStatus: Boolean,
            isSubscriptionPending: Boolean,
        ) = logTagged(
            TAG_PURCHASE_MANAGER,
            FORMAT_IS_ADS_FREE_ACCOUNT,
            isAdsFreeAccountSatisfyingUiBehavior,
            cacheState,
            isAdFreeStatus,
            isSubscriptionPending,
        )

        /**
         * Uses the billing-client tag; the five arguments fill the five slots in order, with
         * expiry printed through %s and the two trailing Ints through %d.
         */
        @JvmStatic
        fun logQueryCurrentPurchase(purchaseState: Int, sku: String, expiry: Long, firstValue: Int, secondValue: Int) =
            logTagged(
                TAG_BILLING_CLIENT,
                FORMAT_QUERY_CURRENT_RECORD,
                purchaseState,
                sku,
                expiry,
                firstValue,
                secondValue,
            )

        @JvmStatic
        fun logQueryHistoricPurchase(purchaseState: Int, sku: String, expiry: Long, firstValue: Int) =
            logTagged(
                TAG_BILLING_CLIENT,
                FORMAT_QUERY_HISTORIC_RECORD,
                purchaseState,
                sku,
                expiry,
                firstValue,
            )

        /**
         * Fixed message for a request for current purchases made before the billing client is
         * ready.
         */
        @JvmStatic
        fun logCurrentPurchasesNotReady() = Logger.log(
            TAG_BILLING_CLIENT,
            MSG_CURRENT_NOT_READY,
        )

        @JvmStatic
        fun logHistoricPurchasesNotReady() = Logger.log(
            TAG_BILLING_CLIENT,
            MSG_HISTORIC_NOT_READY,
        )

        /**
         * Account-manager tag; sku fills %s and previousStatus fills %d, e.g.
         * "uploadReceipt:abc-2".
         */
        @JvmStatic
        fun logUploadReceipt(sku: String, previousStatus: Int) = logTagged(
            TAG_ACCOUNT_MANAGER,
            FORMAT_UPLOAD_RECEIPT,
            sku,
            previousStatus,
        )

        @JvmStatic
        fun logUploadReceiptError(error: String) = logTagged(
            TAG_ACCOUNT_MANAGER,
            FORMAT_UPLOAD_RECEIPT_ERROR,
            error,
        )
    }
}
