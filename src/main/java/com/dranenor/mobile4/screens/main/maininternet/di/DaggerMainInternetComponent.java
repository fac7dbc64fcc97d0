package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.compareResults.CompareResultsAdapter;
import com.dranenor.commoncardsframework.compareResults.CompareResultsState;
import com.dranenor.commoncardsframework.compareResults.CompareResultsStore;
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager;
import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.speedtest.SpeedTestController;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.AppData;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityListener;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsCardTracker;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.CompareResultsCardFragment;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.CompareResultsCardMembersInjector;
import com.dranenor.mobile4.views.CustomTabOpener;

/**
 * Entry point for the component that fills a CompareResultsCardFragment. The private constructor
 * leaves builder() as the only way to get one.
 */
public final class DaggerMainInternetComponent {
   private DaggerMainInternetComponent() {
   }

   public static DaggerMainInternetComponent.MainInternetComponentBuilder builder() {
      return new DaggerMainInternetComponent.MainInternetComponentBuilder();
   }

   /**
    * Collects the module and the AppComponent for one component. Each setter returns the builder
    * so calls can be chained.
    */
   public static final class MainInternetComponentBuilder {
      private CompareResultsModule mainInternetModule;
      private AppComponent appComponent;

      public DaggerMainInternetComponent.MainInternetComponentBuilder appComponent(AppComponent appComponent) {
         this.appComponent = (AppComponent)dagger.internal.e.b(appComponent);
         return this;
      }

      /**
       * The module may be left unset, and a new CompareResultsModule is made then. The
       * AppComponent is handed to e.a with its class before the component is constructed.
       */
      public MainInternetFragmentComponent build() {
         if (this.mainInternetModule == null) {
            this.mainInternetModule = new CompareResultsModule();
         }

         dagger.internal.e.a(this.appComponent, AppComponent.class);
         return new DaggerMainInternetComponent.MainInternetComponentImpl(this.mainInternetModule, this.appComponent);
      }

      public DaggerMainInternetComponent.MainInternetComponentBuilder mainInternetModule(CompareResultsModule mainInternetModule) {
         this.mainInternetModule = (CompareResultsModule)dagger.internal.e.b(mainInternetModule);
         return this;
      }

      private MainInternetComponentBuilder() {
      }
   }

   /**
    * Each card dependency is resolved either through a provider field built in initialize or
    * straight from appComponent at injection time.
    */
   private static final class MainInternetComponentImpl implements MainInternetFragmentComponent {
      private final AppComponent appComponent;
      dagger.internal.f speedTestProvider;
      dagger.internal.f compareResultsManagerProvider;
      dagger.internal.f compareResultsProvider;
      dagger.internal.f compareResultsHelperProvider;
      dagger.internal.f compareResultsFactoryProvider;
      dagger.internal.f cardsProvider;
      dagger.internal.f mainViewProvider;
      dagger.internal.f appDataProvider;
      dagger.internal.f cardsAnalyticsProvider;
      dagger.internal.f compareResultsStateProvider;
      private final DaggerMainInternetComponent.MainInternetComponentImpl componentSelf;

      /**
       * appComponent is stored before initialize runs, and injectCompareResults reads it again on
       * every call.
       */
      MainInternetComponentImpl(CompareResultsModule compareResultsModule, AppComponent appComponent) {
         this.componentSelf = this;
         this.appComponent = appComponent;
         this.initialize(compareResultsModule, appComponent);
      }

