package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import dagger.Module;

/**
 * The feedback page: its service hands each comment to the app's feedback submitter, and the
 * presenter sends through that service.
 */
@Module
public class FeedbackModule {

  /** The source the submitter records with each comment from this page. */
  static final String FEEDBACK_SOURCE = "settings";

  FeedbackService provideApi(FeedbackSubmitter submitter) {
    return feedback -> submitter.submitFeedback(feedback, FEEDBACK_SOURCE);
  }

  FeedbackPresenter providePresenter(FeedbackService service) {
    return new FeedbackPresenterImpl(service);
  }
}
