/*
 * Assembles the survey feature's objects for the dependency graph. SurveyStore feeds
 * SurveyRepositoryImpl together with SurveyReportBuilderFactory and the Android main-thread
 * scheduler. That repository, the speed test handler, ServiceRatingSubmitter and SurveyEventLogger
 * then form SurveyStateManager, which SurveyLayerUpdater joins to the renderable layer. Each
 * @Binding method returns its object under an interface or concrete type, and consumers ask for
 * those types.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.framework.di.Binding;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.app.data.ratings.RatingResultPublisher;
import com.dranenor.mobile4.app.data.ratings.ServiceRatingSubmitter;
import com.dranenor.mobile4.app.data.survey.SurveyAnalytics;
import com.dranenor.mobile4.app.data.survey.SurveyEventLogger;
import com.dranenor.mobile4.app.data.survey.SurveyRepository;
import com.dranenor.mobile4.app.data.survey.SurveyRepositoryImpl;
import com.dranenor.mobile4.app.data.survey.SurveyStateManager;
import com.dranenor.mobile4.app.data.survey.SurveyStore;
import com.dranenor.mobile4.app.data.survey.reporting.SurveyReportBuilderFactory;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.SurveyLayerUpdater;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;

import dagger.Module;
import io.reactivex.android.schedulers.AndroidSchedulers;

@Module
public class SurveyComponent {
    @Binding
    RatingResultPublisher provideRatings(Context context) {
        return new ServiceRatingSubmitter(context);
    }

    @Binding
    SurveyAnalytics provideSurveyAdapter(FirebaseRemoteConfigManager firebaseRemoteConfigManager, CardsManager cardsManager) {
        return new SurveyEventLogger(firebaseRemoteConfigManager, cardsManager);
    }

    @Binding
    SurveyRepository provideSurveyService(Context context, SurveyStore surveyStore, SurveyReportBuilderFactory surveyReportSubmitterFactory) {
        // AndroidSchedulers.mainThread() is RxAndroid's scheduler for the Android main thread. It
        // is fixed here rather than injected, so the repository always gets that scheduler from
        // this binding.
        return new SurveyRepositoryImpl(context, surveyStore, surveyReportSubmitterFactory, AndroidSchedulers.mainThread());
    }

    @Binding
    SurveyStore provideSurveyStore() {
        // Built through SurveyStore's own static create() rather than a constructor, and takes no
        // dependencies.
        return SurveyStore.create();
    }

    @Binding
    SurveyLayerUpdater provideRenderable(RenderableLayer<RSApp> renderableLayer, SurveyStateManager surveyStateManager) {
        return new SurveyLayerUpdater(renderableLayer, surveyStateManager);
    }

    @Binding
    public SurveyReportBuilderFactory provideSurveyReporting(Context context, AppReport.Factory appReportFactory, SettingsDb settingsDb, DeviceReport.Factory deviceReportFactory, InProgressReportFactory reportSender) {
        return new SurveyReportBuilderFactory(context, appReportFactory, settingsDb, deviceReportFactory, reportSender);
    }

    @Binding
    SurveyStateManager provideSurveyController(SurveyRepository surveyRepository, SpeedTestHandler speedTestHandler, RatingResultPublisher ratingResultPublisher, SurveyAnalytics surveyAnalytics) {
        return new SurveyStateManager(surveyRepository, speedTestHandler, ratingResultPublisher, surveyAnalytics);
    }
}
