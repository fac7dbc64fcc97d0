package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.framework.di.Scoped;
import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestSource;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.ConnectionIconMapper;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsController;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsControllerImpl;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsRepository;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsRepositoryImpl;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultsSummary;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.utils.TimeFormats;

import dagger.Module;

import org.syrario.android.speedtest.china.R;

/**
 * Builds the results list screen dependencies.
 */
@Module
public class ResultsModule {

    @Scoped
    ChartsRepository provideCharts() {
        return new ChartsRepositoryImpl();
    }

    @Scoped
    ResultsInteractor provideInteractor(
            ResultsRepository repository,
            SettingsDb preferences,
            AppStateStore deviceSettingsRepository,
            AccountSignInManager signInManager,
            ChartsController chartsController,
            ResultsSummary resultsSummary,
            SignInSuccessActionRepository navigator,
            PersonalBestSource personalBestRepository,
            FirebaseRemoteConfigManager firebaseConfig) {
        // The interactor and the charts controller both receive the ResultsRepository that the
        // component supplies here.
        return new ResultsInteractor(repository, preferences, deviceSettingsRepository,
                signInManager, chartsController, resultsSummary, navigator, personalBestRepository, firebaseConfig);
    }

    @Scoped
    ResultsListPresenter providePresenter(
            ResultsInteractor interactor,
            ResultItemMapper formatter,
            UserPromptRouter userPromptRouter,
            AccountAnalytics accountAnalytics,
            ChartsRepository chartsRepository) {
        // The presenter gets the interactor built by provideInteractor and the chart repository
        // from provideCharts.
        return new ResultsListPresenter(interactor, formatter, userPromptRouter,
                accountAnalytics, chartsRepository);
    }

    @Scoped
    ChartsController provideChartsController(ResultsRepository repository) {
        // The controller reads results from the ResultsRepository, the same dependency that the
        // interactor uses.
        return new ChartsControllerImpl(repository);
    }

    @Scoped
    ResultItemMapper provideFormatter(ConnectionIconMapper iconMapper, TimeFormats utils) {
        // Argument order matters here: the results-history date format from resources comes first,
        // then the default format.
        return new ResultItemMapper(utils.getFormat(R.string.dranenor_speedtest_results_history_date_format),
                utils.getDefaultFormat(), iconMapper);
    }
}
