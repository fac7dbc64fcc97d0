/*
 * Builds the injector for SurveyCardFragment. The Builder collects a required AppComponent and an
 * optional SurveyCardFragmentModule, then build() creates InternetCardsComponentImpl, which wires
 * its providers once and sets their values on the fragment during inject. Objects the app already
 * owns (survey answer sink, card visibility listener, dispatcher provider) are read from
 * AppComponent through small unscoped Provider classes. The survey interactor, presenter, user
 * intent and analytics come from module factories wrapped in DoubleCheck, so one component
 * instance creates each of them once and reuses it for every fragment it injects.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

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

public final class InternetCardsComponent {
  private InternetCardsComponent() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private SurveyCardFragmentModule module;

    private AppComponent appModule;

    private Builder() {
    }

    public Builder setAppModule(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * setAppModule must be called before build(); setModule is optional.
     */
    public InternetCardsInjector build() {
      if (module == null) {
        this.module = new SurveyCardFragmentModule();
      }
      // Throws IllegalStateException when setAppModule was never called; the default module has
      // already been filled in by then.
      Preconditions.checkBuilderRequirement(appModule, AppComponent.class);
      return new InternetCardsComponentImpl(module, appModule);
    }

    public Builder setModule(SurveyCardFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static final class InternetCardsComponentImpl implements InternetCardsInjector {
    private final InternetCardsComponentImpl self = this;

    Provider surveyProviderField;

    Provider surveyRepositoryField;

    Provider surveyField;

    Provider surveyResultField;

    Provider cardsField;

    Provider dataField;

    Provider analyticsField;

    InternetCardsComponentImpl(SurveyCardFragmentModule module, AppComponent appModule) {
        initialize(module, appModule);
    }

    /**
     * Each provider is assigned before any factory that takes it, because a factory keeps the
     * provider reference it receives, and a field that is still null at that point would be
     * captured as null.
     */
    private void initialize(SurveyCardFragmentModule module, AppComponent appModule) {
      // Reads inside out. surveyProviderField is assigned first, the cached interactor is built
      // from it and stored in surveyRepositoryField, and the cached presenter is built from that
      // interactor.
      this.surveyField = DoubleCheck.provider(SurveyCardFragmentModule_ProvideSurveyPresenterFactory.create(module, this.surveyRepositoryField = DoubleCheck.provider(SurveyCardFragmentModule_ProvideSurveyInteractorFactory.create(module, this.surveyProviderField = new SurveyProvider(appModule)))));
      // Shares surveyProviderField with the interactor; since that provider is unscoped, each of
      // the two cached objects asks appModule for the survey sink on its own first use.
      this.surveyResultField = DoubleCheck.provider(SurveyCardFragmentModule_ProvideSurveyUserIntentFactory.create(module, this.surveyProviderField));
      this.cardsField = new CardsProvider(appModule);
      this.dataField = new DataProvider(appModule);
      // Takes surveyResultField, so the analytics receives the same cached user intent that
      // injectFragment later sets on the fragment.
      this.analyticsField = DoubleCheck.provider(SurveyCardFragmentModule_ProvidesSurveyCardAnalyticsFactory.create(module, this.surveyResultField, this.cardsField, this.dataField));
    }

    /**
     * The get() calls here trigger the lazy creation: the first injection builds the objects, and
     * later injections through the same component reuse them. The casts are needed because the
     * providers are raw, and a mismatched type would throw ClassCastException.
     */
    private SurveyCardFragment injectFragment(SurveyCardFragment instance) {
      SurveyCardFragment_MembersInjector.injectSurveyPresenter(instance, (SurveyPresenter) surveyField.get());
      SurveyCardFragment_MembersInjector.injectSurveyUserIntent(instance, (SurveyUserIntent) surveyResultField.get());
      SurveyCardFragment_MembersInjector.injectSurveyCardAnalytics(instance, (SurveyCardAnalytics) analyticsField.get());
      return instance;
    }

    @Override
    public void inject(SurveyCardFragment favoritesListFragment) {
      injectFragment(favoritesListFragment);
    }

    /**
     * Not cached: every get() calls appModule.surveyAnswerSink() again and throws
     * NullPointerException if it returns null.
     */
    private static final class SurveyProvider implements Provider {
      private final AppComponent appModule;

      SurveyProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public SurveyManager get() {
        return Preconditions.checkNotNullFromComponent(appModule.surveyAnswerSink());
      }
    }

    private static final class CardsProvider implements Provider {
      private final AppComponent appModule;

      CardsProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public CardsScrollMonitor get() {
        return Preconditions.checkNotNullFromComponent(appModule.cardVisibilityListener());
      }
    }

    private static final class DataProvider implements Provider {
      private final AppComponent appModule;

      DataProvider(AppComponent appModuleParam) {
        this.appModule = appModuleParam;
      }

      @Override
      public DispatcherProvider get() {
        return Preconditions.checkNotNullFromComponent(appModule.getDispatcherProvider());
      }
    }
  }
}
