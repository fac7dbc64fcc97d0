/*
 * Relays PurchaseService callbacks as signals on a PublishSubject. onPurchaseUpdated and onStop
 * both emit the same lock object, so subscribers cannot tell the two apart. registerListener must
 * run before any callbacks arrive. completeFlow completes the subject, then unregisters and
 * returns the result of removeListener.
 */
package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import com.dranenor.speedtest.purchase.PurchaseListener;
import com.dranenor.speedtest.purchase.PurchaseService;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PurchaseActivityListener implements PurchaseListener {
   private final PublishSubject<Object> signals = PublishSubject.create();
   private final Object lock = new Object();
   private final Activity activity;
   private final PurchaseService purchaseManager;

   public PurchaseActivityListener(Activity activity, PurchaseService purchaseManager) {
      this.activity = activity;
      this.purchaseManager = purchaseManager;
   }

   @Override
   public void onPurchaseUpdated() {
      this.signals.onNext(this.lock);
   }

   public void registerListener() {
      this.purchaseManager.addListener(this);
   }

   /**
    * Calls the service's onResume with the activity every time, before returning the subject.
    */
   public Observable<Object> getEvents() {
      this.bindToActivity();
      return this.signals;
   }

   public void bindToActivity() {
      this.purchaseManager.onResume(this.activity);
   }

   @Override
   public void onStop() {
      this.signals.onNext(this.lock);
   }

   public boolean completeFlow() {
      this.signals.onComplete();
      return this.purchaseManager.removeListener(this);
   }
}
