/*
 * Hosts a stack of child fragments in one FrameLayout and exposes it as a FragmentStackNavigator.
 * Each push replaces the container's content and adds a back stack entry, and onStart adds the
 * root first under the TOP_ID name that popToRoot targets. A back press goes to the current child
 * first, then pops an entry while more than the root remains. Between onStart and onStop, a
 * child-manager callback relays dialog fragment start and stop events to the listeners kept from
 * onCreate until onDestroy.
 */
package com.dranenor.mobile4.screens.main.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dranenor.framework.ListenersBase;
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout;

import java.util.List;

import org.syrario.android.speedtest.china.R;

public class RootContainerFragment extends Fragment
    implements OnBackPressHandler,
        FragmentStackNavigator,
        BottomSheetCoordinatorLayout.SheetEventListener {

  private static final String TOP_ID = "TOP_ID";

  /**
   * Held only in memory and set by newInstance; onStart adds it when the child back stack is
   * empty.
   */
  private Fragment rootFragment;
  private DialogFragmentLifecycleListeners mDialogFragmentLifecycleListeners;
  private final FragmentLifecycleCallbacksImpl mFragmentLifecycleCallbacks =
      new FragmentLifecycleCallbacksImpl();

  /**
   * Use this instead of the constructor, since rootFragment is assigned only here.
   */
  public static RootContainerFragment newInstance(Fragment rootFragment) {

    RootContainerFragment rootContainerFragment = new RootContainerFragment();
    rootContainerFragment.rootFragment = rootFragment;
    return rootContainerFragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // addStackListener and removeStackListener use this list, so they are valid only from onCreate
    // until onDestroy.
    mDialogFragmentLifecycleListeners = new DialogFragmentLifecycleListeners();
  }

  @Override
  public void addStackListener(FragmentLifecycleListener toAdd) {
    mDialogFragmentLifecycleListeners.addListener(toAdd);
  }

  @Override
  public void onSheetEvent() {
    Fragment currentFragment = getCurrentFragment();
    if (currentFragment instanceof BottomSheetCoordinatorLayout.SheetEventListener) {
      ((BottomSheetCoordinatorLayout.SheetEventListener) currentFragment).onSheetEvent();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The container view carries R.id.fragment_container so that child transactions and
    // findFragmentById resolve to it.
    View view = new FrameLayout(getContext());
    view.setId(R.id.fragment_container);
    return view;
  }

  public Fragment getCurrentFragment() {
    return getChildFragmentManager().findFragmentById(R.id.fragment_container);
  }

  public boolean hasBackItems() {
    // The root is a back stack entry too, so a count of 1 means only the root is shown. With the
    // root plus one pushed screen the count is 2, and this returns true.
    return getChildFragmentManager().getBackStackEntryCount() > 1;
  }

  @Override
  public boolean handleBackPress() {

    Fragment currentFragment = getCurrentFragment();

    // The child may consume the press itself; the stack pops only if it does not.
    if (currentFragment instanceof OnBackPressHandler
        && ((OnBackPressHandler) currentFragment).handleBackPress()) {
      return true;
    }
    if (hasBackItems()) {
      popFragment();
      return true;
    }

    return false;
  }

  @Override
  public void onStart() {
    super.onStart();

    // Passing false limits the callbacks to direct children of the child manager, not their nested
    // fragments.
    getChildFragmentManager()
        .registerFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks, false);
    // The root is added only when getBackStackEntryCount() is 0, so starting again with entries already present does
    // not add it a second time.
    if (getChildFragmentManager().getBackStackEntryCount() == 0) {
      addFragment(rootFragment, null, TOP_ID);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    getChildFragmentManager().unregisterFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks);
  }

  private void addFragment(
      Fragment fragment, FragmentStackNavigator.PushFragmentOptions options, String tagForTop) {
    FragmentTransaction ft = getChildFragmentManager().beginTransaction();

    if (options != null) {
      // Animations are set on the transaction before the replace is added so that they apply to
      // it.
      options.applyAnimations(ft);
    }

    ft.replace(R.id.fragment_container, fragment).addToBackStack(tagForTop).commit();
  }

  @Override
  public void pushFragment(Fragment pushFragment, PushFragmentOptions options) {
    addFragment(pushFragment, options);
  }

  @Override
  public void showDialog(DialogFragment dialogFragment) {
    dialogFragment.show(getChildFragmentManager(), "dialog");
  }

  @Override
  public void popFragment() {
    getChildFragmentManager().getBackStackEntryCount();
    // popBackStack is asynchronous: the entry goes away when the manager next runs its pending
    // transactions.
    getChildFragmentManager().popBackStack();
  }

  @Override
  public void popToRoot() {
    getChildFragmentManager().getBackStackEntryCount();
    // Flag 0 keeps the TOP_ID entry itself and pops every entry above it, so the root stays shown.
    getChildFragmentManager().popBackStack(TOP_ID, 0);
  }

  @Override
  public PushFragmentOptions newPushOptions(Fragment pushFragment) {
    return new PushFragmentOptions(this, pushFragment);
  }

  private void addFragment(Fragment fragment, PushFragmentOptions options) {
    addFragment(fragment, options, null);
  }

  @Override
  public void removeStackListener(FragmentLifecycleListener toRemove) {
    mDialogFragmentLifecycleListeners.removeListener(toRemove);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The field is cleared before the list, so after onDestroy any listener call on this fragment
    // throws a NullPointerException.
    DialogFragmentLifecycleListeners listeners = mDialogFragmentLifecycleListeners;
    mDialogFragmentLifecycleListeners = null;

    listeners.clearListeners();
  }

  private static class DialogFragmentLifecycleListeners
      extends ListenersBase.ListListeners<FragmentLifecycleListener> {

    public DialogFragmentLifecycleListeners() {
      super(false);
    }

    public void notifyDialogFragmentStarted(DialogFragment fragment) {
      List<FragmentLifecycleListener> listeners = prepareNotifyListeners();
      try {
        // prepareNotifyListeners and endNotifyListeners are paired in try/finally, so the end call
        // runs even if a listener throws.
        for (int i = 0; i < listeners.size(); i++) {
          listeners.get(i).onDialogAttached(fragment);
        }
      } finally {
        endNotifyListeners(listeners);
      }
    }

    public void notifyDialogFragmentStopped(DialogFragment fragment) {
      List<FragmentLifecycleListener> listeners = prepareNotifyListeners();
      try {
        for (int i = 0; i < listeners.size(); i++) {
          listeners.get(i).onDialogDetached(fragment);
        }
      } finally {
        endNotifyListeners(listeners);
      }
    }
  }

  /**
   * Only DialogFragments are relayed: a start becomes onDialogAttached and a stop becomes
   * onDialogDetached. The callback is registered in onStart and removed in onStop, so dialog
   * changes while this container is stopped are not reported.
   */
  private class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
      if (f instanceof DialogFragment) {
        mDialogFragmentLifecycleListeners.notifyDialogFragmentStarted((DialogFragment) f);
      }
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
      if (f instanceof DialogFragment) {
        mDialogFragmentLifecycleListeners.notifyDialogFragmentStopped((DialogFragment) f);
      }
    }
  }
}
