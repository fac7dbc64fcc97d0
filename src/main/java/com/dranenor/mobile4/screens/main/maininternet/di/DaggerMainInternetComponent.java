/*
 * Assembles the dependencies of CompareResultsCardFragment and sets them on it.
 * MainInternetComponentBuilder collects a required AppComponent and an optional
 * CompareResultsCardModule, and build() passes both to MainInternetComponentImpl, whose
 * constructor wires the providers once through initialize. inject then reads each provider and
 * hands the values to the CompareResultsCardMembersInjector setters. Module bindings are wrapped
 * in DoubleCheck, so each is created on its first get and reused for the life of the component,
 * while the nested providers go back to AppComponent on every get.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics;
import com.dranenor.commoncardsframework.compareResults.CompareResultsPresenter;
import com.dranenor.commoncardsframework.compareResults.CompareResultsUserIntent;
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager;
import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsCardAnalytics;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.CompareResultsCardFragment;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.CompareResultsCardMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * A holder only: the private constructor blocks instances, and components are obtained through
 * builder().
 */
public final class DaggerMainInternetComponent {
   private DaggerMainInternetComponent() {
   }

   public static DaggerMainInternetComponent.MainInternetComponentBuilder builder() {
      return new DaggerMainInternetComponent.MainInternetComponentBuilder();
   }

   /**
    * Each setter rejects null at once through checkNotNull, which throws NullPointerException, and
    * calling a setter again replaces the earlier value; build() hands the component out through
    * its CompareResultsCardComponent interface.
    */
   public static final class MainInternetComponentBuilder {
      private CompareResultsCardModule mainInternetModule;
      private AppComponent appComponent;

      public DaggerMainInternetComponent.MainInternetComponentBuilder appComponent(AppComponent appComponent) {
         this.appComponent = Preconditions.checkNotNull(appComponent);
         return this;
      }

      /**
       * The module may be left unset, and a new CompareResultsCardModule is made then. The
       * AppComponent is handed to e.a with its class before the component is constructed.
       */
      public CompareResultsCardComponent build() {
         if (this.mainInternetModule == null) {
            this.mainInternetModule = new CompareResultsCardModule();
         }

         // This check runs after the module default is filled in, so a missing module never fails
         // the build; a missing AppComponent makes checkBuilderRequirement throw
         // IllegalStateException naming AppComponent, and no component is created.
         Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
         return new DaggerMainInternetComponent.MainInternetComponentImpl(this.mainInternetModule, this.appComponent);
      }

      /**
       * A module given here replaces the default made in build() and is the one instance passed to
       * every module factory in initialize.
       */
      public DaggerMainInternetComponent.MainInternetComponentBuilder mainInternetModule(CompareResultsCardModule mainInternetModule) {
         this.mainInternetModule = Preconditions.checkNotNull(mainInternetModule);
         return this;
      }

      private MainInternetComponentBuilder() {
      }
   }

   /**
    * The provider fields are assigned in initialize, which runs from the constructor, and are read
    * by injectCompareResults.
    */
   private static final class MainInternetComponentImpl implements CompareResultsCardComponent {
      private final AppComponent appComponent;
      Provider speedTestProvider;
      Provider compareResultsManagerProvider;
      Provider compareResultsProvider;
      Provider compareResultsHelperProvider;
      Provider compareResultsFactoryProvider;
      Provider cardsProvider;
      Provider mainViewProvider;
      Provider appDataProvider;
      Provider cardsAnalyticsProvider;
      Provider compareResultsStateProvider;
      private final DaggerMainInternetComponent.MainInternetComponentImpl componentSelf;

      /**
       * appComponent is stored before initialize runs; initialize works only from its arguments,
       * while injectCompareResults reads the field for customTabOpener().
       */
      MainInternetComponentImpl(CompareResultsCardModule compareResultsModule, AppComponent appComponent) {
         this.componentSelf = this;
         this.appComponent = appComponent;
         this.initialize(compareResultsModule, appComponent);
      }

