package com.dranenor.mobile4.screens.main.settings.feedback;

/**
 * Injects the settings-page UserFeedbackFragment (the older twin of the side menu's feedback page,
 * whose UserFeedbackSubComponent does the same there). A context in the fragment's chain that is a
 * Parent creates one per injection.
 */
public interface UserFeedbackComponent {

    void inject(UserFeedbackFragment fragment);

    interface Parent {
        UserFeedbackComponent createUserFeedbackComponent(UserFeedbackFragment fragment);
    }
}
