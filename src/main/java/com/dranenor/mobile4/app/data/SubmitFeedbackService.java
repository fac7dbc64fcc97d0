/*
 * Sends user feedback in the background. createIntent packs the text and its source into an
 * Intent. onCreate injects the network service and the id and version sources from the
 * application's component. onHandleIntent, run by IntentService on its worker thread, builds a
 * request, sends it and waits for the reply before logging success.
 */
package com.dranenor.mobile4.app.data;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackModel;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.vpn.StAccountUserIdPublisher;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.tools.logging.EventLogger;

import javax.inject.Inject;

public class SubmitFeedbackService extends IntentService {
    /**
     * Intent extra keys shared by createIntent and onHandleIntent.
     */
    static final String EXTRA_FEEDBACK = "extra_feedback";
    static final String EXTRA_SOURCE = "extra_source";

    @Inject O2NetworkService ratingApi;
    @Inject LegacyDeviceIdDataSource deviceIdSource;
    @Inject AppVersionManager appVersionManager;
    @Inject StAccountUserIdPublisher userIdSource;

    public SubmitFeedbackService() {
        super(SubmitFeedbackService.class.getSimpleName());
    }

    /**
     * Combines the note with the account user id, the source and the app version name, and returns
     * the comment's toString form.
     */
    private String buildComment(String note, String source) {
        UserFeedbackModel.Comment comment =
                UserFeedbackModel.Comment.create(
                        note,
                        userIdSource.getUserId(),
                        source,
                        appVersionManager.getAppVersion().getVersionName());
        return comment.toString();
    }

    public static Intent createIntent(Context context, String userFeedback, String source) {
        // Null feedback is stored as an empty string, which onHandleIntent then drops without
        // sending.
        if (userFeedback == null) {
            userFeedback = "";
        }
        return new Intent(context, SubmitFeedbackService.class)
                .putExtra(EXTRA_FEEDBACK, userFeedback)
                .putExtra(EXTRA_SOURCE, source);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context must implement AppComponentProvider, or this cast throws a
        // ClassCastException.
        AppComponent.AppComponentProvider componentProvider =
                (AppComponent.AppComponentProvider) getApplicationContext();
        AppComponent component = componentProvider.getComponent();
        // Injection runs before any intent is handled, since onHandleIntent reads the injected
        // fields.
        component.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String note = intent.getStringExtra(EXTRA_FEEDBACK);
        String source = intent.getStringExtra(EXTRA_SOURCE);

        // Missing or empty notes end here, with no request and no event.
        if (note == null || note.isEmpty()) {
            return;
        }

        try {
            UserFeedbackModel.Request request =
                    UserFeedbackModel.Request.create(
                            "android",
                            deviceIdSource.getDeviceId(),
                            buildComment(note, source));

            // The endpoint comes from the feedback.url system property, with a built-in fallback.
            // blockingGet holds the worker thread until the call finishes or fails.
            ratingApi.sendFeedback(System.getProperty("feedback.url", "https://mapi.feedback.example/feedback"), request).blockingGet();

            // Reached only when the send did not throw.
            EventLogger.logEvent("submitFeedbackSuccess");
        } catch (Throwable t) {
            // Failed submissions are not retried
            t.printStackTrace();
        }
    }
}
