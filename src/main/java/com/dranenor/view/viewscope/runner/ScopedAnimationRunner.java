/*
 * Ties one animation to a view scope so that the scope stopping cancels the animation. The builder
 * collects a scope (or a view to find it from), one Animator or ViewPropertyAnimator wrapped as an
 * AnimationHandle, a restart flag and listeners, then hands them to initialize. initialize
 * registers the runner with both the handle and the scope, then either starts the animation or,
 * for a stopped scope, goes straight to onStop. From then on, lifecycle calls from the scope and
 * animation calls from the handle drive it. cancelAnimation is the single exit: it drops the
 * handle, notifies the collected listeners once and unregisters from the scope.
 */
package com.dranenor.view.viewscope.runner;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.dranenor.framework.Unsafe;
import com.dranenor.view.viewscope.LifecycleObserver;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ViewScopeRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Let's you run an animation that will be scoped to the view scope. The idea
 * is to run an animation until the view scope stops and then cancel it.
 */
public class ScopedAnimationRunner implements LifecycleObserver, AnimationListener {

    /**
     * Single-use: build may run only once per builder instance.
     */
    public static class ScopedAnimationRunnerBuilder {
        private View view;
        private AnimationHandle animation;
        private ViewScope2 scope;
        private boolean restartable;
        private boolean built = false;
        private List<AnimationListener> listeners = new ArrayList<>();

        /**
         * Sets the view scope directly. If not set, the scope is looked up from the view's
         * context with ViewScopeRegistry.
         */
        public ScopedAnimationRunnerBuilder setScope(ViewScope2 scope) {
            this.scope = scope;
            return this;
        }

        /**
         * Starts the animation again whenever it signals a restart. By default the animation
         * is released and cancelled on a restart signal.
         */
        public ScopedAnimationRunnerBuilder setRestartable() {
            this.restartable = true;
            return this;
        }

        /**
         * Set the view to use to look up the view scope, one of setView or setScope must
         * be called
         */
        public ScopedAnimationRunnerBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * An animation to manage. This can only be called once before build. Otherwise use
         * something like AnimatorSet to run multiple animations.
         */
        public ScopedAnimationRunnerBuilder setAnimator(Animator animator) {
            // Throws IllegalStateException if setAnimator or setPropertyAnimator was already
            // called, so a second animation is never silently dropped.
            ensureNoAnimation();
            this.animation = new AnimatorHandle(animator);
            return this;
        }

        public ScopedAnimationRunnerBuilder setPropertyAnimator(ViewPropertyAnimator animator) {
            ensureNoAnimation();
            this.animation = new PropertyAnimatorHandle(animator);
            return this;
        }

        public ScopedAnimationRunnerBuilder addListener(AnimationListener listener) {
            this.listeners.add(listener);
            return this;
        }

        public ScopedAnimationRunner build() {
            if (built) {
                throw new IllegalStateException("Already built");
            }

            // Set before validation, so a build that throws still leaves this builder unusable.
            built = true;

            if (animation == null) {
                throw new NullPointerException("Cancel action not set");
            }

            // An explicit scope wins; the view is only consulted when no scope was set.
            ViewScope2 scope = this.scope;

            if (scope == null) {
                if (view == null) {
                    throw new NullPointerException("View not set");
                }

                scope = ViewScopeRegistry.from(view.getContext()).findScope(view);
            }

            if (scope == null) {
                String viewScopeKey = "null";
                if (view != null) {
                    // A view with no id (View.NO_ID, -1) shows up as id=ffffffff here.
                    viewScopeKey = view.getClass().getName() + " id=" + Integer.toHexString(view.getId());
                }
                throw new NullPointerException("Cannot find view scope for given view=" + viewScopeKey);
            }

            ScopedAnimationRunner runner = new ScopedAnimationRunner();
            // initialize may start the animation immediately, so the runner is live when build
            // returns.
            runner.initialize(scope, animation, restartable, listeners);
            return runner;
        }

        private void ensureNoAnimation() {
            if (animation != null) {
                throw new IllegalStateException(
                        "You can manage only one animation when building a new instance of " +
                                "FFWdOnStopScopedAnimationRunner");
            }
        }
    }

