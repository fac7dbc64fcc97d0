/*
 * Wires the results list screen for Dagger. Each @Scoped method builds one object from its
 * parameters, and the methods chain together. ResultsChartManagerImpl, built over ResultsManager,
 * is the ChartsController handed to the interactor. The interactor, the ResultItemMapper and the
 * ChartViewItemFactoryImpl then feed the ResultsListPresenter. The mapper is given two date
 * formats taken from O2DateFormatFactory.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.framework.di.Scoped;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsController;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartViewItemFactoryImpl;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsRepository;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ResultsChartManagerImpl;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.utils.O2DateFormatFactory;

import dagger.Module;

import org.syrario.android.speedtest.china.R;

/**
 * Builds the results list screen dependencies.
 */
@Module
public class ResultsModule {

    /**
     * A new ChartViewItemFactoryImpl is exposed as ChartsRepository, the type that
     * providePresenter takes.
     */
    @Scoped
    ChartsRepository provideChartViewItemFactory() {
        return new ChartViewItemFactoryImpl();
    }

    /**
     * Arguments are passed in the ResultsInteractor constructor's order. deviceSettingsRepository
     * ends up in the interactor's deviceRepository field.
     */
    @Scoped
    ResultsInteractor provideInteractor(
            ResultsManager repository,
            SettingsDb preferences,
            UserPrefs deviceSettingsRepository,
            AccountSignInManager signInManager,
            ChartsController chartsController,
            ResultListModel resultsSummary,
            SignInSuccessActionRepository navigator,
            PersonalBestResultManager personalBestRepository,
            FirebaseRemoteConfigManager firebaseConfig) {
        return new ResultsInteractor(repository, preferences, deviceSettingsRepository,
                signInManager, chartsController, resultsSummary, navigator, personalBestRepository, firebaseConfig);
    }

    /**
     * The ResultsInteractor and ResultItemMapper parameters are the types that provideInteractor
     * and provideResultsViewFactory build in this module.
     */
    @Scoped
    ResultsListPresenter providePresenter(
            ResultsInteractor interactor,
            ResultItemMapper formatter,
            UserConfirmationPromptManager userPromptRouter,
            AccountAnalytics accountAnalytics,
            ChartsRepository chartsRepository) {
        return new ResultsListPresenter(interactor, formatter, userPromptRouter,
                accountAnalytics, chartsRepository);
    }

    /**
     * ResultsManager is taken both here and by provideInteractor, so the chart manager and the
     * interactor each receive whatever instance the graph binds.
     */
    @Scoped
    ChartsController provideResultsChartManager(ResultsManager repository) {
        return new ResultsChartManagerImpl(repository);
    }

    @Scoped
    ResultItemMapper provideResultsViewFactory(ConnectionTypeIconFactory iconMapper, O2DateFormatFactory utils) {
        // The first format comes from the results history date format string resource, the second
        // from the factory's default; the icon factory is passed through unchanged.
        return new ResultItemMapper(utils.getFormat(R.string.dranenor_speedtest_results_history_date_format),
                utils.getDefaultFormat(), iconMapper);
    }
}
