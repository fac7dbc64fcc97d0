package com.dranenor.mobile4.app.data;

import io.reactivex.D;
import io.reactivex.b;

public interface PurchaseManagerUserPrefs {

    /**
     * Premium and purchase-support flags, plus a purchase history check.
     */
    D<Boolean> isPremiumAccount();

    D<Boolean> isPurchaseSupported();

    b checkPurchaseHistory();
}
