package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.main.internet.InternetFragment;
import com.dranenor.mobile4.screens.main.internet.InternetSubComponent;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigatorModule;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionFragment;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionPresenter;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionFragmentModule;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionFragmentModule_ProvidePresenterFactory;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionFragmentModule_ProvideServerListInteractorFactory;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenu;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule_ProvidesSideMenuFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsCommonsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsCommonsModule_ProvidesResultsDialogManagerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsDialogManager;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule_ProvidesLifecycledPrompFeedHandlerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule_ProvidesMainResultsInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule_ProvidesMainResultsPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule_ProvidesMainResultsUserIntentFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsUserIntent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailModule_ProvideResultDetailInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailModule_ProvideResultDetailPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailModule_ProvidesUserPromptRemoverFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailModule_ProvidesVideoDetailsPromptManagerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsModule_ProvideChartViewItemFactoryFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsModule_ProvideInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsModule_ProvidePresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsModule_ProvideResultsChartManagerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsModule_ProvideResultsViewFactoryFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsSubComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each nested class below is one subcomponent that fills the injected fields of a single fragment
 * type from bindings held by a MainViewActivityComponentImpl.
 */
public final class DaggerMainViewActivityComponent {

    private static final class InternetSubComponentImpl implements InternetSubComponent {

        @Override
        public void inject(InternetFragment fragment) {
            injectInternetFragment(fragment);
        }
    }

    /**
     * Builds the ResultDetailFragment graph. Each DoubleCheck provider caches its first result for
     * the life of this subcomponent instance, so a second inject call gets the same presenter,
     * interactor and managers.
     */
    private static final class ResultDetailSubComponentImpl implements ResultDetailSubComponent {
        private final ResultDetailSubComponentImpl resultDetailSubComponentImpl = this;

        private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

        private final FragmentStackNavigatorModule fragmentStackNavigatorModule;

        private final ResultDetailModule resultDetailModule;

        private final ResultsCommonsModule resultsCommonsModule;

        Provider providesSideMenuProvider;

        Provider provideResultDetailInteractorProvider;

        Provider providesVideoDetailsPromptManagerProvider;

        Provider provideResultDetailPresenterProvider;

        Provider providesResultsDialogManagerProvider;

        Provider providesUserPromptRemoverProvider;

        /**
         * Both modules must be assigned before initialize runs, because initialize reads these
         * fields. If the order were swapped, the factories would capture null modules.
         */
        ResultDetailSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl, FragmentStackNavigatorModule fragmentStackNavigatorModule, SideMenuClientModule sideMenuClientModule) {
            this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
            this.fragmentStackNavigatorModule = fragmentStackNavigatorModule;
            this.resultDetailModule = new ResultDetailModule();
            this.resultsCommonsModule = new ResultsCommonsModule();
            initialize(fragmentStackNavigatorModule, sideMenuClientModule);
        }

        @Override
        public void inject(ResultDetailFragment fragment) {
            injectResultDetailFragment(fragment);
        }