      // Creates the providers used for member injection.
      private void initialize(CompareResultsModule compareResultsModule, AppComponent appComponent) {
         // The speed test and manager providers are set first because the compare-results factory
         // below takes both.
         this.speedTestProvider = new DaggerMainInternetComponent.MainInternetComponentImpl.SpeedTestProvider(appComponent);
         DaggerMainInternetComponent.MainInternetComponentImpl.CompareResultsManagerProvider managerProvider = new DaggerMainInternetComponent.MainInternetComponentImpl.CompareResultsManagerProvider(appComponent);
         this.compareResultsManagerProvider = managerProvider;
         // compareResultsFactoryProvider is built from this field, so this line has to stay ahead
         // of it.
         this.compareResultsProvider = dagger.internal.b.b(CompareResultsBFactory.create(compareResultsModule, this.speedTestProvider, managerProvider));
         this.compareResultsFactoryProvider = dagger.internal.b.b(CompareResultsDFactory.create(compareResultsModule, this.compareResultsProvider));
         this.compareResultsHelperProvider = dagger.internal.b.b(CompareResultsAFactory.create(compareResultsModule));
         this.cardsProvider = new DaggerMainInternetComponent.MainInternetComponentImpl.CardsProvider(appComponent);
         this.mainViewProvider = new DaggerMainInternetComponent.MainInternetComponentImpl.MainViewProvider(appComponent);
         DaggerMainInternetComponent.MainInternetComponentImpl.AppDataProvider dataProvider = new DaggerMainInternetComponent.MainInternetComponentImpl.AppDataProvider(appComponent);
         this.appDataProvider = dataProvider;
         // Takes five fields assigned above plus the local dataProvider. Moved earlier, it would
         // be passed fields that still hold null.
         this.cardsAnalyticsProvider = dagger.internal.b.b(AnalyticCompareFactory.create(compareResultsModule, this.compareResultsHelperProvider, this.compareResultsFactoryProvider, this.cardsProvider, this.mainViewProvider, dataProvider));
         // Reads compareResultsManagerProvider, which is assigned at the top of this method.
         this.compareResultsStateProvider = dagger.internal.b.b(CompareResultsStateModule.create(compareResultsModule, this.compareResultsManagerProvider));
      }

      /**
       * The field names do not match what they supply. The factory field fills the store, the
       * helper field the adapter, and the analytics field the card tracker. The custom tab opener
       * is read from appComponent on each call.
       */
      private CompareResultsCardFragment injectCompareResults(CompareResultsCardFragment fragment) {
         CompareResultsCardMembersInjector.injectCompareResultsStore(fragment, (CompareResultsStore)this.compareResultsFactoryProvider.get());
         CompareResultsCardMembersInjector.injectCompareResultsAdapter(fragment, (CompareResultsAdapter)this.compareResultsHelperProvider.get());
         CompareResultsCardMembersInjector.injectCompareResultsCardTracker(fragment, (CompareResultsCardTracker)this.cardsAnalyticsProvider.get());
         CompareResultsCardMembersInjector.injectCustomTabOpener(fragment, (CustomTabOpener)dagger.internal.e.d(this.appComponent.customTabOpener()));
         CompareResultsCardMembersInjector.injectCompareResultsState(fragment, (CompareResultsState)this.compareResultsStateProvider.get());
         return fragment;
      }

      @Override
      public void inject(CompareResultsCardFragment fragment) {
         this.injectCompareResults(fragment);
      }

      /**
       * Holds the AppComponent rather than the value, so building this provider calls nothing.
       * appData() runs on each get.
       */
      private static final class AppDataProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         AppDataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public AppData get() {
            return (AppData)dagger.internal.e.d(this.appComponent.appData());
         }
      }

      /**
       * Despite the name, hands out the CardVisibilityListener, read from appComponent on each
       * get.
       */
      private static final class CardsProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         CardsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public CardVisibilityListener get() {
            return (CardVisibilityListener)dagger.internal.e.d(this.appComponent.cardVisibilityListener());
         }
      }

      /**
       * Reads compareResultsManager() on each get. Both the compare-results factory and the state
       * module take this provider.
       */
      private static final class CompareResultsManagerProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         CompareResultsManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public CompareResultsManager get() {
            return (CompareResultsManager)dagger.internal.e.d(this.appComponent.compareResultsManager());
         }
      }

      /**
       * Hands out the CardsManager, read from appComponent on each get.
       */
      private static final class MainViewProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         MainViewProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public CardsManager get() {
            return (CardsManager)dagger.internal.e.d(this.appComponent.cardsManager());
         }
      }

      /**
       * Hands out the SpeedTestController, read from appComponent on each get.
       */
      private static final class SpeedTestProvider implements dagger.internal.f {
         private final AppComponent appComponent;

         SpeedTestProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
         }

         @Override
         public SpeedTestController get() {
            return (SpeedTestController)dagger.internal.e.d(this.appComponent.speedTestController());
         }
      }
   }
}
