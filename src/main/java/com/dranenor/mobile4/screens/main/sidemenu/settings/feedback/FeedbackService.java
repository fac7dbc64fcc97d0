package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

/**
 * Sends the text the user wrote on the feedback page.
 */
interface FeedbackService {
  void sendFeedback(String feedback);
}
