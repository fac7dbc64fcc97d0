/*
 * Hosts a stack of child fragments in a single FrameLayout and acts as the FragmentStackNavigator
 * for them. The root fragment passed to newInstance is committed under the TOP_TAG back-stack
 * entry when this fragment starts and its child back stack is empty. Each push replaces the
 * container's content and adds an untagged entry, so a pop restores the previous child and
 * popToRoot returns to the tagged root entry. Back presses go to the current child first, then pop
 * the stack. Dialogs from showDialog live in the child manager, where lifecycle callbacks
 * registered between onStart and onStop report their start and stop to the listeners held in
 * callbacks.
 */
package com.dranenor.mobile4.screens.main.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dranenor.framework.ListenerCollection;
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout;

import java.util.List;

import org.syrario.android.speedtest.china.R;

import timber.log.Timber;

public class NavigationFragment extends Fragment implements OnBackPressHandler, FragmentStackNavigator, BottomSheetCoordinatorLayout.SheetEventListener {
    private static final String TOP_TAG = "TOP_ID";
    private FragmentCallbacks callbacks;
    private Fragment rootFragment;
    private final ChildFragmentLifecycleCallbacks childCallbacks = new ChildFragmentLifecycleCallbacks();

    /**
     * Static accessor the inner lifecycle callbacks use; the field is null before onCreate and
     * after onDestroy.
     */
    static FragmentCallbacks getCallbacks(NavigationFragment fragment) {
        return fragment.callbacks;
    }

    private void pushWithOptions(Fragment frag, PushFragmentOptions options) {
        commitFragment(frag, options, null);
    }

    /**
     * Every push goes through here. replace removes whatever child is in the container, and
     * addToBackStack records the step so that popBackStack reverses it. commitAllowingStateLoss
     * lets the commit go ahead even after state has been saved, at the cost of the change possibly
     * not surviving a restore.
     */
    private void commitFragment(Fragment frag, PushFragmentOptions options, String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (options != null) {
            options.applyAnimations(transaction);
        }
        transaction.replace(R.id.fragment_container, frag).addToBackStack(tag).commitAllowingStateLoss();
    }

    public static NavigationFragment newInstance(Fragment rootFragment) {
        NavigationFragment fragment = new NavigationFragment();
        fragment.rootFragment = rootFragment;
        return fragment;
    }

    @Override
    public void addStackListener(FragmentLifecycleListener listener) {
        // The callbacks object exists only from onCreate until onDestroy, so listeners can be
        // added or removed only in that window.
        callbacks.addListener(listener);
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        // Adding the dialog to the child manager lets ChildFragmentLifecycleCallbacks see it start
        // and stop and notify the stack listeners.
        dialog.show(getChildFragmentManager(), "dialog");
    }

    @Override
    public void removeStackListener(FragmentLifecycleListener listener) {
        callbacks.removeListener(listener);
    }

    @Override
    public void onSheetEvent() {
        // Forwards the sheet event only to the child now in the container, and only when that
        // child implements the listener.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof BottomSheetCoordinatorLayout.SheetEventListener) {
            ((BottomSheetCoordinatorLayout.SheetEventListener) fragment).onSheetEvent();
        }
    }

    public Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public boolean hasBackStack() {
        // The root itself is one back-stack entry, so a count above one means a pushed fragment
        // sits above the root; with only the root, nothing is popped.
        return getChildFragmentManager().getBackStackEntryCount() > 1;
    }

    @Override
    public void pushFragment(Fragment frag, FragmentStackNavigator.PushFragmentOptions options) {
        pushWithOptions(frag, options);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbacks = new FragmentCallbacks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(getContext());
        layout.setId(R.id.fragment_container);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared before its listeners are, so the static accessor returns null from
        // this point on.
        ListenerCollection listeners = callbacks;
        callbacks = null;
        listeners.clearListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        getChildFragmentManager().registerFragmentLifecycleCallbacks(childCallbacks, false);

        // The child back stack persists across stop and start, so the root is committed only when
        // no entry exists yet; a restart with pushed children keeps them.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            commitFragment(rootFragment, null, TOP_TAG);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getChildFragmentManager().unregisterFragmentLifecycleCallbacks(childCallbacks);
    }

    @Override
    public void popFragment() {
        Timber.d("child size before pop: %d", getChildFragmentManager().getBackStackEntryCount());
        // popBackStack only queues the pop, so the count logged above is the size before it runs.
        getChildFragmentManager().popBackStack();
    }

    @Override
    public PushFragmentOptions newPushOptions(Fragment from) {
        return new PushFragmentOptions(this, from);
    }

    @Override
    public void popToRoot() {
        Timber.d("child size: %d", getChildFragmentManager().getBackStackEntryCount());
        // Flag 0, rather than POP_BACK_STACK_INCLUSIVE, pops every entry above the one named
        // TOP_TAG and keeps that entry, leaving the root fragment shown.
        getChildFragmentManager().popBackStack(TOP_TAG, 0);
    }

    @Override
    public boolean handleBackPress() {
        // The current child may consume the press first; if it does not, a pushed child is popped.
        // Returning false when only the root remains leaves the press to the caller.
        final Fragment fragment = getCurrentFragment();
        if (fragment instanceof OnBackPressHandler
                && ((OnBackPressHandler) fragment).handleBackPress()) {
            return true;
        }
        if (hasBackStack()) {
            popFragment();
            return true;
        }
        return false;
    }

    private static class FragmentCallbacks extends ListenerCollection.ListOfListeners<FragmentLifecycleListener> {

        public FragmentCallbacks() {
            super(false);
        }

        public void dispatchAttached(DialogFragment fragment) {
            // Iterates by index over the list beginIteration returns; endIteration sits in finally
            // so it is reached even if a listener throws.
            List<FragmentLifecycleListener> listeners = beginIteration();
            try {
                for (int i = 0; i < listeners.size(); ++i) {
                    listeners.get(i).onDialogAttached(fragment);
                }
            } finally {
                endIteration(listeners);
            }
        }

        public void dispatchDetached(DialogFragment fragment) {
            List<FragmentLifecycleListener> listeners = beginIteration();
            try {
                for (int i = 0; i < listeners.size(); ++i) {
                    listeners.get(i).onDialogDetached(fragment);
                }
            } finally {
                endIteration(listeners);
            }
        }
    }

    private class ChildFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

        @Override
        public void onFragmentStarted(FragmentManager fm, Fragment f) {
            // Only DialogFragments are reported, with started mapped to attached and stopped to
            // detached. The registration passes false for recursive, so only direct children of
            // this fragment's child manager are observed.
            if (f instanceof DialogFragment) {
                getCallbacks(NavigationFragment.this).dispatchAttached((DialogFragment) f);
            }
        }

        @Override
        public void onFragmentStopped(FragmentManager fm, Fragment f) {
            if (f instanceof DialogFragment) {
                getCallbacks(NavigationFragment.this).dispatchDetached((DialogFragment) f);
            }
        }
    }

}
