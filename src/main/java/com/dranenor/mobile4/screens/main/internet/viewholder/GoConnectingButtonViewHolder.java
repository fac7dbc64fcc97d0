/*
 * Positions and animates two overlaid buttons on the internet screen, a go button and a connecting
 * button, and aims them at the gauge. Offsets that would move the connecting button's center onto
 * the gauge's center are worked out from laid-out bounds and cached in fields. Placement methods
 * apply those offsets at once, or wait for a global layout pass while the bounds still give zero.
 * Visibility swaps, rotation, label animations and colors are passed on to the two button views. A
 * guideline's percent moves the go button between its idle and suite-completed spots, and go
 * button clicks reach an ItemClickListener together with the bottom sheet's connections item.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.mobile4.screens.main.internet.InternetGaugeColors;
import com.dranenor.mobile4.views.ConnectingButton;
import com.dranenor.mobile4.views.HostProviderAssemblyConnectionsItem;
import com.dranenor.mobile4.views.go.DiscoverAnimationDelegate;
import com.dranenor.mobile4.views.go.GoButton;
import com.dranenor.mobile4.views.go.PulseAnimationDelegate;
import com.dranenor.networkstatus.main.NetworkStatusUiState;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.view.viewscope.ScopedLayoutListener;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter;
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter;
import com.dranenor.view.viewscope.layout.GlobalLayoutListener;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding;
import org.syrario.android.speedtest.databinding.BottomSheetBinding;

import timber.log.Timber;

public class GoConnectingButtonViewHolder extends InternetViewHolder {

    GoButton goButton;
    ConnectingButton connectingButton;
    HostProviderAssemblyConnectionsItem connectionsItem;
    /**
     * Anchor the offsets aim at; it is the gauge from the background curtain binding.
     */
    View referenceView;
    /**
     * May be null in layouts without the guideline; setGuidelinePercent and resetLayoutConstraints
     * both check for that.
     */
    View guidelineView;
    /**
     * Cached results of the offset getters; 0 means not computed yet, so a true zero offset is
     * recomputed on every call.
     */
    private float verticalOffset = 0;
    private float horizontalOffset = 0;
    private static final float DEFAULT_SCALE = 1.f;
    /**
     * Multiplier used only for the vertical offset, and only at the moment that offset is
     * computed.
     */
    private float offsetScale = DEFAULT_SCALE;

    /**
     * Both bindings bind the same container, so the bottom sheet's connections item must sit
     * inside it alongside the curtain views.
     */
    public GoConnectingButtonViewHolder(Context activity, @NonNull ViewGroup container, Resources resources, AutomationUsageManager reporter) {
        super(activity, container, resources);
        BackgroundCurtainBinding binding = BackgroundCurtainBinding.bind(container);
        BottomSheetBinding bsBinding = BottomSheetBinding.bind(container);
        this.goButton = binding.goButton;
        this.connectingButton = binding.connectingButton;
        this.referenceView = binding.gauge;
        this.connectionsItem = bsBinding.bottomSheetConnectionsItem;
        this.guidelineView = binding.goButtonGuideline;
        // The same AutomationUsageManager passed to the factory is handed to the go button.
        this.goButton.setAutomationUsageManager(reporter);
    }

    // Computed lazily; stays uncached while the layout still yields a zero offset
    private float getHorizontalOffset() {
        if (Math.abs(horizontalOffset) >= 0.01) {
            return horizontalOffset;
        }

        // Centers the connecting button horizontally on the reference view. Example: reference
        // left 40, width 600; button left 250, width 101, which integer halving turns into 50. The
        // result is 300 - 50 + (40 - 250) = 40 pixels. Unlike the vertical offset, offsetScale is
        // not applied here.
        float anchorLeft = referenceView.getLeft();
        float startLeft = connectingButton.getLeft();
        float startSize = connectingButton.getWidth() / 2;
        horizontalOffset = (float)(referenceView.getWidth() / 2) - startSize + (anchorLeft - startLeft);

        return horizontalOffset;
    }

    private boolean isOffset() {
        // Calling this computes, and may cache, both offsets; it is true when either axis exceeds
        // 0.01 in magnitude.
        return Math.abs(getVerticalOffset()) > 0.01 || Math.abs(getHorizontalOffset()) > 0.01;
    }

    /** Which button a suite-completed slot is bound with (SuiteCompletedViewHolderDelegate.bind). */
    public interface ButtonOption {
    }

    /**
     * Gets the clicked go button view together with the bottom sheet's connections item, so
     * handlers can read the tab selection from it.
     */
    public interface ItemClickListener {
        void onItemClick(View view, HostProviderAssemblyConnectionsItem item);
    }


    private void onItemClick(ItemClickListener clickListener, View target) {
        clickListener.onItemClick(target, connectionsItem);
    }

    /**
     * Defers vertical placement to the next global layout pass, tied to the scope. If the bounds
     * still give zero then, placeInFinalPosition registers another listener and waits again.
     */
    private void placeVerticallyOnLayout(ViewScope2 scope, ConfigurationListener<Void> listener) {
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ScopedLayoutListener(scope, getRootView(), new GlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                placeInFinalPosition(scope, listener);
            }
        }));
    }

    /**
     * Horizontal counterpart of placeVerticallyOnLayout; it retries placeInFinalHorizontalPosition
     * after layout.
     */
    private void placeHorizontallyOnLayout(ViewScope2 scope, ConfigurationListener<Void> listener) {
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ScopedLayoutListener(scope, getRootView(), new GlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                placeInFinalHorizontalPosition(scope, listener);
            }
        }));
    }

    /**
     * Writes a float resource into the guideline's guidePercent, which is the fraction of the
     * parent where the guideline sits; without a guideline view this does nothing.
     */
    private void setGuidelinePercent(@DimenRes int dpId) {
        if (guidelineView == null) {
            return;
        } else {
            float pxValue = ResourcesCompat.getFloat(getResources(), dpId);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)guidelineView.getLayoutParams();
            lp.guidePercent = pxValue;
            guidelineView.setLayoutParams(lp);
        }
    }

    public Animator createTranslationXAnimator() {
        // A single-value ObjectAnimator runs from the button's current translationX to the offset,
        // and the offset is read when this method is called, not when the animation starts.
        return ObjectAnimator.ofFloat(connectingButton, "translationX", getHorizontalOffset());
    }

    public Animator createTranslationYAnimator() {
        return ObjectAnimator.ofFloat(connectingButton, "translationY", getVerticalOffset());
    }

    public Animator createSlideDownAnimator() {
        AnimatorSet result = new AnimatorSet();

        // Returns the go button to translationY 0 from wherever it sits; the set holds only this
        // one animator.
        result.playTogether(ObjectAnimator.ofFloat(goButton, "translationY", 0f));

        return result;
    }

    /**
     * The padding shrinks from its current value to 0 over delay milliseconds. The listener is not
     * attached to this animator but handed to startLabelsAnimation, so its callbacks follow the
     * label animation.
     */
    Animator createPaddingAnimator(ViewScope2 viewScope, final Animator.AnimatorListener listener, long delay) {
        Animator paddingAnim = ObjectAnimator.ofFloat(connectingButton, "paddingAll", connectingButton.getPaddingAll(), 0);

        paddingAnim.addListener(new ScopedAnimatorListenerAdapter(viewScope, new SafeAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Swapping visibility at the start, not the end, shows the connecting button while
                // its padding collapses.
                goButton.setVisibility(View.INVISIBLE);
                connectingButton.setVisibility(View.VISIBLE);
                connectingButton.startRotation();
                connectingButton.startLabelsAnimation(listener);
            }
        }));

        paddingAnim.setDuration(delay);
        return paddingAnim;
    }

    public float getVerticalOffset() {
        if (Math.abs(verticalOffset) >= 0.01) {
            return verticalOffset;
        }

        // Example: reference top 100, height 400; button top 300, height 120. That gives 200 - 60
        // + (100 - 300) = -60, and with offsetScale 0.5 the cached value is -30. Scale is applied
        // before caching, so a later setOffsetScale leaves an already cached offset unchanged.
        float anchorTop = referenceView.getTop();
        float startTop = connectingButton.getTop();
        float startSize = connectingButton.getHeight() / 2;
        verticalOffset = (float)(referenceView.getHeight() / 2) - startSize + (anchorTop - startTop);
        verticalOffset *= offsetScale;

        return verticalOffset;
    }

    /**
     * Hiding also restores the default constraints and zero translation on both buttons, so a
     * later placement starts from the unshifted layout.
     */
    void hideButtons(){
        connectingButton.setVisibility(View.INVISIBLE);
        goButton.setVisibility(View.INVISIBLE);
        resetLayoutConstraints();
    }

    /**
     * Moves the guideline to the suite-completed percent and clears only the go button's vertical
     * translation; the listener, if given, is called at once with null.
     */
    public void resetGuidelinePosition(ViewScope2 scope2, ConfigurationListener<Void> listener) {
        setGuidelinePercent(R.dimen.suite_completed_go_button_guideline_percent);
        goButton.setTranslationY(0f);
        if (listener != null) {
            listener.onConfigured(null);
        }
    }

    public void placeInPingCompletedPosition(ViewScope2 scope2) {
        placeInFinalPosition(scope2, null);
    }

    /**
     * With a known offset, both buttons shift and the listener is notified synchronously;
     * otherwise placement and notification wait for a layout pass.
     */
    public void placeInFinalPosition(ViewScope2 scope2, ConfigurationListener<Void> listener) {
        Timber.d("GoToPingCompleteTest - GoConnectingButtonViewHolder#placeGoConnectingButtonPingCompletedPosition()");
        if (isOffset()) {
            Timber.d("GoToPingCompleteTest - GoConnectingButtonViewHolder#setButtonsInFinalPosition");
            float offset = getVerticalOffset();
            connectingButton.setTranslationY(offset);
            goButton.setTranslationY(offset);

            if (listener != null) {
                listener.onConfigured(null);
            }
        } else {
            placeVerticallyOnLayout(scope2, listener);
        }
    }

    /**
     * Same flow as placeInFinalPosition, on the x axis.
     */
    public void placeInFinalHorizontalPosition(ViewScope2 scope, ConfigurationListener<Void> listener) {
        if(isOffset()) {
            float offset = getHorizontalOffset();
            connectingButton.setTranslationX(offset);
            goButton.setTranslationX(offset);
            if (listener != null) {
                listener.onConfigured(null);
            }
        } else {
            placeHorizontallyOnLayout(scope, listener);
        }
    }

    /**
     * Only vertical translation is cleared here; horizontal translation stays, unlike in
     * resetLayoutConstraints.
     */
    public void resetAndShowConnecting() {
        resetTranslation();
        connectingButton.reset(true);
    }

    /**
     * With a guideline, the go button is centered horizontally and its bottom attaches to the
     * guideline's top; without one, it is centered in internet_root on both axes. The cached
     * offset fields are left as they are.
     */
    public void resetLayoutConstraints() {
        ConstraintLayout.LayoutParams buttonParams = (ConstraintLayout.LayoutParams) goButton.getLayoutParams();
        buttonParams.startToStart = R.id.internet_root;
        buttonParams.endToEnd = R.id.internet_root;
        if(guidelineView == null) {
            buttonParams.topToTop = R.id.internet_root;
            buttonParams.bottomToBottom = R.id.internet_root;
        } else {
            buttonParams.bottomToTop = R.id.go_button_guideline;
        }
        goButton.setLayoutParams(buttonParams);
        connectingButton.setTranslationX(0);
        connectingButton.setTranslationY(0);
        goButton.setTranslationX(0);
        goButton.setTranslationY(0);
    }

    /**
     * Affects only a vertical offset that is not cached yet; see getVerticalOffset.
     */
    public void setOffsetScale(float scale) {
        offsetScale = scale;
    }

    /**
     * Replaces any earlier click listener on the go button.
     */
    public void setItemClickListener(ItemClickListener clickListener) {
        goButton.setOnClickListener((view) -> {
            onItemClick(clickListener, view);
        });
    }

    /**
     * After layout, jumps the connecting button straight to its end state: no padding, rotating
     * and showing the final label, with no padding or label animation.
     */
    void showConnectingAfterLayout(ViewScope2 viewScope) {
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ScopedLayoutListener(viewScope, getRootView(), new GlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                connectingButton.setPaddingAll(0);
                goButton.setVisibility(View.INVISIBLE);
                connectingButton.setVisibility(View.VISIBLE);
                connectingButton.startRotation();
                connectingButton.showFinalLabel();
            }
        }));
    }

    public GoButton getGoButton() {
        return goButton;
    }

    public void showGoButton() {
        goButton.setVisibility(View.VISIBLE);
        goButton.resetToDefaultColors();
    }

    /**
     * Puts the go button into its idle state: guideline at the go percent, pulse animation
     * delegate, click handling, then shown.
     */
    void showPulsing(ItemClickListener clickListener) {
        setGuidelinePercent(R.dimen.go_button_guideline_percent);
        goButton.setAnimationDelegate(new PulseAnimationDelegate());
        setItemClickListener(clickListener);
        showGoButton();
    }

    /**
     * The button is shown before the discover delegate is set, and the listener goes to that
     * delegate.
     */
    public void showDiscover(ConfigurationListener<DiscoverAnimationDelegate> listener) {
        showGoButton();
        goButton.setAnimationDelegate(new DiscoverAnimationDelegate(listener));
    }

    void animateConnecting(Animator.AnimatorListener listener, Animator phaseAnimationSet) {
        connectingButton.startFinalAnimation(listener, phaseAnimationSet);
    }

    public void stopGoAnimations() {
        goButton.stopAnimation();
        connectingButton.stopRotation();
    }

    /**
     * Resets the connecting button and makes it visible; the go button keeps its current
     * visibility.
     */
    void prepareConnecting() {
        connectingButton.reset(true);
        connectingButton.setVisibility(View.VISIBLE);
    }

    public void resetTranslation() {
        connectingButton.setTranslationY(0);
        goButton.setTranslationY(0);
    }

    public void resetTranslationAfterLayout(ViewScope2 viewScope) {
        // The method reference stands in as the GlobalLayoutListener, so the reset waits for the
        // next layout pass.
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ScopedLayoutListener(viewScope, getRootView(), this::resetTranslation));
    }

    /**
     * Both buttons get white labels and the connecting color for strokes, and the connecting
     * button's final stroke is transparent. reset(false) runs last, after all of these colors are
     * set.
     */
    public void bindColors() {
        goButton.setBaseLabelColor(getColor(InternetGaugeColors.getWhiteColor()));
        goButton.setBaseStrokeColor(getColor(InternetGaugeColors.getConnectingColor()));
        goButton.applyColors();
        connectingButton.setInitialLabelColor(getColor(InternetGaugeColors.getWhiteColor()));
        connectingButton.setFinalLabelColor(getColor(InternetGaugeColors.getWhiteColor()));
        connectingButton.setStrokeColor(getColor(InternetGaugeColors.getConnectingColor()));
        connectingButton.setStrokeFinalColor(getColor(android.R.color.transparent));
        connectingButton.reset(false);
    }

    /**
     * Only the go button's stroke follows network status; labels and the connecting button keep
     * the colors from bindColors.
     */
    public void bindNetworkStatus(NetworkStatusUiState networkStatus) {
        goButton.setBaseStrokeColor(getColor(InternetGaugeColors.getNetworkStatusColor(networkStatus)));
        goButton.applyColors();
    }
}
