package com.dranenor.mobile4.screens.main.results.main.details;

/**
 * One stored result's details as its presenter drives them (ResultDetailLayout draws them), and
 * the clicks reported back.
 */
public interface ResultDetailView {

    void setResultDetailItem(ResultDetailItem item);

    void setTopBarTextVisible(boolean visible);

    void setOnBackButtonClickListener(BackButtonListener listener);

    void setOnDeleteClickListener(DeleteListener listener);

    void setOnPacketLossClickListener(PacketLossListener listener);

    void setOnShareClickListener(ShareListener listener);

    interface BackButtonListener {
        void onClick();
    }

    interface DeleteListener {
        void onClick();
    }

    /** Told when the user taps a packet loss that could not be measured. */
    interface PacketLossListener {
        void onPacketLossClick();
    }

    interface ShareListener {
        void onClick();
    }
}
