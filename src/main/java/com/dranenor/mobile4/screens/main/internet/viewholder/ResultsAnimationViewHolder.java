/*
 * Runs the two-phase animations that move the screen between its results state and the connecting
 * state. It pairs child-view fades with the shared go and connecting buttons and the bottom sheet.
 * Each sequence reports through AnimationCallback: runResultsAnimations starts both phases
 * together, while runTransitionAnimations starts phase two only after phase one's fade-out ends.
 * Every listener is wrapped in a ScopedAnimatorListenerAdapter with the caller's scope, and go
 * button clicks become controller calls carrying the connections item's tab choice.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.mobile4.screens.main.internet.InternetFragmentUserEventHandler;
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout;
import com.dranenor.mobile4.views.HostProviderAssemblyConnectionsItem;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import org.syrario.android.speedtest.china.R;

public class ResultsAnimationViewHolder extends InternetViewHolder {
    private final ChildViewAnimator resultsHolder;
    private final GoConnectingButtonViewHolder goHolder;
    private final BottomSheetCoordinatorLayout.BottomSheetHolder sheetLayout;

    /**
     * Phase one follows the child fade-out; phase two follows the connecting or fade-in animation.
     */
    public interface AnimationCallback {
        void onPhaseOneEnd();
        void onPhaseTwoEnd();
    }

    public ResultsAnimationViewHolder(Context context, ViewGroup container, Resources resources, ChildViewAnimator resultsHolder, GoConnectingButtonViewHolder goHolder, BottomSheetCoordinatorLayout.BottomSheetHolder sheet) {
        super(context, container, resources);
        this.resultsHolder = resultsHolder;
        this.goHolder = goHolder;
        this.sheetLayout = sheet;
        // The buttons start hidden from construction, with default constraints and zero
        // translation.
        goHolder.hideButtons();
    }

    private void animateIn(ViewScope2 viewScope2, Animator.AnimatorListener listener) {
        resetAndRelayout(viewScope2);
        resultsHolder.fadeInChildren(viewScope2, listener);
    }

    /**
     * Clicks are ignored until a controller is set; a selected second tab passes true to
     * onGoButton, otherwise false.
     */
    private void onItemClicked(View view, HostProviderAssemblyConnectionsItem item) {
        InternetFragmentUserEventHandler controller = getController();
        if (controller == null) {
            return;
        }

        boolean on = item.isSecondTabSelected();

        controller.onGoButton(on);
    }

    public void setupItemClick() {
        // Arms the pulsing go button with this holder's click handler, then shows the sheet.
        goHolder.showPulsing(this::onItemClicked);
        sheetLayout.show();
    }

    public void resetAndShow() {
        // Hides, then resets the connecting button before showing the pulsing go button again.
        goHolder.hideButtons();
        goHolder.resetAndShowConnecting();
        setupItemClick();
    }

    public void showPlacedPending(ViewScope2 viewScope) {
        resetAndRelayout(viewScope);
    }

    public void runResultsAnimations(final ViewScope2 viewScope, final AnimationCallback callback) {
        goHolder.prepareConnecting();
        // The results assembly layout is left out of the fade so it stays visible.
        final View[] ignoredViews = {getRootView().findViewById(R.id.results_assembly_layout)};
        resultsHolder.fadeOutViews(viewScope, new ScopedAnimatorListenerAdapter(viewScope, new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                callback.onPhaseOneEnd();
            }
        }), ignoredViews);

        // Starts without waiting for the fade, so the two phases run in parallel and may end in
        // either order; phase two's end comes from the labels animation the listener is passed to.
        animateConnectingPing(viewScope, new ScopedAnimatorListenerAdapter(viewScope, new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                callback.onPhaseTwoEnd();
            }
        }));
    }

    public void runTransitionAnimations(final ViewScope2 viewScope, final AnimationCallback callback) {
        resultsHolder.fadeOutChildren(viewScope, new ScopedAnimatorListenerAdapter(viewScope, new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                callback.onPhaseOneEnd();
                // The fade-in begins only after phase one has been reported.
                animateIn(viewScope, new ScopedAnimatorListenerAdapter(viewScope, new SafeAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        callback.onPhaseTwoEnd();
                    }
                }));
            }
        }));
    }

    public void resetGoButton() {
        goHolder.resetAndShowConnecting();
        sheetLayout.dismiss();
    }

    public void resetAndRelayout(ViewScope2 scope) {
        // Resets now, then shows the connecting button in its final state after layout, and
        // dismisses the sheet.
        goHolder.resetAndShowConnecting();
        goHolder.showConnectingAfterLayout(scope);
        sheetLayout.dismiss();
    }

    public void animateConnectingPing(ViewScope2 scope, final Animator.AnimatorListener listener) {
        // A 200 ms padding collapse whose listener passes through createPaddingAnimator to the
        // labels animation; the sheet is dismissed as it runs.
        Animator paddingAnimator = goHolder.createPaddingAnimator(scope, listener, 200);
        ScopedAnimationRunner.builder().setScope(scope)
                .setAnimator(paddingAnimator).build();
        sheetLayout.dismiss();
    }
}
