/*
 * Wraps another PurchaseService and passes each call to it unchanged, adding user feedback only to
 * the ads-free purchase and restore flows. If the delegate throws PurchaseUninitialized there, the
 * wrapper loads a title and message from resources and queues a feedback prompt. An
 * UnsupportedOperationException in those two flows is swallowed without a prompt. The other
 * methods forward with no catch, so their exceptions reach the caller.
 */
package com.dranenor.speedtest.app;

import android.app.Activity;
import android.content.Context;

import com.dranenor.speedtest.purchase.PurchaseListener;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.speedtest.purchase.PurchaseUninitialized;
import com.dranenor.speedtest.purchase.Receipt;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import io.reactivex.Observable;

import java.util.List;

import org.syrario.android.speedtest.china.R;

public class PurchaseWrapper implements PurchaseService
{
    /**
     * Used only to resolve the dialog strings when a purchase flow fails.
     */
    protected final Context context;
    private final PurchaseService purchaseDelegate;
    private final FeedbackPromptManager userPrompt;

    public PurchaseWrapper(Context context, PurchaseService purchaseDelegate, FeedbackPromptManager userPrompt)
    {
        this.context = context;
        this.purchaseDelegate = purchaseDelegate;
        this.userPrompt = userPrompt;
    }

    @Override
    public void initialize()
    {
        purchaseDelegate.initialize();
    }

    @Override
    public boolean isPurchaseAvailable()
    {
        return purchaseDelegate.isPurchaseAvailable();
    }

    @Override
    public boolean hasPremium()
    {
        return purchaseDelegate.hasPremium();
    }

    @Override
    public void refresh()
    {
        purchaseDelegate.refresh();
    }

    @Override
    public Observable<List<Receipt>> observeProducts()
    {
        return purchaseDelegate.observeProducts();
    }

    @Override
    public void purchaseAdsFree(Activity activity)
    {
        // Any exception other than the two caught below reaches the caller.
        try {
            purchaseDelegate.purchaseAdsFree(activity);
        } catch (PurchaseUninitialized e) {
            String title = context.getString(R.string.purchase_not_supported_dialog_title);
            String msg = context.getString(R.string.purchase_not_supported_dialog_message);
            // The prompt is queued through the prompt manager, and the passed activity is not used
            // to show it.
            userPrompt.createAndEnqueueFeedbackPrompt(title, msg);
        } catch (UnsupportedOperationException e) {
            // Don't prompt user on unsupported operations.
        }
    }

    @Override
    public void restorePurchases(Activity activity)
    {
        try {
            // Handled the same way as purchaseAdsFree: an uninitialized service gives a prompt,
            // while an unsupported operation is ignored.
            purchaseDelegate.restorePurchases(activity);
        } catch (PurchaseUninitialized e) {
            String title = context.getString(R.string.purchase_not_supported_dialog_title);
            String msg = context.getString(R.string.purchase_not_supported_dialog_message);
            userPrompt.createAndEnqueueFeedbackPrompt(title, msg);
        } catch (UnsupportedOperationException e) {
            // Don't prompt user on unsupported operations.
        }
    }

    @Override
    public void purchaseVpnPremium(Activity activity)
    {
        // Unlike purchaseAdsFree, nothing is caught here, so PurchaseUninitialized also reaches
        // the caller.
        purchaseDelegate.purchaseVpnPremium(activity);
    }

    @Override
    public void launchDdProPurchase(Activity activity)
    {
        // Forwarded with no catch, like purchaseVpnPremium.
        purchaseDelegate.launchDdProPurchase(activity);
    }

    @Override
    public void onResume(Activity activity)
    {
        purchaseDelegate.onResume(activity);
    }

    @Override
    public void onPause(Activity activity)
    {
        purchaseDelegate.onPause(activity);
    }

    @Override
    public void addListener(PurchaseListener listener)
    {
        purchaseDelegate.addListener(listener);
    }

    @Override
    public boolean removeListener(PurchaseListener listener)
    {
        return purchaseDelegate.removeListener(listener);
    }
}
