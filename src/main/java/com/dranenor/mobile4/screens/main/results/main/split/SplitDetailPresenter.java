package com.dranenor.mobile4.screens.main.results.main.split;

import com.dranenor.mobile4.screens.main.results.main.details.ResultDetailView;

/**
 * Drives the details half of the split results page.
 */
public interface SplitDetailPresenter {

    void attachView(ResultDetailView view);

    void detachView();

    void onResume();

    void setOnPacketLossClickListener(ResultDetailView.PacketLossListener listener);
}
