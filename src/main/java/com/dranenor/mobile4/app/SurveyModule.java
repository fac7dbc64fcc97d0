/*
 * Wires the survey objects as a chain. SurveyReportBuilderFactory feeds SurveyQuestionPolicy. That
 * policy, together with the speed-test handler, the rating starter and the analytics, builds
 * TestResultSurveyPolicy. SurveyRLAdapter then connects that policy to the main screen's
 * renderable layer. Each @Provides method builds a new instance every time Dagger asks, since none
 * is scoped.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.app.data.ratings.RatingsServiceStarter;
import com.dranenor.mobile4.app.data.ratings.ServiceRatingSubmitter;
import com.dranenor.mobile4.app.data.survey.SurveyAnalytics;
import com.dranenor.mobile4.app.data.survey.SurveyAnalyticsImpl;
import com.dranenor.mobile4.app.data.survey.SurveyQuestionPolicy;
import com.dranenor.mobile4.app.data.survey.SurveyQuestionPolicyImpl;
import com.dranenor.mobile4.app.data.survey.SurveyQuestionStore;
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy;
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicyImpl;
import com.dranenor.mobile4.app.data.survey.reporting.SurveyReportBuilderFactory;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.SurveyRLAdapter;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.reporting.InProgressReportFactory;
import com.dranenor.speedtestengine.reporting.models.AppReport;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;

import dagger.Module;
import dagger.Provides;
import io.reactivex.schedulers.Schedulers;

/**
 * Survey bindings of the graph (the methods the SurveyModule_* factories call): the question
 * store and policy, the post-test survey policy and its card, and the rating upload starter.
 * SurveyComponent holds the older generation of these bindings.
 */
@Module
public class SurveyModule {

    /**
     * The RatingsServiceStarter interface is backed by ServiceRatingSubmitter, which needs only a
     * Context.
     */
    @Provides
    public RatingsServiceStarter providesRatingsServiceStarter(Context context) {
        return new ServiceRatingSubmitter(context);
    }

    @Provides
    public SurveyAnalytics providesSurveyAnalytics(FirebaseRemoteConfigManager remoteConfigManager, CardsManager cardsManager) {
        // The analytics read from both the remote config and the cards manager.
        return new SurveyAnalyticsImpl(remoteConfigManager, cardsManager);
    }

    /**
     * Question bookkeeping runs on one background thread, in order.
     */
    @Provides
    public SurveyQuestionPolicy providesSurveyQuestionPolicy(Context context, SurveyQuestionStore store,
            SurveyReportBuilderFactory surveyReportBuilderFactory) {
        // Schedulers.single() is RxJava's shared single-thread scheduler. Anything else scheduled
        // on it is queued in the same order alongside this policy's work.
        return new SurveyQuestionPolicyImpl(context, store, surveyReportBuilderFactory, Schedulers.single());
    }

    @Provides
    public SurveyQuestionStore providesSurveyQuestionStore() {
        // Uses the store's static create instead of a constructor. Being unscoped, each injection
        // calls create again.
        return SurveyQuestionStore.create();
    }

    @Provides
    public SurveyRLAdapter providesSurveyRLAdapter(RenderableLayer<RSApp> renderableLayer, TestResultSurveyPolicy surveyPolicy) {
        // Connects the post-test survey policy to the RenderableLayer of RSApp, so the survey card
        // is shown on that layer.
        return new SurveyRLAdapter(renderableLayer, surveyPolicy);
    }

    @Provides
    public SurveyReportBuilderFactory providesSurveyReportBuilderFactory(Context context, AppReport.Factory appReportFactory,
            SettingsDb settings, DeviceReport.Factory deviceReportFactory, InProgressReportFactory inProgressReportFactory) {
        // The report builder draws on the app, device and in-progress report factories plus the
        // settings database.
        return new SurveyReportBuilderFactory(context, appReportFactory, settings, deviceReportFactory, inProgressReportFactory);
    }

    @Provides
    public TestResultSurveyPolicy providesTestResultSurveyPolicy(SurveyQuestionPolicy surveyPolicy, SpeedTestHandler speedTestHandler,
            RatingsServiceStarter starter, SurveyAnalytics surveyAnalytics) {
        // The post-test policy pairs the question policy with the speed-test handler, the rating
        // upload starter and the analytics.
        return new TestResultSurveyPolicyImpl(surveyPolicy, speedTestHandler, starter, surveyAnalytics);
    }
}
