/*
 * Wires SurveyCardFragment to the survey objects by combining a SurveyCardFragmentModule with
 * services taken from an AppComponent. build() creates a default module when none was set and
 * requires the AppComponent; the component then creates its providers once in initialize. A single
 * SurveyManager adapter feeds both the interactor and user-intent factories. The presenter is
 * built on the cached interactor, and the card analytics is built on the cached user intent plus
 * the scroll monitor and dispatcher adapters. Because the fragment and its analytics share one
 * cached user intent, both see the same object.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.survey.SurveyInteractor;
import com.dranenor.commoncardsframework.survey.SurveyManager;
import com.dranenor.commoncardsframework.survey.SurveyPresenter;
import com.dranenor.commoncardsframework.survey.SurveyUserIntent;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.SurveyCardAnalytics;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.SurveyCardFragment;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.SurveyCardFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerSurveyCardComponent {
  private DaggerSurveyCardComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SurveyCardFragmentModule surveyCardFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null is rejected immediately rather than replaced by the default module in build().
     */
    public Builder surveyCardFragmentModule(SurveyCardFragmentModule surveyCardFragmentModule) {
      this.surveyCardFragmentModule = Preconditions.checkNotNull(surveyCardFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The default module is kept in the builder, so repeated builds reuse it. A missing
     * AppComponent raises IllegalStateException, while passing null to either setter fails earlier
     * with NullPointerException.
     */
    public SurveyCardComponent build() {
      if (surveyCardFragmentModule == null) {
        this.surveyCardFragmentModule = new SurveyCardFragmentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SurveyCardComponentImpl(surveyCardFragmentModule, appComponent);
    }
  }

  private static final class SurveyCardComponentImpl implements SurveyCardComponent {
    private final SurveyCardComponentImpl surveyCardComponentImpl = this;

    /**
     * Every module-backed provider here is wrapped in DoubleCheck, giving one instance per
     * component.
     */
    Provider<SurveyInteractor> provideSurveyInteractorProvider;

    Provider<SurveyPresenter> provideSurveyPresenterProvider;

    /**
     * Not cached: each get() calls AppComponent.getSurveyManager(). It is read when the interactor
     * and user-intent factories first resolve.
     */
    Provider<SurveyManager> getSurveyManagerProvider;

    Provider<SurveyUserIntent> provideSurveyUserIntentProvider;

    Provider<CardsScrollMonitor> getCardsScrollMonitorProvider;

    Provider<DispatcherProvider> getDispatcherProvider;

    Provider<SurveyCardAnalytics> providesSurveyCardAnalyticsProvider;

    SurveyCardComponentImpl(
        SurveyCardFragmentModule surveyCardFragmentModuleParam, AppComponent appComponentParam) {
      initialize(surveyCardFragmentModuleParam, appComponentParam);
    }

    private void initialize(
        final SurveyCardFragmentModule surveyCardFragmentModuleParam,
        final AppComponent appComponentParam) {

      // Assigned first because the two factories below capture this field when they are created.
      this.getSurveyManagerProvider = new GetSurveyManagerProvider(appComponentParam);
      this.provideSurveyInteractorProvider =
          DoubleCheck.provider(
              SurveyCardFragmentModule_ProvideSurveyInteractorFactory.create(
                  surveyCardFragmentModuleParam, getSurveyManagerProvider));

      // Takes the cached interactor provider, so the presenter is built on this component's single
      // interactor.
      this.provideSurveyPresenterProvider =
          DoubleCheck.provider(
              SurveyCardFragmentModule_ProvideSurveyPresenterFactory.create(
                  surveyCardFragmentModuleParam, provideSurveyInteractorProvider));

      // Takes the SurveyManager provider directly rather than the interactor, so it does not
      // depend on the presenter chain.
      this.provideSurveyUserIntentProvider =
          DoubleCheck.provider(
              SurveyCardFragmentModule_ProvideSurveyUserIntentFactory.create(
                  surveyCardFragmentModuleParam, getSurveyManagerProvider));

      this.getCardsScrollMonitorProvider = new GetCardsScrollMonitorProvider(appComponentParam);
      this.getDispatcherProvider = new GetDispatcherProviderProvider(appComponentParam);
      // Must come after the user-intent assignment, because create captures that field's current
      // value; a null there would only surface at the first get().
      this.providesSurveyCardAnalyticsProvider =
          DoubleCheck.provider(
              SurveyCardFragmentModule_ProvidesSurveyCardAnalyticsFactory.create(
                  surveyCardFragmentModuleParam,
                  provideSurveyUserIntentProvider,
                  getCardsScrollMonitorProvider,
                  getDispatcherProvider));
    }

    @Override
    public void inject(SurveyCardFragment fragment) {
      injectSurveyCardFragment(fragment);
    }

    /**
     * The first injection resolves everything. Resolving the analytics reuses the user intent
     * already cached by the line before, so no second instance is made.
     */
    private SurveyCardFragment injectSurveyCardFragment(SurveyCardFragment instance) {
      SurveyCardFragment_MembersInjector.injectSurveyPresenter(
          instance, provideSurveyPresenterProvider.get());
      SurveyCardFragment_MembersInjector.injectSurveyUserIntent(
          instance, provideSurveyUserIntentProvider.get());
      SurveyCardFragment_MembersInjector.injectSurveyCardAnalytics(
          instance, providesSurveyCardAnalyticsProvider.get());
      return instance;
    }

    /**
     * Adapts AppComponent.getSurveyManager(); a null result becomes a NullPointerException with
     * the message below.
     */
    private static final class GetSurveyManagerProvider implements Provider<SurveyManager> {
      private final AppComponent appComponent;

      GetSurveyManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SurveyManager get() {
        return Preconditions.checkNotNull(
            appComponent.getSurveyManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Reads cardVisibilityListener() and returns it as the CardsScrollMonitor.
     */
    private static final class GetCardsScrollMonitorProvider implements Provider<CardsScrollMonitor> {
      private final AppComponent appComponent;

      GetCardsScrollMonitorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CardsScrollMonitor get() {
        return Preconditions.checkNotNull(
            appComponent.cardVisibilityListener(),
            "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Adapter for getDispatcherProvider(), with the same null check as the other adapters.
     */
    private static final class GetDispatcherProviderProvider implements Provider<DispatcherProvider> {
      private final AppComponent appComponent;

      GetDispatcherProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNull(
            appComponent.getDispatcherProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    }
  }
}
