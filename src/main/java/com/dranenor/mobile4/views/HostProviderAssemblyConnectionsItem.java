/*
 * A two-tab connection-type selector that reports each tab selection to a listener and fades
 * itself in or out. Each fade is an AnimatorSet on the view's alpha, handed to
 * ScopedAnimationRunner with a ViewScope2. The set kept in animatorSet is the one that pause,
 * resume, restart and clear act on. A show before the first layout is parked as a
 * PendingAnimation, which onLayout posts, and each newer call cancels the parked one; the next
 * layout then moves the item down by its own height.
 */
package com.dranenor.mobile4.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.dranenor.framework.ConfigurationListener;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import org.syrario.android.speedtest.databinding.HostProviderAssemblyConnectionsItemBinding;

public class HostProviderAssemblyConnectionsItem extends ConstraintLayout implements TabLayout.OnTabSelectedListener {

  public interface ConnectionTypeListener {

    void onConnectionTypeSelected(boolean secondItem);
  }

  /**
   * Deferred fade that onLayout posts; cancel turns a later run into a no-op.
   */
  private class PendingAnimation implements Runnable {

    private final boolean visible;
    private final ViewScope2 viewScope;
    private final ConfigurationListener<Void> callback;
    private boolean cancelled = false;

    PendingAnimation(boolean visible, ViewScope2 viewScope, ConfigurationListener<Void> callback) {
      this.visible = visible;
      this.viewScope = viewScope;
      this.callback = callback;
    }

    void cancel() {
      cancelled = true;
    }

    @Override
    public void run() {
      if (cancelled) {
        return;
      }
      // It also does nothing unless viewScope.getState() returns 1 when the post runs.
      if (viewScope.getState() != 1) {
        return;
      }
      // The new set goes into the shared field so pause, resume and clear reach it.
      animatorSet = createAlphaAnimator(visible, callback);
      ScopedAnimationRunner
              .builder()
              .setAnimator(animatorSet)
              .setScope(viewScope)
              .build();
    }
  }

  private ConnectionTypeListener connectionTypeListener;

  private final int firstTabIndex = 0;
  private final int secondTabIndex = 1;
  private HostProviderAssemblyConnectionsItemBinding binding;

  // Views the ButterKnife form (HostProviderAssemblyConnectionsItem_ViewBinding) binds by id.
  O2TabLayout mConnectionsTab;
  private AnimatorSet animatorSet;
  private PendingAnimation pendingAnimation;
  private boolean pendingTranslation = false;
  private boolean laidOut = false;

  public HostProviderAssemblyConnectionsItem(Context context) {
    this(context, null);
  }

