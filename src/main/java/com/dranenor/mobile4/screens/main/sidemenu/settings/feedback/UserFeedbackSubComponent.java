package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

/**
 * Injects a {@link UserFeedbackFragment}; the screen hosting the side menu hands out the provider
 * through its context chain.
 */
public interface UserFeedbackSubComponent {

    void inject(UserFeedbackFragment fragment);

    interface UserFeedbackSubComponentProvider {
        UserFeedbackSubComponent createUserFeedbackSubComponent(UserFeedbackFragment fragment);
    }
}
