/*
 * Defines the onboarding steps as a closed set of states, each deciding through canTransitionTo
 * which states may follow it. All states but PermissionState are singleton objects;
 * PermissionState is a class carrying an OnboardingType. The store consults the current state's
 * canTransitionTo before emitting, so these overrides form the whole transition graph, and
 * CompleteState, which accepts nothing, is terminal.
 */
package com.dranenor.mobile4.app.data.onboarding

sealed class OnboardingState {
    object InitialState : OnboardingState() {
        /**
         * The start state may go directly to any of the main entry steps, including CompleteState.
         */
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == WelcomeState || nextState == TutorialState ||
                nextState == PermissionRequiredState || nextState == PhoneState ||
                nextState == BackgroundState || nextState == CompleteState
    }
    object CompleteState : OnboardingState() {
        override fun canTransitionTo(nextState: OnboardingState): Boolean = false
    }

    object WelcomeState : OnboardingState() {
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == TutorialState
    }

    object TutorialState : OnboardingState() {
        /**
         * Hub for the tutorial sub states below; ConsentState can be reached either from here or
         * after RationaleState.
         */
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == RationaleState || nextState == IntroState ||
                nextState == ExplanationState || nextState == ConsentState ||
                nextState == PermissionRequiredState
    }

    // Tutorial Sub States
    object IntroState : OnboardingState() {
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == PermissionRequiredState
    }

    object RationaleState : OnboardingState() {
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == ConsentState
    }

    object ExplanationState : OnboardingState() {
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == PermissionRequiredState
    }


    object ConsentState : OnboardingState() {
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == PermissionRequiredState
    }

    object PermissionRequiredState : OnboardingState() {
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == PermissionPromptState
    }

    object PermissionPromptState : OnboardingState() {
        /**
         * Can return to PermissionRequiredState, so the required and prompt pair may repeat any
         * number of times before PhonePermissionState.
         */
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == PermissionRequiredState || nextState == PhonePermissionState
    }

    object PhoneState : OnboardingState() {
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == PhonePermissionState
    }
    object PhonePermissionState : OnboardingState() {
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == PhoneState || nextState == BackgroundState || nextState == CompleteState
    }

    object BackgroundState : OnboardingState() {
        /**
         * Accepts any PermissionState through an `is` check, because PermissionState is a plain
         * class whose instances compare by identity, so an equality test would not match a new
         * instance.
         */
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == ForegroundState || nextState is PermissionState || nextState == CompleteState
    }

    object ForegroundState : OnboardingState() {
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == CompleteState
    }

    /**
     * Carries the OnboardingType chosen by the rule that built it.
     */
    class PermissionState(val type: OnboardingType) : OnboardingState() {
        override fun canTransitionTo(nextState: OnboardingState): Boolean =
            nextState == BackgroundState || nextState == ForegroundState
    }

    abstract fun canTransitionTo(nextState: OnboardingState): Boolean
}
