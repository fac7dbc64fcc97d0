/*
 * Checks DisabledPurchaseManager over a GooglePurchaseDataStoreImpl backed by SharedPreferences.
 * Initializing notifies listeners once, both purchase flows throw, the VPN price stays pending,
 * and a second initialize throws. The ad-free answer is read from the store: a stored purchase
 * token or the legacy flag turns it on, and clearing the preferences turns it off.
 */
package com.dranenor.speedtest.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.speedtest.purchase.aosp.DisabledPurchaseManager;
import com.dranenor.speedtest.purchase.google.GooglePurchaseDataStoreImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/** Purchases as built: unpaid, no purchase flow; the ad-free check reads only stored purchases. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisabledPurchaseManagerTest {

    /**
     * Each call opens the same named private file, so the store and the clear in the second test
     * act on one set of preferences.
     */
    private SharedPreferences prefs() {
        Context context = ApplicationProvider.getApplicationContext();
        return context.getSharedPreferences("purchase-test", Context.MODE_PRIVATE);
    }

    @Test
    public void unpaidAndPurchaseFlowsUnsupported() {
        DisabledPurchaseManager manager = new DisabledPurchaseManager(new GooglePurchaseDataStoreImpl(prefs()));
        AtomicInteger updates = new AtomicInteger();
        // The listener is added before initialize so that the initial update is counted.
        manager.addListener(updates::incrementAndGet);
        manager.initialize();

        // Initializing sends exactly one update.
        assertEquals(1, updates.get());
        assertFalse(manager.isPurchaseSupported());
        assertFalse(manager.isAdFreeAccount());
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertThrows(UnsupportedOperationException.class, () -> manager.purchaseAdsFree(activity));
        assertThrows(UnsupportedOperationException.class, () -> manager.purchaseVpnPremium(activity));
        // The price single emits nothing and does not complete while the test observes it.
        manager.getVpnPrice().test().assertNoValues().assertNotComplete();
        // Initialize works once; a second call throws IllegalStateException.
        assertThrows(IllegalStateException.class, manager::initialize);
    }

    @Test
    public void storedPurchaseTokenOrLegacyFlagMakesTheAccountAdFree() {
        GooglePurchaseDataStoreImpl store = new GooglePurchaseDataStoreImpl(prefs());
        DisabledPurchaseManager manager = new DisabledPurchaseManager(store);
        assertFalse(manager.isAdFreeAccount());

        // Only the test's own call stores a purchase.
        store.storeAdsFreePurchaseTokens(Collections.singletonMap("feature.ad_free.sub_yr", Collections.singleton("token-1")));
        // One stored token for an ad-free product is enough to make the account ad-free.
        assertTrue(manager.isAdFreeAccount());

        // commit clears the file before returning, so the token is gone at the next check.
        prefs().edit().clear().commit();
        assertFalse(manager.isAdFreeAccount());
        // The legacy flag makes the account ad-free on its own, with no token stored.
        store.storeLegacyAdFreeState(true);
        assertTrue(manager.isAdFreeAccount());
    }
}
