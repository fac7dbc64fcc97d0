package com.dranenor.view.viewscope.layout;

/**
 * A trimmed down listener to be called on global layout changes intending for
 * this to be a replacement for the Android ViewTreeObserver.OnGlobalLayoutListener.
 * This will be called at some point in time once a layout has finished and after that point
 * the sizes of all (or most of) the contained views are known.
 */
public interface GlobalLayoutListener {

    /**
     * Called once the layout of all (or some, at most) of the views in the tree have finished all of
     * their layout phases.
     */
    void onGlobalLayout();
}
