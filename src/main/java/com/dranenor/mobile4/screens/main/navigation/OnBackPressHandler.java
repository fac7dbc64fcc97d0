package com.dranenor.mobile4.screens.main.navigation;

/**
 * A fragment can implement this interface to be notified if a back press is
 * requested and the fragment should attempt to handle it.
 *
 * Note that it is possible that the fragment notified might not be the last
 * fragment in a navigation stack and other fragments in the navigation stack
 * might be checked for back press handlers as well.
 */
public interface OnBackPressHandler {

    /**
     * The concrete fragment can handle a back press to pop itself
     * from the list of navigation elements or the back press to
     * dismiss the activity should not be propagated to additional
     * fragments lower in the navigation stack.
     *
     * @return True if the back press should be stopped from propagating, False otherwise.
     */
    boolean handleBackPress();

}
