/*
 * Handles a share click for one result guid: it fetches the result and its share intent together,
 * reports the share to analytics, then delivers the intent on the main thread to the presenter's
 * intent observer. The subscription joins the presenter's disposables, so detach cancels it.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import android.content.Intent;

import com.dranenor.speedtestengine.SpeedTestResult;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

class ShareClickHandler implements ResultDetailView.OnShareClickListener {
    final DetailsPresenter presenter;
    final String guid;

    ShareClickHandler(DetailsPresenter presenter, String guid) {
		this.presenter = presenter;
		this.guid = guid;
    }

    /**
     * Runs inside the zip, so analytics is sent only when both fetches succeed.
     */
    private Intent trackShare(SpeedTestResult speedTestResult, Intent intent) throws Exception {
		presenter.analyticsTracker.sendDetailScreenShareResult(speedTestResult);
        return intent;
    }

	@Override
	public void onShareClicked() {
		presenter.disposables.add(
				Single.zip(
						presenter.interactor.fetchResultItem(guid),
						presenter.interactor.getShareResultsIntent(guid),
						(speedTestResult, i) -> trackShare(speedTestResult, i))
						.observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(presenter.createIntentObserver()));
	}
}
