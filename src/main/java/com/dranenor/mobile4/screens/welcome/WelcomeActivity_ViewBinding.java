/*
 * Fills WelcomeActivity's pager, root and progress bar fields from the activity's view tree, and
 * unbind sets them back to null. Construction must happen after the activity's content view
 * exists, or the required lookups fail.
 */
package com.dranenor.mobile4.screens.welcome;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.NonSwipeableViewPager;

import org.syrario.android.speedtest.china.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The window's decor view is the root searched, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // mViewPager must be a NonSwipeableViewPager in the layout; another class with this id fails
    // the type check.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.welcome_activity_view_pager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.welcome_activity_root, "field 'mRoot'", ViewGroup.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.welcome_activity_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // Only the first unbind clears the fields; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRoot = null;
    target.mProgressBar = null;
  }
}
