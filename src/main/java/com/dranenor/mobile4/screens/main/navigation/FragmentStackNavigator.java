/*
 * Declares the contract for a stack of fragments that can be pushed, popped, reset to its root and
 * shown dialogs, along with registering listeners for dialog events. PushFragmentOptions is a
 * builder bound to one navigator and one fragment. Callers get it from newPushOptions, chain the
 * animation setters, then call push. Push hands the fragment and the options back to pushFragment,
 * so the navigator can apply the animations to its own transaction.
 */
package com.dranenor.mobile4.screens.main.navigation;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public interface FragmentStackNavigator {

    public void addStackListener(FragmentLifecycleListener listener);

    public void showDialog(DialogFragment dialog);

    public void removeStackListener(FragmentLifecycleListener listener);

    public void pushFragment(Fragment fragment, FragmentStackNavigator.PushFragmentOptions options);

    public void popFragment();

    public PushFragmentOptions newPushOptions(Fragment from);

    public void popToRoot();

    class PushFragmentOptions {

        /**
         * Each animation id defaults to 0, which setCustomAnimations treats as no animation for
         * that slot, so any setter left uncalled means that transition is not animated.
         */
        private int inAnimId = 0;
        private int outAnimId = 0;
        private int popInAnimId = 0;
        private int popOutAnimId = 0;

        private FragmentStackNavigator navigator;
        private Fragment fragment;

        public PushFragmentOptions(FragmentStackNavigator navigator, Fragment fragment) {
            this.navigator = navigator;
            this.fragment = fragment;
        }

        public PushFragmentOptions enterAnimation(int id) {
            inAnimId = id;
            return this;
        }

        public PushFragmentOptions popEnterAnimation(int id) {
            popInAnimId = id;
            return this;
        }

        public PushFragmentOptions exitAnimation(int id) {
            outAnimId = id;
            return this;
        }

        public PushFragmentOptions popExitAnimation(int id) {
            popOutAnimId = id;
            return this;
        }

        /**
         * The argument order is enter, exit, pop-enter, pop-exit, as setCustomAnimations expects.
         * Custom animations apply to the operations added after this call, so it must run before
         * the transaction's replace.
         */
        public void applyAnimations(FragmentTransaction transaction) {
            transaction.setCustomAnimations(inAnimId, outAnimId, popInAnimId, popOutAnimId);
        }

        /**
         * Each setter returns this so calls chain; push ends the chain by giving this same options
         * object to the navigator it was created with.
         */
        public void push() {
            navigator.pushFragment(fragment, this);
        }

        @Override
        public String toString() {
            return "PushFragmentOptions{" +
                    "mFragmentStackNavigator=" + navigator +
                    ", mFragment=" + fragment +
                    ", mInAnimId=" + inAnimId +
                    ", mOutAnimId=" + outAnimId +
                    '}';
        }
    }
}
