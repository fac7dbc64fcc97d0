/*
 * Two-way contract for injecting onboarding pages. A page looks up its host through
 * FragmentComponentHost and asks it for a component made for that page. It then calls the matching
 * inject overload on the result, which Kotlin picks by the page's static type.
 */
package com.dranenor.mobile4.screens.onboarding

/** Injects the onboarding pages hosted by OnBoardingActivity. */
interface FragmentComponentFactory {
    fun inject(fragment: OnBoardingWelcomeFragment)

    fun inject(fragment: OnboardingTutorialDialogFragment)

    fun inject(fragment: OnboardingForegroundFragment)

    fun inject(fragment: PreciseLocationFragment)

    fun inject(fragment: OnboardingConsentFragment)

    /** The activity that hands each page its component. */
    interface FragmentComponentHost {
        // Each create method receives the page itself, so the host can build a component tied to
        // that instance.
        fun createComponentForWelcome(fragment: OnBoardingWelcomeFragment): FragmentComponentFactory

        fun createComponentForForeground(fragment: OnboardingForegroundFragment): FragmentComponentFactory

        fun createComponentForTutorial(fragment: OnboardingTutorialDialogFragment): FragmentComponentFactory

        fun createComponentForConsent(fragment: OnboardingConsentFragment): FragmentComponentFactory

        fun createComponentForPreciseLocation(fragment: PreciseLocationFragment): FragmentComponentFactory
    }
}
