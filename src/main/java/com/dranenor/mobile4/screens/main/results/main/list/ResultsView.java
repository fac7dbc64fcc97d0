package com.dranenor.mobile4.screens.main.results.main.list;

import java.util.List;

/**
 * The results history list as its presenter drives it (ResultsLayout draws it). Sort header ids:
 * 1 = type, 2 = date, 3 = download, 4 = upload.
 */
public interface ResultsView {

    void setResultItems(List<ResultItem> resultItems);

    void setOnDetailsClickListener(DetailsClickListener listener);

    void setOnSortHeaderClickListener(SortHeaderClickListener listener);

    void setHeaderHighlight(int info);

    void showItemMenu(int position);

    void setUnitsLabel(int units);

    ResultItem getResultItem(int position);

    List<ResultItem> getCurrentResultList();

    void setTopBarVisible(boolean visible);

    /** Row and top-bar clicks; positions are adapter positions. */
    interface DetailsClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);

        void onDeleteClick(int position);

        void onShareClick();

        void onTrashClick();
    }

    interface SortHeaderClickListener {
        void onSortHeaderClick(int info);
    }
}
