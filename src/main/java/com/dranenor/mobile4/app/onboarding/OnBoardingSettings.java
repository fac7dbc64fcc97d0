package com.dranenor.mobile4.app.onboarding;

/**
 * Where the user is in onboarding, kept across runs so a restart resumes at the same page, and
 * whether onboarding has been finished.
 */
public interface OnBoardingSettings {

    void updatePage(OnboardingStatePage state);

    OnboardingStatePage getCurrentPage();

    boolean isOnBoardingCompleted();

    void markOnBoardingComplete();
}