      // Creates the providers used for member injection.
      private void initialize(CompareResultsCardModule compareResultsModule, AppComponent appComponent) {
         // Order matters here: each create call takes providers built on earlier lines, so the
         // speed test and manager providers must exist before the interactor binding, and the
         // interactor before the presenter; moving a line up would pass a still-null field.
         this.speedTestProvider = new DaggerMainInternetComponent.MainInternetComponentImpl.SpeedTestProvider(appComponent);
         DaggerMainInternetComponent.MainInternetComponentImpl.CompareResultsManagerProvider managerProvider = new DaggerMainInternetComponent.MainInternetComponentImpl.CompareResultsManagerProvider(appComponent);
         this.compareResultsManagerProvider = managerProvider;
         // The interactor binding takes the SpeedtestManager and CompareResultsManager providers;
         // DoubleCheck builds it on the first get and returns that same object on every later get.
         this.compareResultsProvider = DoubleCheck.provider(CompareResultsCardModule_ProvidesCompareResultsInteractorFactory.create(compareResultsModule, this.speedTestProvider, managerProvider));
         // The presenter receives the cached interactor provider rather than the raw factory, so
         // reading it never leads to a second interactor.
         this.compareResultsFactoryProvider = DoubleCheck.provider(CompareResultsCardModule_ProvidesCompareResultsPresenterFactory.create(compareResultsModule, this.compareResultsProvider));
         this.compareResultsHelperProvider = DoubleCheck.provider(CompareResultsCardModule_ProvidesCompareResultsAnalyticsFactory.create(compareResultsModule));
         this.cardsProvider = new DaggerMainInternetComponent.MainInternetComponentImpl.CardsProvider(appComponent);
         this.mainViewProvider = new DaggerMainInternetComponent.MainInternetComponentImpl.MainViewProvider(appComponent);
         DaggerMainInternetComponent.MainInternetComponentImpl.AppDataProvider dataProvider = new DaggerMainInternetComponent.MainInternetComponentImpl.AppDataProvider(appComponent);
         this.appDataProvider = dataProvider;
         // Card analytics draws on six inputs: the module, the cached analytics and presenter
         // bindings, and the scroll monitor, CardsManager and DispatcherProvider read from
         // AppComponent.
         this.cardsAnalyticsProvider = DoubleCheck.provider(AnalyticCompareFactory.create(compareResultsModule, this.compareResultsHelperProvider, this.compareResultsFactoryProvider, this.cardsProvider, this.mainViewProvider, dataProvider));
         // The user intent binding, like the analytics one, is built from the module alone and
         // cached.
         this.compareResultsStateProvider = DoubleCheck.provider(CompareResultsCardModule_ProvidesCompareResultsUserIntentFactory.create(compareResultsModule));
      }

      /**
       * Values are read in setter order; for the cached bindings the first injection creates the
       * objects, and a second fragment injected by the same component receives the same presenter,
       * analytics, card analytics and user intent. customTabOpener() is called anew on each
       * injection, and a null result makes checkNotNullFromComponent throw NullPointerException.
       */
      private CompareResultsCardFragment injectCompareResults(CompareResultsCardFragment fragment) {
         CompareResultsCardMembersInjector.setPresenter(fragment, (CompareResultsPresenter)this.compareResultsFactoryProvider.get());
         CompareResultsCardMembersInjector.setCompareResultsAnalytics(fragment, (CompareResultsAnalytics)this.compareResultsHelperProvider.get());
         CompareResultsCardMembersInjector.setCompareResultsCardAnalytics(fragment, (CompareResultsCardAnalytics)this.cardsAnalyticsProvider.get());
         CompareResultsCardMembersInjector.setCustomTabManager(fragment, Preconditions.checkNotNullFromComponent(this.appComponent.customTabOpener()));
         CompareResultsCardMembersInjector.setUserIntent(fragment, (CompareResultsUserIntent)this.compareResultsStateProvider.get());
         return fragment;
      }

      /**
       * The fragment is filled in place; the value returned by injectCompareResults is discarded.
       */
      @Override
      public void inject(CompareResultsCardFragment fragment) {
         this.injectCompareResults(fragment);
      }

      /**
       * Supplies the DispatcherProvider used by the card analytics binding. Like the other nested
       * providers it holds no value of its own: each get calls AppComponent again and throws
       * NullPointerException if the result is null.
       */
      private static final class AppDataProvider implements Provider {
         private final AppComponent appComponent;

         AppDataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public DispatcherProvider get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.dispatcherProvider());
         }
      }

      /**
       * Supplies the CardsScrollMonitor, which AppComponent exposes as cardVisibilityListener(),
       * to the card analytics binding.
       */
      private static final class CardsProvider implements Provider {
         private final AppComponent appComponent;

         CardsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public CardsScrollMonitor get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.cardVisibilityListener());
         }
      }

      /**
       * Feeds the CompareResultsManager into the interactor binding.
       */
      private static final class CompareResultsManagerProvider implements Provider {
         private final AppComponent appComponent;

         CompareResultsManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public CompareResultsManager get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.compareResultsManager());
         }
      }

      /**
       * Supplies the CardsManager to the card analytics binding.
       */
      private static final class MainViewProvider implements Provider {
         private final AppComponent appComponent;

         MainViewProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public CardsManager get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.cardsManager());
         }
      }

      /**
       * Feeds the SpeedtestManager, read through speedTestController(), into the interactor
       * binding.
       */
      private static final class SpeedTestProvider implements Provider {
         private final AppComponent appComponent;

         SpeedTestProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public SpeedtestManager get() {
            return Preconditions.checkNotNullFromComponent(this.appComponent.speedTestController());
         }
      }
   }
}
