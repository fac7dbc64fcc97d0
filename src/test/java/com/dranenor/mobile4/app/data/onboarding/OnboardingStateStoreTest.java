/*
 * Tests for OnboardingStateStore: transitions are requested with transition(), and the emitted
 * sequence is read through a TestObserver on getStates(). They check that allowed steps are
 * emitted in order, that disallowed or repeated ones are dropped, and that CompleteState accepts
 * nothing after it.
 */
package com.dranenor.mobile4.app.data.onboarding;

import io.reactivex.observers.TestObserver;

import org.junit.Test;

/** The onboarding flow's state machine: a state moves on only to the states it allows. */
public class OnboardingStateStoreTest {

    @Test
    public void allowedTransitionsAreEmittedInOrder() {
        OnboardingStateStore store = new OnboardingStateStore();
        // The expected values start with InitialState, so the store hands its current state to a
        // new subscriber before any transition.
        TestObserver<OnboardingState> states = store.getStates().test();

        store.transition(OnboardingState.WelcomeState.INSTANCE);
        store.transition(OnboardingState.TutorialState.INSTANCE);
        store.transition(OnboardingState.ConsentState.INSTANCE);
        store.transition(OnboardingState.PermissionRequiredState.INSTANCE);

        states.assertValues(OnboardingState.InitialState.INSTANCE, OnboardingState.WelcomeState.INSTANCE,
                OnboardingState.TutorialState.INSTANCE, OnboardingState.ConsentState.INSTANCE,
                OnboardingState.PermissionRequiredState.INSTANCE);
    }

    @Test
    public void disallowedAndRepeatedTransitionsAreDropped() {
        OnboardingStateStore store = new OnboardingStateStore();
        TestObserver<OnboardingState> states = store.getStates().test();

        // Welcome leads only to the tutorial; a jump to the permission pages is ignored.
        store.transition(OnboardingState.WelcomeState.INSTANCE);
        // Both calls are dropped: a jump from WelcomeState to PermissionRequiredState, and
        // WelcomeState again while it is already current.
        store.transition(OnboardingState.PermissionRequiredState.INSTANCE);
        store.transition(OnboardingState.WelcomeState.INSTANCE);

        states.assertValues(OnboardingState.InitialState.INSTANCE, OnboardingState.WelcomeState.INSTANCE);
    }

    @Test
    public void completeIsFinal() {
        OnboardingStateStore store = new OnboardingStateStore();
        store.transition(OnboardingState.CompleteState.INSTANCE);
        // Subscribing only after the transition shows that a late subscriber still gets the
        // current state, here CompleteState.
        TestObserver<OnboardingState> states = store.getStates().test();

        store.transition(OnboardingState.WelcomeState.INSTANCE);
        // Even a return to InitialState is rejected once CompleteState is reached.
        store.transition(OnboardingState.InitialState.INSTANCE);

        states.assertValues(OnboardingState.CompleteState.INSTANCE);
    }
}
