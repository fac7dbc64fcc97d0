/*
 * Draws a divider drawable below each visible child of a vertical list and reserves the divider's
 * height above every item except the first. The list orientation is read from the
 * LinearLayoutManager on the first non-first item offset request and then cached. onDraw skips
 * drawing only once a horizontal orientation has been cached.
 */
package com.dranenor.mobile4.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    /**
     * A value of -1 means the orientation has not yet been read, and in that state onDraw still
     * draws the dividers.
     */
    private int mOrientation = -1;
    private int mStartEndMargin = 0;

    public HorizontalDividerDecoration(Drawable divider) {
        mDivider = divider;
    }

    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        // For example, with a width of 1080 and a margin of 48, each divider spans x from 48 to
        // 1032.
        final int left = mStartEndMargin;
        final int right = parent.getWidth() - mStartEndMargin;
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts at the child's bottom plus its bottom margin, which fills the top
            // gap reserved for the next item; the last child also gets one, with no gap reserved
            // for it.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        // Any position other than 0 gets the gap, including RecyclerView.NO_POSITION; the cast
        // below requires a LinearLayoutManager.
        if (pos != 0) {
            if (mOrientation == -1) {
                mOrientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            }
            if (mOrientation != LinearLayoutManager.HORIZONTAL) {
                outRect.top = mDivider.getIntrinsicHeight();
            }
        }
    }

    public int getStartEndMarginPx() {
        return mStartEndMargin;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            return;
        }
        drawHorizontalDividers(c, parent);
    }

    public void setStartEndMarginPx(int startEndMarginPx) {
        mStartEndMargin = startEndMarginPx;
    }
}
