/*
 * Requests more list items when a downward scroll brings the last visible row within
 * VISIBLE_THRESHOLD rows of the adapter's end. onScrolled keeps a request flag and the item count
 * at the last request, so onLoadMore fires once each time the list has grown; subclasses supply
 * onLoadMore.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenor.framework.VisibleForTesting;

abstract class InfiniteLinearLayoutManagerScrollingListener extends RecyclerView.OnScrollListener {

  @VisibleForTesting
  static final int VISIBLE_THRESHOLD = 5;

  private final RecyclerView.LayoutManager mLayoutManager;

  private int mPreviousTotalItemCount = 0;
  /**
   * Starts true, so the first request waits until the adapter reports more than zero items.
   */
  private boolean mIsLoadingRequested = true;

  InfiniteLinearLayoutManagerScrollingListener(LinearLayoutManager layoutManager) {
    mLayoutManager = layoutManager;
  }

  public abstract void onLoadMore(int totalItemsCount);

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    if (dy < 0) {
      return;
    }

    // Expects an adapter to be attached to the RecyclerView.
    int totalItemCount = recyclerView.getAdapter().getItemCount();
    int lastVisibleItemPosition = getLastVisibleItemPosition();

    // Example: with 20 items and row 15 last visible, 15 + 5 >= 20 enters the end zone; with row
    // 14 it does not.
    if (lastVisibleItemPosition + VISIBLE_THRESHOLD >= totalItemCount) {
      if (totalItemCount > mPreviousTotalItemCount) {
        // More items arrived since the last request, so another load may be requested
        mIsLoadingRequested = false;
      }

      if (!mIsLoadingRequested) {
        mIsLoadingRequested = true;
        mPreviousTotalItemCount = totalItemCount;
        // Passes the index of the last current item, e.g. 19 for 20 items.
        onLoadMore(totalItemCount - 1);
      }
    }
  }

  private int getLastVisibleItemPosition() {

    int position = 0;

    // only works for LinearLayoutManager
    if (mLayoutManager instanceof LinearLayoutManager) {
      position = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
    }

    return position;
  }
}
