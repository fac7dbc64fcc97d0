package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import android.content.Context;

import com.dranenor.mobile4.app.data.SubmitFeedbackService;

/**
 * Sends the user's written feedback, with the screen it was written on, to the feedback service.
 */
public interface FeedbackSubmitter {

    void submitFeedback(String feedback, String source);

    /**
     * Hands the feedback to SubmitFeedbackService, which sends it off the main thread and drops
     * empty notes.
     */
    class FeedbackSubmitterImpl implements FeedbackSubmitter {
        private final Context context;

        public FeedbackSubmitterImpl(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        public void submitFeedback(String feedback, String source) {
            context.startService(SubmitFeedbackService.createIntent(context, feedback, source));
        }
    }
}