        /**
         * The casts are needed because the providers are raw. A binding of the wrong type only
         * fails here, with a ClassCastException.
         */
        private ResultDetailFragment injectResultDetailFragment(ResultDetailFragment instance) {
            // This is not cached. The navigator is fetched from the module again on every
            // injection.
            ResultDetailFragment_MembersInjector.injectMFragmentStackNavigator(instance, FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory.getFragmentStackNavigator(fragmentStackNavigatorModule));
            ResultDetailFragment_MembersInjector.injectMSideMenu(instance, (SideMenu) providesSideMenuProvider.get());
            ResultDetailFragment_MembersInjector.injectMPresenter(instance, (ResultDetailPresenter) provideResultDetailPresenterProvider.get());
            // This is also not cached. It is read from the app component on every injection, and a
            // null value throws NullPointerException here rather than leaving the field empty.
            ResultDetailFragment_MembersInjector.injectMAlertManagerHelper(instance, (AlertManagerHelper) Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getAlertManagerHelper()));
            ResultDetailFragment_MembersInjector.injectMResultsDialogManager(instance, (ResultsDialogManager) providesResultsDialogManagerProvider.get());
            // The prompt feed handler comes from the user prompt remover binding, so it is built
            // around the same video details prompt manager the presenter uses.
            ResultDetailFragment_MembersInjector.injectMResultsPrompFeedHandler(instance, (ResultsPrompFeedHandler) providesUserPromptRemoverProvider.get());
            return instance;
        }

        /**
         * The order matters. Each factory captures the current value of the provider fields passed
         * to it, so a provider must be assigned before any factory that takes it. If the
         * interactor or video prompt line moved below the presenter line, the presenter factory
         * would hold null.
         */
        private void initialize(FragmentStackNavigatorModule fragmentStackNavigatorModuleParam, SideMenuClientModule sideMenuClientModule) {
            // This SideMenu cache belongs to this subcomponent. Another subcomponent wrapping the
            // same module keeps its own cached instance.
            this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
            this.provideResultDetailInteractorProvider = DoubleCheck.provider(ResultDetailModule_ProvideResultDetailInteractorFactory.create(resultDetailModule, mainViewActivityComponentImpl.getUserPrefsProvider, mainViewActivityComponentImpl.getResultsManagerProvider, mainViewActivityComponentImpl.getResultListModelProvider, mainViewActivityComponentImpl.getPersonalBestResultManagerProvider, mainViewActivityComponentImpl.getFirebaseRemoteConfigManagerProvider));
            // This one cached instance is shared by the presenter and the user prompt remover
            // below.
            this.providesVideoDetailsPromptManagerProvider = DoubleCheck.provider(ResultDetailModule_ProvidesVideoDetailsPromptManagerFactory.create(resultDetailModule));
            this.provideResultDetailPresenterProvider = DoubleCheck.provider(ResultDetailModule_ProvideResultDetailPresenterFactory.create(resultDetailModule, provideResultDetailInteractorProvider, providesVideoDetailsPromptManagerProvider, mainViewActivityComponentImpl.getFeedbackPromptManagerProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider, mainViewActivityComponentImpl.getInputTextConfirmationPromptManagerProvider, mainViewActivityComponentImpl.getPersonalBestAnalyticsProvider));
            this.providesResultsDialogManagerProvider = DoubleCheck.provider(ResultsCommonsModule_ProvidesResultsDialogManagerFactory.create(resultsCommonsModule, mainViewActivityComponentImpl.getAlertManagerHelperProvider));
            this.providesUserPromptRemoverProvider = DoubleCheck.provider(ResultDetailModule_ProvidesUserPromptRemoverFactory.create(resultDetailModule, providesVideoDetailsPromptManagerProvider, mainViewActivityComponentImpl.getRemovableUserPromptFeedProvider));
        }
    }

    /**
     * Builds the ResultsFragment graph. It follows the same caching rule: one presenter per
     * subcomponent instance, however many fragments are injected.
     */
    private static final class ResultsSubComponentImpl implements ResultsSubComponent {
        private final ResultsSubComponentImpl resultsSubComponentImpl = this;

        private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

        private final ResultsModule resultsModule;

        Provider provideResultsChartManagerProvider;

        Provider provideInteractorProvider;

        Provider provideResultsViewFactoryProvider;

        Provider provideChartViewItemFactoryProvider;

        Provider providePresenterProvider;

        Provider providesSideMenuProvider;

        /**
         * The module is assigned before initialize, which reads it.
         */
        ResultsSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl, SideMenuClientModule sideMenuClientModule) {
            this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
            this.resultsModule = new ResultsModule();
            initialize(sideMenuClientModule);
        }

        @Override
        public void inject(ResultsFragment fragment) {
            injectResultsFragment(fragment);
        }

        private ResultsFragment injectResultsFragment(ResultsFragment instance) {
            ResultsFragment_MembersInjector.injectMPresenter(instance, (ResultsPresenter) providePresenterProvider.get());
            ResultsFragment_MembersInjector.injectMSideMenu(instance, (SideMenu) providesSideMenuProvider.get());
            return instance;
        }

        /**
         * The chart manager is assigned before the interactor that depends on it. The interactor,
         * view factory and chart item factory are all assigned before the presenter. Reordering
         * these lines would hand null providers to the later factories.
         */
        private void initialize(SideMenuClientModule sideMenuClientModule) {
            this.provideResultsChartManagerProvider = DoubleCheck.provider(ResultsModule_ProvideResultsChartManagerFactory.create(resultsModule, mainViewActivityComponentImpl.getResultsManagerProvider));
            this.provideInteractorProvider = DoubleCheck.provider(ResultsModule_ProvideInteractorFactory.create(resultsModule, mainViewActivityComponentImpl.getResultsManagerProvider, mainViewActivityComponentImpl.getSettingsDbProvider, mainViewActivityComponentImpl.getUserPrefsProvider, mainViewActivityComponentImpl.getAccountSignInManagerProvider, provideResultsChartManagerProvider, mainViewActivityComponentImpl.getResultListModelProvider, mainViewActivityComponentImpl.getSignInSuccessActionRepositoryProvider, mainViewActivityComponentImpl.getPersonalBestResultManagerProvider, mainViewActivityComponentImpl.getFirebaseRemoteConfigManagerProvider));
            this.provideResultsViewFactoryProvider = DoubleCheck.provider(ResultsModule_ProvideResultsViewFactoryFactory.create(resultsModule, mainViewActivityComponentImpl.getConnectionTypeIconFactoryProvider, mainViewActivityComponentImpl.getDateFormatFactoryProvider));
            this.provideChartViewItemFactoryProvider = DoubleCheck.provider(ResultsModule_ProvideChartViewItemFactoryFactory.create(resultsModule));
            this.providePresenterProvider = DoubleCheck.provider(ResultsModule_ProvidePresenterFactory.create(resultsModule, provideInteractorProvider, provideResultsViewFactoryProvider, mainViewActivityComponentImpl.getResultsHistoryUserConfirmationPromptManagerProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider, provideChartViewItemFactoryProvider));
            // The side menu does not depend on the other bindings here, so its position in this
            // method is free.
            this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
        }
    }

    /**
     * Builds the MainResultsFragment graph. The module is passed in rather than created, so the
     * caller decides its state.
     */
    private static final class MainResultsSubComponentImpl implements MainResultsSubComponent {
        private final MainResultsSubComponentImpl mainResultsSubComponentImpl = this;

        private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

        Provider providesMainResultsInteractorProvider;

        Provider providesMainResultsPresenterProvider;

        Provider providesMainResultsUserIntentProvider;

        Provider providesLifecycledPrompFeedHandlerProvider;

        Provider providesSideMenuProvider;

        /**
         * The module is not stored. Only the factories created in initialize keep a reference to
         * it.
         */
        MainResultsSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl, MainResultsModule mainResultsModule, SideMenuClientModule sideMenuClientModule) {
            this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
            initialize(mainResultsModule, sideMenuClientModule);
        }

        @Override
        public void inject(MainResultsFragment fragment) {
            injectMainResultsFragment(fragment);
        }

        private MainResultsFragment injectMainResultsFragment(MainResultsFragment instance) {
            MainResultsFragment_MembersInjector.injectPresenter(instance, (MainResultsPresenter) providesMainResultsPresenterProvider.get());
            MainResultsFragment_MembersInjector.injectUserIntents(instance, (MainResultsUserIntent) providesMainResultsUserIntentProvider.get());
            MainResultsFragment_MembersInjector.injectMResultsPrompFeedHandler(instance, (ResultsPrompFeedHandler) providesLifecycledPrompFeedHandlerProvider.get());
            MainResultsFragment_MembersInjector.injectSideMenu(instance, (SideMenu) providesSideMenuProvider.get());
            return instance;
        }

        /**
         * The interactor must be assigned before the presenter, whose factory takes it.
         */
        private void initialize(MainResultsModule mainResultsModule, SideMenuClientModule sideMenuClientModule) {
            this.providesMainResultsInteractorProvider = DoubleCheck.provider(MainResultsModule_ProvidesMainResultsInteractorFactory.create(mainResultsModule, mainViewActivityComponentImpl.getResultsManagerProvider, mainViewActivityComponentImpl.getAccountSignInManagerProvider));
            this.providesMainResultsPresenterProvider = DoubleCheck.provider(MainResultsModule_ProvidesMainResultsPresenterFactory.create(mainResultsModule, providesMainResultsInteractorProvider));
            // The user intent and the prompt feed handler each get their own cached instance. They
            // share the parent's results history prompt managers.
            this.providesMainResultsUserIntentProvider = DoubleCheck.provider(MainResultsModule_ProvidesMainResultsUserIntentFactory.create(mainResultsModule, mainViewActivityComponentImpl.getResultsManagerProvider, mainViewActivityComponentImpl.getResultsHistoryUserConfirmationPromptManagerProvider, mainViewActivityComponentImpl.getResultsHistoryPromptManagerProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider, mainViewActivityComponentImpl.getResultListModelProvider));
            this.providesLifecycledPrompFeedHandlerProvider = DoubleCheck.provider(MainResultsModule_ProvidesLifecycledPrompFeedHandlerFactory.create(mainResultsModule, mainViewActivityComponentImpl.getResultsHistoryUserConfirmationPromptManagerProvider, mainViewActivityComponentImpl.getResultsHistoryPromptManagerProvider, mainViewActivityComponentImpl.getRemovableUserPromptFeedProvider));
            this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
        }
    }

    /**
     * Builds the ServerSelectionFragment graph. Only the presenter is injected; the interactor
     * exists here only to feed the presenter.
     */
    private static final class ServerSelectionSubComponentImpl implements ServerSelectionSubComponent {
        private final ServerSelectionSubComponentImpl serverSelectionSubComponentImpl = this;

        private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

        Provider provideServerListInteractorProvider;

        Provider providePresenterProvider;

        /**
         * The module is passed in and not stored. Only the factories created in initialize keep a
         * reference to it.
         */
        ServerSelectionSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl, ServerSelectionFragmentModule serverSelectionFragmentModule) {
            this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
            initialize(serverSelectionFragmentModule);
        }

        @Override
        public void inject(ServerSelectionFragment fragment) {
            injectServerSelectionFragment(fragment);
        }

        private ServerSelectionFragment injectServerSelectionFragment(ServerSelectionFragment instance) {
            ServerSelectionFragment_MembersInjector.injectMPresenter(instance, (ServerSelectionPresenter) providePresenterProvider.get());
            return instance;
        }

        /**
         * The interactor must be assigned before the presenter, whose factory takes it. The same
         * serve manager provider feeds both, so they see one instance when the parent caches that
         * binding.
         */
        private void initialize(ServerSelectionFragmentModule serverSelectionFragmentModule) {
            this.provideServerListInteractorProvider = DoubleCheck.provider(ServerSelectionFragmentModule_ProvideServerListInteractorFactory.create(serverSelectionFragmentModule, mainViewActivityComponentImpl.getServeManagerProvider, mainViewActivityComponentImpl.getNetworkServiceProvider, mainViewActivityComponentImpl.getConfigCallParameterCollectorProvider, mainViewActivityComponentImpl.getConfigDataSourceProvider));
            this.providePresenterProvider = DoubleCheck.provider(ServerSelectionFragmentModule_ProvidePresenterFactory.create(serverSelectionFragmentModule, mainViewActivityComponentImpl.getServeManagerProvider, mainViewActivityComponentImpl.getSettingsDbProvider, provideServerListInteractorProvider, mainViewActivityComponentImpl.getUserSuiteEngineProvider, mainViewActivityComponentImpl.getCurrentLocationManagerProvider));
        }
    }
}
