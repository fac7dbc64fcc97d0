/*
 * Dagger-style factory for MainView.MainEventListener. It resolves the MainPresenter from an
 * untyped provider on each get. MainModule.provideViewCallbacks wraps it, and the result is
 * null-checked.
 */
package com.dranenor.mobile4.screens.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewCallbacksFactory implements Factory {
   private final MainModule module;

   /**
    * A raw provider. get casts its value to MainView.MainPresenter.
    */
   private final Provider presenterProvider;

   private ViewCallbacksFactory(MainModule module, Provider presenterProvider) {
     this.module = module;
     this.presenterProvider = presenterProvider;
   }

   @Override
   public MainView.MainEventListener get() {
     return provideInstance(module, (MainView.MainPresenter) presenterProvider.get());
   }

   public static ViewCallbacksFactory create(MainModule module, Provider presenterProvider) {
     return new ViewCallbacksFactory(module, presenterProvider);
   }

   /**
    * Each call yields a new MainPresenter around the given presenter. A null result makes
    * checkNotNullFromProvides throw a NullPointerException.
    */
   public static MainView.MainEventListener provideInstance(MainModule module, MainView.MainPresenter presenter) {
     return Preconditions.checkNotNullFromProvides(module.provideViewCallbacks(presenter));
   }
 }
