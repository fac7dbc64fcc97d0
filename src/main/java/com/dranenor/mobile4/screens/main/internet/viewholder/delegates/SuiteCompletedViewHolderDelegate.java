package com.dranenor.mobile4.screens.main.internet.viewholder.delegates;

import android.animation.Animator;

import com.dranenor.framework.Callback;
import com.dranenor.mobile4.screens.main.MainState;
import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewlayer.event.InternetViewEvent;

/**
 * The suite-completed slot of the speed-test tab as the bucket wrappers see it
 * (SuiteCompletedViewHolderDelegateBucket3 forwards each call to another one and adds its own
 * completion animation).
 */
public interface SuiteCompletedViewHolderDelegate {

    /** Told when the completion animation has finished. */
    interface CompletionParams {
        void onAnimationComplete();
    }

    void reset();

    void setActive(boolean active);

    Animator createRevealAnimator();

    void bind(String title, MainState screenState, GoConnectingButtonViewHolder.ButtonOption option,
            Callback<InternetViewEvent> internetViewEventCallback);

    void setValue(Integer val);

    Animator createCompletionAnimator(CompletionParams params);

    void onDestroy();
}
