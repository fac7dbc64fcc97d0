package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

/**
 * Injects a {@link FeedbackFragment}; the screen hosting the side menu hands out the
 * {@link FeedbackComponentContextKey} through its context.
 */
public interface FeedbackComponent {

  void inject(FeedbackFragment fragment);

  interface FeedbackComponentContextKey {
    FeedbackComponent feedbackComponent(FeedbackFragment fragment);
  }
}