  public HostProviderAssemblyConnectionsItem(Context context,
          AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HostProviderAssemblyConnectionsItem(Context context,
          AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateBinding(context);

  }

  private boolean queueAnimation(boolean visible, ViewScope2 viewScope,
          ConfigurationListener<Void> callback) {
    // Returns true when the fade was parked; false tells the caller to start it now.
    if (!laidOut) {
      // Before the first layout pass, postpone the animation until onLayout.
      if (pendingAnimation != null) {
        // Cancel previously scheduled animation.
        pendingAnimation.cancel();
      }
      pendingAnimation = new PendingAnimation(visible, viewScope, callback);
      return true;
    }
    return false;
  }

  private void inflateBinding(Context context) {
    binding = HostProviderAssemblyConnectionsItemBinding.inflate(LayoutInflater.from(context), this);
    binding.tabLayout.addOnTabSelectedListener(this);
  }

  private AnimatorSet restartAnimation(boolean visible, ConfigurationListener<Void> callback) {
    if (animatorSet != null) {
      // Cancelling an AnimatorSet that has started also fires onAnimationEnd, so the old fade's
      // callback still runs and a cancelled fade-out still sets INVISIBLE.
      animatorSet.cancel();
    }
    if (pendingAnimation != null) {
      pendingAnimation.cancel();
      pendingAnimation = null;
    }
    return createAlphaAnimator(visible, callback);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // selectFirstTab and selectSecondTab re-select the tab that is already selected; TabLayout
    // reports that to onTabReselected, which is empty here, so this does not recurse.
    boolean selectSecondTab = tab.getPosition() == secondTabIndex;
    if (selectSecondTab) {
      selectSecondTab();
    } else {
      selectFirstTab();
    }
    if (connectionTypeListener != null) {
      connectionTypeListener.onConnectionTypeSelected(selectSecondTab);
    }
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }

  AnimatorSet createAlphaAnimator(boolean visible, ConfigurationListener<Void> callback) {
    // The fade starts from the current alpha, so a reversed fade goes on from where it is, and it
    // lasts 300 ms.
    ObjectAnimator alphaAnimator = ObjectAnimator
            .ofFloat(this, "alpha", getAlpha(), visible ? 1f : 0f)
            .setDuration(300L);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (!visible) {
          // Only a fade-out hides the view, and INVISIBLE keeps its layout space.
          setVisibility(INVISIBLE);
        }
        // callback must be non-null; it runs when the set ends.
        callback.onConfigured(null);
      }

      @Override
      public void onAnimationStart(Animator animation) {}
    });
    animatorSet.playTogether(alphaAnimator);
    return animatorSet;
  }

  public void show(ViewScope2 viewScope, ConfigurationListener<Void> callback) {
    // Alpha is set to 0 and the view made VISIBLE first, so the fade-in runs from 0 to 1.
    setAlpha(0F);
    setVisibility(VISIBLE);
    if (queueAnimation(true, viewScope, callback)) {
      pendingTranslation = true;
      return;
    }
    animatorSet = restartAnimation(true, callback);
    ScopedAnimationRunner
            .builder()
            .setAnimator(animatorSet)
            .setScope(viewScope)
            .build();
  }

  public boolean isSecondTabSelected() {
    return binding.tabLayout.getTabAt(secondTabIndex).isSelected();
  }

  public void selectFirstTab() {
    binding.tabLayout.getTabAt(firstTabIndex).select();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Only the first layout posts the parked fade, and posting runs it after this layout pass.
    if (!laidOut && pendingAnimation != null) {
      post(pendingAnimation);
    }
    if (pendingTranslation) {
      // Moves the item down by its own laid-out height: bottom 400 and top 280 give translationY
      // 120; resetState sets it back to 0.
      setTranslationY(bottom - top);
      pendingTranslation = false;
    }
    laidOut = true;
    super.onLayout(changed, left, top, right, bottom);
  }

  public void selectSecondTab() {
    binding.tabLayout.getTabAt(secondTabIndex).select();
  }

  public void resetState() {
    // Undoes the translation, alpha and visibility left by show or by a fade-out.
    setTranslationY(0f);
    setAlpha(1F);
    setVisibility(VISIBLE);
  }

  public void setConnectionTypeSelectionListener(ConnectionTypeListener listener) {
    this.connectionTypeListener = listener;
  }

  /** Holds the running fade where it is (the old HostAssemblyViewHolder's pauseConnections). */
  public void pause() {
    if (animatorSet != null) {
      animatorSet.pause();
    }
  }

  /** Lets a paused fade go on. */
  public void resume() {
    if (animatorSet != null) {
      animatorSet.resume();
    }
  }

  /** The connection type can be chosen again: the tabs take taps. */
  public void enableSelection() {
    setTabsEnabled(true);
  }

  /** The tabs ignore taps until enableSelection. */
  public void disableSelection() {
    setTabsEnabled(false);
  }

  private void setTabsEnabled(boolean enabled) {
    // Tabs that come back as null are skipped.
    for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
      if (tab != null) {
        tab.view.setEnabled(enabled);
      }
    }
  }

  /** Hides the item at once, dropping any running or pending fade. */
  public void clear() {
    if (animatorSet != null) {
      animatorSet.cancel();
      // With the field null, pause and resume do nothing until the next show.
      animatorSet = null;
    }
    if (pendingAnimation != null) {
      pendingAnimation.cancel();
      pendingAnimation = null;
    }
    setVisibility(INVISIBLE);
  }

}
