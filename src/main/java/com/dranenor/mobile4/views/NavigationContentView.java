/*
 * Shows one page of a PagerAdapter at a time inside a FrameLayout, with no swiping or animation.
 * setCurrentItem destroys the old page and instantiates the new one within one
 * startUpdate/finishUpdate pair, then marks it primary and notifies the listener. Position and
 * adapter state are saved with the view and applied on restore, or held in pendingRestore until an
 * adapter is set. Each setAdapter with a non-null adapter also posts a fallback that selects page
 * 0 if nothing is selected when it runs.
 */
package com.dranenor.mobile4.views;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;
import androidx.customview.view.AbsSavedState;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Modification of {@link androidx.viewpager.widget.ViewPager} to manage the currently
 * visible content without swipe or animation.
 */
public class NavigationContentView extends FrameLayout {

    public static final int NO_POSITION = -1;

    /**
     * Keeps the object from instantiateItem with its position so the page can be destroyed later.
     */
    static class ItemInfo {
        Object fragment;
        int position;
    }

    static class RestoreState {
        final int position;
        final Parcelable adapterState;
        final ClassLoader loader;

        public RestoreState(SavedState saveState) {
            position = saveState.position;
            adapterState = saveState.adapterState;
            loader = saveState.loader;
        }
    }

    public interface OnItemChangedListener {
        void onItemChanged(int position);
    }

    /**
     * The loader is not written to the parcel; reading uses the loader passed in, or this class's
     * own loader when that is null.
     */
    static class SavedState extends AbsSavedState {

        int position;
        Parcelable adapterState;
        ClassLoader loader;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public String toString() {
            return "NavigationalContentView.SavedState{position=" + position + "}";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Written in the order the Parcel constructor reads: super state, position, adapter
            // state; both must change together.
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            this.loader = loader;
            if (loader == null) {
                this.loader = getClass().getClassLoader();
            }
            position = in.readInt();
            adapterState = in.readParcelable(this.loader);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }
            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        });
    }

    private final SparseArray<ItemInfo> items = new SparseArray<>();
    private PagerAdapter adapter;
    private int currentItem = NO_POSITION;
    private NavigationContentView.OnItemChangedListener onItemChangedListener;
    private RestoreState pendingRestore;
    /**
     * The no-argument Handler uses the looper of the thread that creates the view.
     */
    private final Handler handler = new Handler();
    private final Runnable fallbackSelectRunnable = new Runnable() {
        @Override public void run() {
            // Runs a pass after setAdapter, so a restore or explicit setCurrentItem made meanwhile
            // keeps its choice.
            if (currentItem == NO_POSITION && adapter != null) {
                setCurrentItem(0);
            }
        }
    };

    public NavigationContentView(Context context) {
        super(context);
    }

    public NavigationContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationContentView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ItemInfo createItem(int position) {
        final ItemInfo item = new ItemInfo();
        item.position = position;
        item.fragment = adapter.instantiateItem(this, position);
        items.put(position, item);

        return item;
    }

    private void transitionToItem(int position) {
        adapter.startUpdate(this);

        // Read before setCurrentItem stores the new position, so this is the page being left; on
        // the first transition it is NO_POSITION and nothing is destroyed.
        final int oldCurrent = currentItem;

        // Remove the old one
        ItemInfo item = items.get(oldCurrent);
        if (item != null) {
            items.remove(oldCurrent);
            adapter.destroyItem(this, oldCurrent, item.fragment);
        }

        // Add the new one
        item = items.get(position);
        if (item == null) {
            item = createItem(position);
        }
        // For example going from 0 to 2 destroys page 0, creates page 2 and marks it primary.
        getAdapter().setPrimaryItem(this, position, item.fragment);

        adapter.finishUpdate(this);

        // The listener runs before currentItem is updated, so getCurrentItem still returns the old
        // position during the callback.
        if (onItemChangedListener != null) {
            onItemChangedListener.onItemChanged(position);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        if (adapter != null) {
            adapter.restoreState(ss.adapterState, ss.loader);
            setCurrentItem(ss.position);
        } else {
            pendingRestore = new RestoreState(ss);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.position = currentItem;
        ss.adapterState = adapter == null ? null : adapter.saveState();

        return ss;
    }

    /**
     * Set a new adapter on the view without populating it just yet. It will be used lazily by
     * {@link #setCurrentItem(int)}
     *
     * @param adapter The new adapter for the view
     */
    public void setAdapter(PagerAdapter adapter) {
        final PagerAdapter oldAdapter = this.adapter;
        if (adapter != oldAdapter) {

            // Remove the old ones
            if (oldAdapter != null) {
                oldAdapter.startUpdate(this);

                for (int i = 0; i < items.size(); i++) {
                    final int key = items.keyAt(i);
                    final ItemInfo item = items.get(key);
                    // this.adapter is still the old adapter here; the new one is assigned after
                    // this block.
                    this.adapter.destroyItem(this, item.position, item.fragment);
                }

                items.clear();
                // Reset so the next setCurrentItem always transitions, even to the previous
                // position.
                currentItem = NO_POSITION;

                this.adapter.finishUpdate(this);
            }
            this.adapter = adapter;
            if (adapter != null) {
                // A position saved as NO_POSITION makes this setCurrentItem a no-op, since
                // currentItem is already NO_POSITION, and the fallback then selects page 0.
                if (pendingRestore != null) {
                    adapter.restoreState(pendingRestore.adapterState, pendingRestore.loader);
                    // The restored position is selected through setCurrentItem, so its item is
                    // instantiated here and the fallback below will not select 0.
                    setCurrentItem(pendingRestore.position);
                    pendingRestore = null;
                }

                // Removing first keeps at most one fallback pending across repeated setAdapter
                // calls.
                handler.removeCallbacks(fallbackSelectRunnable);
                handler.post(fallbackSelectRunnable);
            }
        }
    }

    public void setCurrentItem(int position) {

        // Calls made while no adapter is set are dropped, not queued.
        if (currentItem != position && adapter != null) {
            transitionToItem(position);
            currentItem = position;
        }
    }

    public void setOnItemChangedListener(
            NavigationContentView.OnItemChangedListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }
}
