/*
 * Lays a RecyclerView out by hand, ten 100-pixel rows per screen, and calls the listener's
 * onScrolled directly after each layout, recording every position passed to onLoadMore. The
 * listener reads the list through the LinearLayoutManager it was built with, so each test installs
 * that same manager on the list. The recorded 19 and 29 are both the last row shown and the item
 * count minus one in those layouts.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Paging of the server list: more servers are asked for once the last rows come into view, once per growth. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfiniteScrollListenerTest {

    private static final int ROW_HEIGHT = 100;

    private static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Mutable so the test can grow the list before calling notifyDataSetChanged.
         */
        int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Fixed-height plain rows, so exactly ten fill the 1000-pixel list.
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW_HEIGHT));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    private final RecyclerView list = new RecyclerView(ApplicationProvider.getApplicationContext());
    private final LinearLayoutManager layoutManager = new LinearLayoutManager(list.getContext());
    private final List<Integer> loads = new ArrayList<>();
    private final InfiniteScrollListener listener = new InfiniteScrollListener(layoutManager) {
        @Override
        public void onLoadMore(int atPosition) {
            loads.add(atPosition);
        }
    };

    /** Ten rows fit on screen; lays the list out showing the given row at the bottom. */
    private void showUpTo(int position) {
        // Putting row position - 9 at the top makes the given row the tenth and last on screen;
        // for example, showUpTo(15) shows rows 6 to 15.
        layoutManager.scrollToPositionWithOffset(position - 9, 0);
        // Measure and layout run synchronously and apply the pending scroll, so the visible
        // positions are current when onScrolled reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10 * ROW_HEIGHT, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 10 * ROW_HEIGHT);
    }

    @Test
    public void nearingTheEndAsksOnceForMoreUntilTheListGrows() {
        Rows rows = new Rows(20);
        list.setLayoutManager(layoutManager);
        list.setAdapter(rows);

        showUpTo(9);
        listener.onScrolled(list, 0, 10);
        assertEquals(List.of(), loads);

        // Rows 6 to 15 of 20 load nothing, so the trigger lies after row 15 and is reached by row
        // 19.
        showUpTo(15);
        listener.onScrolled(list, 0, 10);
        showUpTo(19);
        listener.onScrolled(list, 0, 10);
        assertEquals(List.of(19), loads);

        rows.count = 30;
        rows.notifyDataSetChanged();
        showUpTo(29);
        listener.onScrolled(list, 0, 10);
        assertEquals(List.of(19, 29), loads);
    }

    @Test
    public void scrollingUpNeverAsksForMore() {
        list.setLayoutManager(layoutManager);
        list.setAdapter(new Rows(12));

        showUpTo(11);
        // Negative dy: nothing loads even though row 11, the last of 12, is on screen.
        listener.onScrolled(list, 0, -10);

        assertEquals(List.of(), loads);
    }
}
