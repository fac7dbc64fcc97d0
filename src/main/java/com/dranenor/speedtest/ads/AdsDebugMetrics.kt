/*
 * Turns billing, account and ads-state events into one-line diagnostic messages and sends them to
 * O2DevMetrics.info, each under a tag naming the component that raised it. Most public methods
 * pass a fixed pattern and their arguments through logMetrics, which formats the text with
 * formatOrNull and logs it. A few events have no parameters and log a constant string directly.
 * Formatting errors are caught and reported through O2DevMetrics.alarm, so a bad pattern never
 * reaches the caller. The object holds no state, so the methods can be called in any order.
 */
package com.dranenor.speedtest.ads

import com.dranenor.tools.logging.O2DevMetrics

import java.util.Locale

class AdsDebugMetrics {
    companion object {

        /**
         * Public prefix used to build every private tag, so each entry's tag starts with it
         * followed by a component, e.g. "AdsDebugLogs:BillingClient".
         */
        const val TAG = "AdsDebugLogs:"
        private const val TAG_ACCOUNT_MANAGER = TAG.plus("AccountManager")
        private const val TAG_ADSMANAGER = TAG.plus("AdsManager")
        private const val TAG_BILLING_CLIENT = TAG.plus("BillingClient")
        private const val TAG_BILLING_CLIENT_PURCHASE_MANAGER = TAG.plus("BillingClientPurchaseManager")

        /**
         * In these patterns a digit after % with no $ is a minimum field width, not an argument
         * index, so arguments fill the placeholders left to right and short values are padded on
         * the left; e.g. tokenSize 5 under %2d prints " 5".
         */
        private const val FMT_EVENT_ACCOUNTMANAGER_UPLOADING_RECEIPT = "uploadReceipt:%1s-%2d"
        private const val FMT_EVENT_ACCOUNTMANAGER_UPLOADING_RECEIPT_ERROR = "uploadReceiptError:%1s"


        /**
         * Traced: logBCPMCheckPurchasesOnSuccess(0, 3, true) gives "checkPurchases:onSuccess:0-
         * 3-true", because %1d prints 0, %2d pads 3 to width two, and "true" is already wider than
         * %3s.
         */
        private const val FMT_EVENT_BCPM_CHECK_PURCHASES_ONSUCCESS = "checkPurchases:onSuccess:%1d-%2d-%3s"
        private const val FMT_EVENT_BCPM_ISADSFREE_ACCOUNT = "isAdsFreeAccount:%1s-%2s-%3s-%4s"
        private const val FMT_EVENT_BCPM_HANDLE_PURCHASE_STATUS_UPDATE = "handlePurchaseStatusUpdate:%1d-%2s-%3s"
        private const val FMT_EVENT_BCPM_HANDLE_PURCHASE_STATUS_UPDATE_INAPPRESULT = "handlePurchaseStatusUpdateInApp:%1d-%2s-%3s"
        private const val FMT_EVENT_BCPM_HANDLE_PURCHASE_STATUS_UPDATE_SUBSCRIPTIONRESULT = "handlePurchaseStatusUpdateSub:%1d-%2s-%3s"
        private const val FMT_EVENT_BCPM_HANDLE_ADSFREE_PURCHASE_STATUS_UPDATE = "handleAdFreePurchaseStatusUpdate:%1d-%2s-%3s-%4s"
        private const val FMT_EVENT_BCPM_HANDLE_ADSFREE_PURCHASE_STATUS_UPDATE_NEWSTATUS = "handleAdFreePurchaseStatusUpdateNewStatus:%1d"
        private const val FMT_EVENT_BCPM_HANDLE_ADSFREE_PURCHASE_STATUS_UPDATE_INAPPRESULT = "handleAdFreePurchaseStatusUpdateInApp:%1d-%2s-%3s"
        private const val FMT_EVENT_BCPM_HANDLE_ADSFREE_PURCHASE_STATUS_UPDATE_SUBSCRIPTIONRESULT = "handleAdFreePurchaseStatusUpdateSub:%1d-%2s-%3s"
        private const val FMT_EVENT_BCPM_HANDLE_ADSFREE_PURCHASE_STATUS_UPDATE_ON_COMPLETE = "handleAdFreePurchaseStatusUpdateOnComplete:%1s-%2s-%3s"


        private const val FMT_EVENT_ADSMANAGER_COMPUTEADSSTATE = "ComputeAdsState:%1s-%2s-%3s"

        /**
         * The five placeholders take responseCode, sku, purchaseTime, purchaseTokenLength and
         * purchaseState in that order; purchaseTime is a Long but prints as plain text under %3s.
         */
        private const val FMT_EVENT_BILLING_CLIENT_CURRENT_PURCHASE_RECORD = "queryCurrentPurchaseRecord:%1d-%2s-%3s-%4d-%5d"
        /**
         * Constant messages with no placeholders; the no-argument methods pass them straight to
         * O2DevMetrics.info and never format them.
         */
        private const val EVENT_ITEM_CURRENT_PURCHASES_CLIENT_NOT_READY = "currentPurchases:ClientNotReady"

        private const val FMT_EVENT_BILLING_CLIENT_HISTORIC_PURCHASE_RECORD = "queryHistoricPurchaseRecord:%1d-%2s-%3s-%4d"
        private const val EVENT_ITEM_HISTORIC_PURCHASES_CLIENT_NOT_READY = "historicPurchases:ClientNotReady"

        private const val EVENT_ITEM_ALREADY_OWNED = "handlePurchaseStatusUpdate:ItemAlreadyOwned"

        /**
         * Locale.US keeps digits and signs the same whatever the device locale is. A pattern that
         * disagrees with its arguments in count or conversion type throws here; the exception is
         * reported through alarm and null is returned instead of being propagated.
         */
        private fun formatOrNull(format: String, vararg args: Any?): String? {
            return try {
                String.format(Locale.US, format, * args)
            } catch (e: Exception) {
                O2DevMetrics.alarm(e)
                null
            }
        }

        /**
         * Every formatted event passes through here; if formatting failed, info is still called
         * under the tag, with null as the message.
         */
        private fun logMetrics(tag: String, format: String, vararg args: Any?) {
            O2DevMetrics.info(tag, formatOrNull(format, * args))
        }

        @JvmStatic
        fun logUploadingReceipt(sku: String, tokenSize: Int) {
            logMetrics(TAG_ACCOUNT_MANAGER, FMT_EVENT_ACCOUNTMANAGER_UPLOADING_RECEIPT, sku, tokenSize)
        }

        @JvmStatic
        fun logUploadingReceiptError(error: String) {
            logMetrics(TAG_ACCOUNT_MANAGER, FMT_EVENT_ACCOUNTMANAGER_UPLOADING_RECEIPT_ERROR, error)
        }

        @JvmStatic
        fun logAMComputeAdsState(adsFreePurchaseManager: Boolean, adsFreeCore: Boolean, adsFreeCache: Boolean) {
            logMetrics(TAG_ADSMANAGER, FMT_EVENT_ADSMANAGER_COMPUTEADSSTATE, adsFreePurchaseManager, adsFreeCore, adsFreeCache)
        }

        @JvmStatic
        fun logBCPMHandlePurchaseStatusUpdate(responseCode: Int, fromPurchase: Boolean, silent: Boolean) {
            logMetrics(TAG_BILLING_CLIENT_PURCHASE_MANAGER, FMT_EVENT_BCPM_HANDLE_PURCHASE_STATUS_UPDATE, responseCode, fromPurchase, silent)
        }

        @JvmStatic
        fun logBCPMHandleAdsFreePurchaseStatusUpdate(responseCode: Int, fromPurchase: Boolean, silent: Boolean, purchasesEmpty: Boolean) {
            logMetrics(TAG_BILLING_CLIENT_PURCHASE_MANAGER, FMT_EVENT_BCPM_HANDLE_ADSFREE_PURCHASE_STATUS_UPDATE, responseCode, fromPurchase, silent, purchasesEmpty)
        }

        @JvmStatic
        fun logBCPMHandleAdsFreePurchaseStatusUpdateNewStatus(newStatus:Int) {
            logMetrics(TAG_BILLING_CLIENT_PURCHASE_MANAGER, FMT_EVENT_BCPM_HANDLE_ADSFREE_PURCHASE_STATUS_UPDATE_NEWSTATUS, newStatus)
        }

        @JvmStatic
        fun logBCPMHandleAdsFreePurchaseStatusUpdateOnComplete(cacheState: String, prevAdsFree: Boolean, isPurchased: Boolean) {
            logMetrics(TAG_BILLING_CLIENT_PURCHASE_MANAGER, FMT_EVENT_BCPM_HANDLE_ADSFREE_PURCHASE_STATUS_UPDATE_ON_COMPLETE, cacheState, prevAdsFree, isPurchased)
        }

        @JvmStatic
        fun logBCPMHandlePurchaseStatusUpdateInAppResult(responseCode:Int, sku: String, purchaseTime: Long) {
            logMetrics(TAG_BILLING_CLIENT_PURCHASE_MANAGER, FMT_EVENT_BCPM_HANDLE_PURCHASE_STATUS_UPDATE_INAPPRESULT, responseCode, sku, purchaseTime)
        }

        @JvmStatic
        fun logBCPMHandleAdFreePurchaseStatusUpdateInAppResult(responseCode:Int, sku: String, purchaseTime: Long) {
            logMetrics(TAG_BILLING_CLIENT_PURCHASE_MANAGER, FMT_EVENT_BCPM_HANDLE_ADSFREE_PURCHASE_STATUS_UPDATE_INAPPRESULT, responseCode, sku, purchaseTime)
        }

        @JvmStatic
        fun logBCPMHandleAdFreePurchaseStatusUpdateSubResult(responseCode:Int, sku: String, purchaseTime: Long) {
            logMetrics(TAG_BILLING_CLIENT_PURCHASE_MANAGER, FMT_EVENT_BCPM_HANDLE_ADSFREE_PURCHASE_STATUS_UPDATE_SUBSCRIPTIONRESULT, responseCode, sku, purchaseTime)
        }
        @JvmStatic
        fun logBCPMHandlePurchaseStatusUpdateSubResult(responseCode:Int, sku: String, purchaseTime: Long) {
            logMetrics(TAG_BILLING_CLIENT_PURCHASE_MANAGER, FMT_EVENT_BCPM_HANDLE_PURCHASE_STATUS_UPDATE_SUBSCRIPTIONRESULT, responseCode, sku, purchaseTime)
        }

        @JvmStatic
        fun logBCPMHandlePurchaseStatusUpdateItemAlreadyOwned() {
            O2DevMetrics.info(TAG_BILLING_CLIENT_PURCHASE_MANAGER, EVENT_ITEM_ALREADY_OWNED)
        }

        @JvmStatic
        fun logBCPMisAdsFreeAccount(cachedAdFree: Boolean, cacheState: String, billingClientReady: Boolean, legacyTracking: Boolean) {
            logMetrics(TAG_BILLING_CLIENT_PURCHASE_MANAGER, FMT_EVENT_BCPM_ISADSFREE_ACCOUNT, cachedAdFree, cacheState, billingClientReady, legacyTracking)
        }

        @JvmStatic
        fun logBCPMCheckPurchasesOnSuccess(responseCode: Int, purchasesSize: Int, silent: Boolean) {
            logMetrics(TAG_BILLING_CLIENT_PURCHASE_MANAGER, FMT_EVENT_BCPM_CHECK_PURCHASES_ONSUCCESS, responseCode, purchasesSize, silent)
        }

        @JvmStatic
        fun logHistoricPurchasesClientNotReady() {
            O2DevMetrics.info(TAG_BILLING_CLIENT, EVENT_ITEM_HISTORIC_PURCHASES_CLIENT_NOT_READY)
        }

        @JvmStatic
        fun logCurrentPurchasesClientNotReady() {
            O2DevMetrics.info(TAG_BILLING_CLIENT, EVENT_ITEM_CURRENT_PURCHASES_CLIENT_NOT_READY)
        }

        @JvmStatic
        fun logBillingClientCurrentPurchaseRecord(responseCode: Int, sku: String, purchaseTime: Long, purchaseTokenLength: Int, purchaseState: Int) {
            logMetrics(TAG_BILLING_CLIENT, FMT_EVENT_BILLING_CLIENT_CURRENT_PURCHASE_RECORD, responseCode, sku, purchaseTime, purchaseTokenLength, purchaseState)
        }

        @JvmStatic
        fun logBillingClientPurchaseHistoryRecord(responseCode: Int, sku: String, purchaseTime: Long, purchaseTokenLength: Int) {
            logMetrics(TAG_BILLING_CLIENT, FMT_EVENT_BILLING_CLIENT_HISTORIC_PURCHASE_RECORD, responseCode, sku, purchaseTime, purchaseTokenLength)
        }
    }
}