    /**
     * setAnimator and setPropertyAnimator wrap their argument in an implementation of this, so the
     * runner handles both kinds of animation the same way.
     */
    interface AnimationHandle {
        void start();

        void cancel();

        void addListener(AnimationListener listener);

        void removeListener(AnimationListener listener);
    }

    /**
     * Listeners from the builder, notified when the animation is cancelled or found not running;
     * replaced by a fresh list on each cancelAnimation so each list is notified once.
     */
    private CallbackList callbacks = new CallbackList();
    /**
     * Null once detached; detachAnimation uses null to mean there is nothing left to cancel.
     */
    private AnimationHandle animation;
    /**
     * Holds the view scope this runner is registered with, despite the name.
     */
    private ViewScope2 restartable;
    /**
     * Holds the builder's restart flag; onCancelled clears it so a later restart signal releases
     * instead of starting.
     */
    private boolean restartable2;
    /**
     * True between a call to animation.start() and the matching onStarted; a start event outside
     * that window throws.
     */
    private boolean expectingStart;

    public static ScopedAnimationRunnerBuilder builder() {
        return new ScopedAnimationRunnerBuilder();
    }

    @Override
    public void onDestroy(){}

    /**
     * A scope starting again does nothing here; after a stop the runner has already unregistered
     * from the scope.
     */
    @Override
    public void onStart(){}

    @Override
    public void onStop(){
        cancelAnimation();
    }

    @Override
    public void onCancelled() {
        restartable2 = false;
    }

    @Override
    public void onStarted() {
        // Every start must be one the runner asked for in initialize or onRestart.
        if (!expectingStart) {
            throw new IllegalStateException("Unexpected animator start event");
        }

        expectingStart = false;
    }

    @Override
    public void onRestart() {

        // When restarting, expectingStart is set before start() so a synchronous start callback
        // passes the check in onStarted.
        if (restartable2) {
            expectingStart = true;
            animation.start();
        } else {
            // Detaching first leaves cancelAnimation with no handle, so it only notifies listeners
            // that nothing is running and unregisters from the scope; the handle itself is not
            // cancelled here.
            detachAnimation();
            cancelAnimation();
        }
    }

    @Unsafe
    protected void initialize(
            ViewScope2 scope,
            AnimationHandle animation,
            boolean restartable,
            List<AnimationListener> listeners) {

        // state 2: the scope has been destroyed
        if (scope.getState() == 2) {
            throw new IllegalStateException("Cannot initialize with destroyed view scope");
        }

        this.animation = animation;
        // The runner registers itself on the handle; builder listeners go only into callbacks, not
        // onto the handle.
        this.animation.addListener(this);
        this.restartable = scope;
        this.restartable.addListener(this);
        this.restartable2 = restartable;

        for (AnimationListener listener : listeners) {
            this.callbacks.add(listener);
        }

        // state 0: the scope is stopped, so nothing gets started
        if (this.restartable.getState() == 0) {
            // Runs the normal stop path, so listeners learn the animation was cancelled and the
            // runner leaves the scope before anything started.
            onStop();
        } else {
            expectingStart = true;
            this.animation.start();
        }
    }

    private AnimationHandle detachAnimation() {
        AnimationHandle animation = this.animation;
        if (animation == null) {
            return null;
        }
        this.animation = null;
        // Removing the runner's listener stops any further start, restart or cancel events from
        // reaching it.
        animation.removeListener(this);
        return animation;
    }

    private void cancelAnimation() {
        AnimationHandle animation = detachAnimation();

        if (animation != null) {
            CallbackList callbacks = this.callbacks;
            // The old list is notified once; any later notification goes to the new list.
            this.callbacks = new CallbackList();
            // Cancel happens after detaching, so cancel events from the handle no longer reach
            // this runner.
            animation.cancel();
            callbacks.notifyCancelled();
        } else {
            this.callbacks.notifyNotRunning();
        }

        // Runs in both branches, so after any cancelAnimation the scope no longer calls onStop on
        // this runner.
        restartable.removeListener(this);
    }
}
