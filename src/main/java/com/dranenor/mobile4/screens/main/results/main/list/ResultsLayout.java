/*
 * Shows saved speed test results as rows in a RecyclerView, with column headers you can sort by,
 * share and trash icons, and a popup menu for each row. The caller pushes rows through
 * setResultItems, which copies them into resultItems, the single list the adapter reads. An
 * adapter observer shows share and trash only while rows exist. Taps on rows, headers, icons and
 * menu items go to the DetailsClickListener or SortHeaderClickListener set by the caller, and each
 * forward is skipped while its listener is null. While a menu is open the caller can pause
 * updates, so new lists wait until resumeUpdates, and list touches stay blocked until the menu's
 * dismiss listener runs.
 */
package com.dranenor.mobile4.screens.main.results.main.list;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.mobile4.screens.PopupMenuFactory;
import com.dranenor.mobile4.screens.main.TextStyler;
import com.dranenor.mobile4.screens.main.internet.ConnectionColors;
import com.dranenor.mobile4.views.VpnRingImageView;
import com.dranenor.speedtest.view.O2TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.syrario.android.speedtest.china.R;

public class ResultsLayout extends RelativeLayout implements ResultsView {

    /**
     * The adapter reads resultItems directly, and its item count is that list's size. So the list
     * must change only together with a notify call on this adapter.
     */
    private final ResultsAdapter resultsAdapter = new ResultsAdapter();
    /**
     * setResultItems clears and refills this list rather than storing the caller's list.
     * getCurrentResultList hands out this same object, so callers see later refills.
     */
    private final List<ResultItem> resultItems = new ArrayList<>();
    /**
     * Non-null only while an item menu is showing. The menu's dismiss listener clears it, and so
     * does dismissPopup.
     */
    private PopupMenu popupMenu;
    private DetailsClickListener detailsClickListener;
    private SortHeaderClickListener sortHeaderClickListener;

