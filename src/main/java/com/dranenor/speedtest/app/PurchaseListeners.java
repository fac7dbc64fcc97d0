/*
 * Holds purchase listeners and fans out stop and purchase-updated calls to them in list order.
 * Both dispatch methods bracket the loop with beginIteration and endIteration from the base
 * collection.
 */
package com.dranenor.speedtest.app;

import com.dranenor.framework.ListenerCollection;
import com.dranenor.speedtest.purchase.PurchaseListener;

import java.util.List;

/**
 * Maintain a list of listeners that are updated when purchase status changes
 */
public class PurchaseListeners extends ListenerCollection.ListOfListeners<PurchaseListener> {

    public PurchaseListeners() {
        super(false);
    }

    public void dispatchStop() {
        // endIteration sits in a finally block so it runs even when a listener throws; the
        // exception still ends the loop before later listeners are reached.
        List<PurchaseListener> purchaseListeners = beginIteration();
        try {
            for (int i = 0; i < purchaseListeners.size(); i++) {
                PurchaseListener l = purchaseListeners.get(i);
                l.onStop();
            }
        } finally {
            endIteration(purchaseListeners);
        }
    }

    public void dispatchPurchaseUpdated() {
        List<PurchaseListener> purchaseListeners = beginIteration();
        try {
            for (int i = 0; i < purchaseListeners.size(); i++) {
                PurchaseListener l = purchaseListeners.get(i);
                l.onPurchaseUpdated();
            }
        } finally {
            endIteration(purchaseListeners);
        }
    }
}
