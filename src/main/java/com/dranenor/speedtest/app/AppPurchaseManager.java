/*
 * Wraps another PurchaseManager and forwards every call to it unchanged, except the three methods
 * that start a purchase, which also catch failures. When the wrapped manager throws
 * PurchaseUninitialized, the user gets a feedback prompt built from the purchase-not-supported
 * title and message strings. An UnsupportedOperationException ends the call without any prompt.
 * Listeners, receipts, price lookup, initialization and lifecycle hooks pass straight through, so
 * any state or call order they need is that of the wrapped manager.
 */
package com.dranenor.speedtest.app;

import android.app.Activity;
import android.content.Context;

import com.dranenor.appcommon.R;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.purchase.PurchaseManagerListener;
import com.dranenor.speedtest.purchase.PurchaseUninitialized;
import com.dranenor.speedtest.purchase.Receipt;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;

public class AppPurchaseManager implements PurchaseManager {

    /**
     * Used only to resolve the dialog strings; it is protected, so subclasses can reach it.
     */
    protected final Context mContext;
    private final PurchaseManager mWrappedPurchaseManager;
    /**
     * Target for the not-supported prompt when a purchase flow cannot start.
     */
    private final FeedbackPromptManager mPromptManger;

    public AppPurchaseManager(Context context,
                              PurchaseManager purchaseManager,
                              FeedbackPromptManager promptManager) {
        mContext = context;
        mWrappedPurchaseManager = purchaseManager;
        mPromptManger = promptManager;
    }

    @Override
    public void addListener(PurchaseManagerListener listener) {
        mWrappedPurchaseManager.addListener(listener);
    }

    @Override
    public void checkPurchaseHistory() {
        mWrappedPurchaseManager.checkPurchaseHistory();
    }

    @Override
    public Single<String> getVpnPrice() {
        // The wrapped manager's Single is returned untouched, so errors in that stream reach
        // subscribers without any prompt.
        return mWrappedPurchaseManager.getVpnPrice();
    }

    @Override
    public void initialize() {
        mWrappedPurchaseManager.initialize();
    }

    @Override
    public boolean isAdFreeAccount() {
        return mWrappedPurchaseManager.isAdFreeAccount();
    }

    @Override
    public boolean isPurchaseSupported() {
        return mWrappedPurchaseManager.isPurchaseSupported();
    }

    @Override
    public Observable<List<Receipt>> observeReceipts() {
        return mWrappedPurchaseManager.observeReceipts();
    }

    @Override
    public void onApplicationGoesBackground(Activity activity) {
        mWrappedPurchaseManager.onApplicationGoesBackground(activity);
    }

    @Override
    public void onApplicationGoesForeground(Activity activity) {
        mWrappedPurchaseManager.onApplicationGoesForeground(activity);
    }

    @Override
    public void purchaseAdsFree(Activity activity) {
        // Only PurchaseUninitialized produces user-visible feedback, and that feedback goes to the
        // prompt manager rather than being shown here.
        try {
            mWrappedPurchaseManager.purchaseAdsFree(activity);
        } catch (PurchaseUninitialized purchaseUninitialized) {
            // TODO: How to expose specific error to user?
            String title = mContext.getString(R.string.purchase_not_supported_dialog_title);
            String message = mContext.getString(R.string.purchase_not_supported_dialog_message);
            mPromptManger.createAndEnqueueFeedbackPrompt(title,
                    message);
        } catch (UnsupportedOperationException e) {

        }
    }

    @Override
    public void purchaseVpnPremium(Activity activity) {
        // Same handling as purchaseAdsFree. An uninitialized wrapped manager becomes the generic
        // not-supported prompt, so the user is not told which product failed.
        try {
            mWrappedPurchaseManager.purchaseVpnPremium(activity);
        } catch (PurchaseUninitialized purchaseUninitialized) {
            // TODO: How to expose specific error to user?
            String title = mContext.getString(R.string.purchase_not_supported_dialog_title);
            String message = mContext.getString(R.string.purchase_not_supported_dialog_message);
            mPromptManger.createAndEnqueueFeedbackPrompt(title,
                    message);
        } catch (UnsupportedOperationException e) {

        }
    }

    @Override
    public void launchDdProPurchase(Activity activity) {
        // Same handling as purchaseAdsFree.
        try {
            mWrappedPurchaseManager.launchDdProPurchase(activity);
        } catch (PurchaseUninitialized purchaseUninitialized) {
            String title = mContext.getString(R.string.purchase_not_supported_dialog_title);
            String message = mContext.getString(R.string.purchase_not_supported_dialog_message);
            mPromptManger.createAndEnqueueFeedbackPrompt(title,
                    message);
        } catch (UnsupportedOperationException e) {

        }
    }

    @Override
    public boolean removeListener(PurchaseManagerListener listener) {
        // Returns the wrapped manager's result unchanged, so its meaning is whatever that manager
        // reports.
        return mWrappedPurchaseManager.removeListener(listener);
    }
}
