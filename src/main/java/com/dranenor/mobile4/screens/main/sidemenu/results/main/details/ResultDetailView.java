/*
 * Declares the detail screen's inputs and outputs. One setter pushes the ResultDetailItem to draw,
 * and six setters each register a single-method listener for one clickable element.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

/**
 * The result details screen as ResultDetailPresenter drives it (ResultDetailLayout draws it): one
 * stored result to show, and the clicks it reports back.
 */
public interface ResultDetailView {

    void setResultDetailItem(ResultDetailItem item);

    void setOnDeleteClickListener(OnDeleteClickListener listener);

    void setOnNotesClickListener(OnNotesClickListener listener);

    /**
     * Takes an OnPacketLossInfoClickListener, whose name differs from the setter's.
     */
    void setOnPacketLossClickListener(OnPacketLossInfoClickListener listener);

    void setOnResultMapViewClickListener(OnResultMapViewClickListener listener);

    void setOnResultHelpViewClickListener(OnResultHelpViewClickListener listener);

    void setOnShareClickListener(OnShareClickListener listener);

    interface OnDeleteClickListener {
        void onDeleteClicked();
    }

    interface OnNotesClickListener {
        /**
         * The only callback that carries a value, the notes as a String; every other callback
         * takes no arguments.
         */
        void onNotesClicked(String notes);
    }

    interface OnPacketLossInfoClickListener {
        void onPacketLossInfoClicked();
    }

    interface OnResultMapViewClickListener {
        void onResultMapViewClicked();
    }

    interface OnResultHelpViewClickListener {
        void onResultHelpViewClicked();
    }

    interface OnShareClickListener {
        void onShareClicked();
    }
}
