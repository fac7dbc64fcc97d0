/*
 * Calls onLoadMore once per growth of a RecyclerView's list, when downward scrolling brings the
 * last visible item within THRESHOLD positions of the end.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenor.framework.VisibleForTesting;

abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    @VisibleForTesting
    static final int THRESHOLD = 5;

    private final RecyclerView.LayoutManager layoutManager;
    private int lastItemCount = 0;
    private boolean loading = true;

    InfiniteScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private int findLastVisiblePosition() {
        int pos = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            pos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return pos;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Negative dy, an upward scroll, never requests more; a dy of 0 is still checked.
        if (dy < 0) {
            return;
        }

        // Example: 20 items with last visible position 15 gives 15 + 5 >= 20. Since 20 exceeds
        // lastItemCount 0, onLoadMore(19) fires and lastItemCount becomes 20. Later scrolls do
        // nothing until the adapter holds more than 20 items. An empty adapter never fires,
        // because 0 is not greater than 0.
        int itemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = findLastVisiblePosition();
        if ((lastVisibleItemPosition + THRESHOLD) >= itemCount) {
            if (itemCount > lastItemCount) {
                loading = false;
            }
            if (!loading) {
                loading = true;
                lastItemCount = itemCount;
                onLoadMore(itemCount - 1);
            }
        }

    }

    public abstract void onLoadMore(int atPosition);
}