    /**
     * One row's views, looked up in the row's own view by ButterKnife.bind in the constructor,
     * using the ids of view_result_item.
     */
    static class ResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.table_cell_date)
        TextView mDateText;
        @BindView(R.id.table_cell_download)
        TextView mDownloadText;
        @BindView(R.id.table_cell_upload)
        TextView mUploadText;
        @BindView(R.id.table_cell_type)
        VpnRingImageView mConnectionImageRing;

        public ResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class ResultsAdapter extends RecyclerView.Adapter<ResultViewHolder> {

        @Override
        public void onBindViewHolder(ResultViewHolder holder, int position) {
            ResultItem item = resultItems.get(position);
            holder.itemView.setSelected(item.isSelected());
            holder.mDateText.setText(item.getDate());
            holder.mDownloadText.setText(item.getDownload());
            holder.mUploadText.setText(item.getUpload());
            holder.mConnectionImageRing.setTintColorId(
                    ConnectionColors.getTintColorId(item.getConnectionType()));
            holder.mConnectionImageRing.setImageResource(item.getConnectionIcon());
            holder.mConnectionImageRing.setShowLock(item.isVpn());
        }

        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_result_item, parent, false);
            final ResultViewHolder holder = new ResultViewHolder(view);
            // The listeners are attached once per holder and read holder.getAdapterPosition() at
            // click time, so they stay correct after the holder is rebound to another item.
            // NO_POSITION, such as a row being removed, is ignored.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (detailsClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        detailsClickListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
            // Returns true only when the event was forwarded. This consumes the event, so no
            // ordinary click follows; false leaves the view's normal handling.
            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (detailsClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        detailsClickListener.onItemLongClick(holder.getAdapterPosition());
                        return true;
                    }

                    return false;
                }
            });

            return holder;
        }

        @Override
        public int getItemCount() {
            return resultItems.size();
        }
    }

    public ResultsLayout(Context context) {
        super(context);
        initView(context);
    }

    public ResultsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ResultsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Order matters: the layout must be inflated into this view before ButterKnife.bind can find
     * the views, and bind must run before any bound field is used. The observer is registered here
     * so icon visibility follows every data change from the start.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_results, this);
        ButterKnife.bind(this, this);
        mTypeHeaderView.setOnClickListener(headerClickListener);
        mDateHeaderView.setOnClickListener(headerClickListener);
        mDownloadHeaderView.setOnClickListener(headerClickListener);
        mUploadHeaderView.setOnClickListener(headerClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(resultsAdapter);
        resultsAdapter.registerAdapterDataObserver(adapterObserver);
        mShareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsClickListener != null) {
                    detailsClickListener.onShareClick();
                }
            }
        });
        mTrashView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsClickListener != null) {
                    detailsClickListener.onTrashClick();
                }
            }
        });
        // Share and trash start INVISIBLE rather than GONE, so they keep their space until the
        // observer sees at least one row.
        setResultsTopBarVisible(true);
        mShareView.setVisibility(INVISIBLE);
        mTrashView.setVisibility(INVISIBLE);
    }

    // Header ids: 1 = type, 2 = date, 3 = download, 4 = upload
    private final OnClickListener headerClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Defaults to 1, so the type header, or any view not matched below, reports type. For
            // example, a tap on the upload header sets info to 4 and calls onSortHeaderClick(4).
            int info = 1;
            if (v == mDownloadHeaderView) {
                info = 3;
            } else if (v == mUploadHeaderView) {
                info = 4;
            } else if (v == mDateHeaderView) {
                info = 2;
            }

            if (sortHeaderClickListener != null) {
                sortHeaderClickListener.onSortHeaderClick(info);
            }
        }
    };

    /**
     * Field initializers run before the constructor body calls initView, so this observer and
     * headerClickListener already exist when initView registers them. Only onChanged is
     * overridden, and setResultItems notifies only through notifyDataSetChanged, which reaches it.
     */
    private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();

            int itemCount = resultsAdapter.getItemCount();
            // For example, 0 rows hides both icons, while 1 or more rows shows both.
            boolean itemsExist = (itemCount > 0);

            mTrashView.setVisibility(itemsExist ? View.VISIBLE : View.INVISIBLE);
            mShareView.setVisibility(itemsExist ? View.VISIBLE : View.INVISIBLE);
        }
    };

    /**
     * While paused (a popup menu is open), new result lists are held back; resumeUpdates shows
     * the latest one.
     */
    private boolean updatesPaused;
    /**
     * Holds only the newest list: each paused setResultItems replaces it, so earlier lists are
     * dropped. Null means nothing is waiting.
     */
    private List<ResultItem> pendingResultItems;

    /**
     * Only sets the flag; the rows already shown stay as they are.
     */
    public void pauseUpdates() {
        updatesPaused = true;
    }

    public void resumeUpdates() {
        updatesPaused = false;
        // The field is cleared and updatesPaused is already false before setResultItems runs, so
        // the list is applied rather than stored again.
        if (pendingResultItems != null) {
            List<ResultItem> items = pendingResultItems;
            pendingResultItems = null;
            setResultItems(items);
        }
    }

    /** Row animations on list changes; off means rows change in place. */
    public void setAnimationsEnabled(boolean enabled) {
        mRecyclerView.setItemAnimator(enabled ? new DefaultItemAnimator() : null);
    }

    /** Closes the item menu, as the page stops. */
    public void stop() {
        dismissPopup();
    }

    @Override
    public void setResultItems(List<ResultItem> resultItems) {
        // While paused, the list is copied, so later changes to the caller's list don't alter what
        // resume shows. A null list throws in either path.
        if (updatesPaused) {
            pendingResultItems = new ArrayList<>(resultItems);
            return;
        }
        // Clear plus addAll replaces the contents in place. The full notify rebinds all visible
        // rows and runs adapterObserver.onChanged.
        this.resultItems.clear();
        this.resultItems.addAll(resultItems);
        resultsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOnDetailsClickListener(DetailsClickListener listener) {
        detailsClickListener = listener;
    }

    @Override
    public void setOnSortHeaderClickListener(SortHeaderClickListener sortHeaderClickListener) {
        this.sortHeaderClickListener = sortHeaderClickListener;
    }

    @Override
    public void setHeaderHighlight(int info) {
        // Maps each sort id to the view that shows its highlight: download and upload use their
        // units labels, while date and type use their header text. For example, info 3 selects
        // mDownloadUnitsText and deselects the other three; an id outside 1 to 4 deselects all
        // four.
        List<Pair<Integer, O2TextView>> highlights = Arrays.asList(
                Pair.create(3, mDownloadUnitsText),
                Pair.create(4, mUploadUnitsText),
                Pair.create(2, mDateHeaderView),
                Pair.create(1, mTypeHeaderView));

        for (Pair<Integer, O2TextView> item : highlights) {
            // item.first is an Integer compared with an int, so it unboxes and compares by value.
            item.second.setSelected(item.first == info);
        }
    }

    @Override
    public void showItemMenu(final int position) {
        // Only rows currently laid out have a holder. For an off-screen position, no menu is
        // shown.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        View itemView = holder != null ? holder.itemView : null;
        if (itemView == null) {
            return;
        }

        // Delete reports the position captured when the menu opened. The click listener returns
        // true for every menu item, so each click counts as handled.
        PopupMenu.OnMenuItemClickListener menuListener = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.dranenor_popup_delete) {
                    if (detailsClickListener != null) {
                        detailsClickListener.onDeleteClick(position);
                    }
                }
                return true;
            }
        };

        // Clears the field and lets list touches through again when the menu closes.
        PopupMenu.OnDismissListener dismissListener = new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                popupMenu = null;
                unblockRecyclerTouch();
            }
        };

        popupMenu = new PopupMenuFactory.PopupMenuBuilder()
                .withMenuResource(R.menu.dranenor_popup_results_history_item)
                .withItemClickListener(menuListener)
                .withDismissListener(dismissListener)
                .withAnchor(itemView)
                .build(getContext().getApplicationContext());

        popupMenu.show();

        // Touches are blocked after show, so rows can't be scrolled or tapped beneath the open
        // menu.
        blockRecyclerTouch();
    }

    @Override
    public void setUnitsLabel(int units) {
        // unitLabelRes turns the unit code into a string resource. The download and upload columns
        // share the one label.
        String label = getContext().getString(SpeedUnitUtils.unitLabelRes(units));

        mDownloadUnitsText.setText(label);
        mUploadUnitsText.setText(label);
    }

    @Override
    public ResultItem getResultItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return resultItems.get(position);
    }

    @Override
    public List<ResultItem> getCurrentResultList() { return resultItems; }

    public void dismissPopup() {
        // Does nothing when no menu is open. Otherwise the field is also set to null here, in
        // addition to the dismiss listener.
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
    }

    public void setResultsTopBarVisible(boolean visible) {
        // GONE removes the bar from layout, unlike the INVISIBLE used for share and trash.
        mResultsTopBar.setVisibility(visible ? VISIBLE : GONE);
    }

    // Consumes all touches on the list while the item menu is showing
    public void blockRecyclerTouch() {
        // Each call replaces any earlier touch listener. unblockRecyclerTouch sets null, which
        // restores normal touch handling.
        mRecyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void unblockRecyclerTouch() {
        mRecyclerView.setOnTouchListener(null);
    }

    /**
     * Linear search for the first item with this resultId. Returns null when the id is absent or
     * its row isn't laid out.
     */
    public View findItemView(long resultId) {
        int position = -1;

        for (int i = 0; i < resultItems.size(); ++i) {
            if (resultItems.get(i).getResultId() == resultId) {
                position = i;
                break;
            }
        }

        if (position != -1) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
            return holder != null ? holder.itemView : null;
        } else {
            return null;
        }
    }

    @Override
    public void setTopBarVisible(final boolean visible) {
        // The styling is posted to the main looper, so it runs on the UI thread even when called
        // from another thread. It always runs later, never inside this call.
        Handler handler = new Handler(getContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                TextStyler.apply(mTopBarText, visible);
            }
        });
    }

    @BindView(R.id.table_header_type)
    O2TextView mTypeHeaderView;
    @BindView(R.id.table_header_date)
    O2TextView mDateHeaderView;
    /**
     * The download and upload headers are bound as plain Views, which is why setHeaderHighlight
     * marks their units labels instead.
     */
    @BindView(R.id.table_header_download)
    View mDownloadHeaderView;
    @BindView(R.id.table_header_upload)
    View mUploadHeaderView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.shareIcon)
    View mShareView;
    @BindView(R.id.trashIcon)
    View mTrashView;
    @BindView(R.id.dranenor_speedtes_results_history_header_upload_units_label)
    O2TextView mUploadUnitsText;
    @BindView(R.id.dranenor_speedtes_results_history_header_download_units_label)
    O2TextView mDownloadUnitsText;
    @BindView(R.id.dranenor_top_bar_logo_text)
    O2TextView mTopBarText;
    @BindView(R.id.results_top_bar)
    View mResultsTopBar;
}
