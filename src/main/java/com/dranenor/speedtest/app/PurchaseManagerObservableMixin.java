package com.dranenor.speedtest.app;

import com.dranenor.framework.ListenerCollection;
import com.dranenor.speedtest.purchase.PurchaseManagerListener;

import java.util.List;

/**
 * The listener list of a PurchaseManager: sendPurchaseUpdate() tells every listener that the
 * purchase state may have changed.
 */
public class PurchaseManagerObservableMixin extends ListenerCollection.ListOfListeners<PurchaseManagerListener> {

    public PurchaseManagerObservableMixin() {
        super(true);
    }

    public void sendPurchaseUpdate() {
        List<PurchaseManagerListener> listeners = beginIteration();
        try {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onPurchaseUpdate();
            }
        } finally {
            endIteration(listeners);
        }
    }
}
