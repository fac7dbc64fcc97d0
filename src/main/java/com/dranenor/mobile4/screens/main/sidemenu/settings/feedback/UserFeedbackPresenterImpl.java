/*
 * Turns feedback-screen view events into two RxJava subjects: one says whether submitting is
 * allowed, and one signals that the screen is finished. Text changes emit true for non-empty text.
 * submit hands non-empty text to the FeedbackService and then completes, while empty text or
 * finish() only completes. stop() terminates both subjects and clears mCompositeDisposable.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import com.dranenor.framework.VisibleForInnerAccess;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;

class UserFeedbackPresenterImpl implements FeedbackPresenter {

    private final FeedbackService mInteractor;

    @VisibleForInnerAccess
    CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * A PublishSubject gives late subscribers no earlier value, so a view that subscribes after an
     * edit sees nothing until the next edit.
     */
    final PublishSubject<Boolean> mAllowSubmissionChangesSubject = PublishSubject.create();
    /**
     * A CompletableSubject completes only once: later onComplete calls are ignored, and later
     * subscribers receive completion immediately.
     */
    final CompletableSubject mDismissSubject = CompletableSubject.create();

    public UserFeedbackPresenterImpl(FeedbackService interactor) {
        mInteractor = interactor;
    }

    //
    // UserFeedbackPresenter overrides
    //

    @Override
    public Completable observeCompletion() {
        return mDismissSubject;
    }

    @Override
    public Observable<Boolean> observeSubmitEnabled() {
        return mAllowSubmissionChangesSubject;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        mDismissSubject.onComplete();
        mAllowSubmissionChangesSubject.onComplete();
        mCompositeDisposable.clear();
    }

    //
    // View Event Processing Methods
    //

    @Override
    public void submit(String feedback) {
        // Null or empty feedback is treated as a close request, so nothing is sent and the screen
        // is simply dismissed.
        if (feedback == null || feedback.isEmpty()) {
            finish();
            return;
        }
        mInteractor.sendFeedback(feedback);
        mDismissSubject.onComplete();
    }

    @Override
    public void finish() {
        mDismissSubject.onComplete();
    }

    @Override
    public void onCommentChanged(CharSequence feedback) {
        // For example, "hi" has length 2 and emits true, enabling submit; clearing the text emits
        // false.
        mAllowSubmissionChangesSubject.onNext(feedback.length() > 0);
    }

    private final SingleObserver<UserFeedbackModel.Response> mUserFeedbackResponseObserver = new SingleObserver<UserFeedbackModel.Response>() {

        @Override
        public void onSubscribe(Disposable d) {
            mCompositeDisposable.add(d);
        }

        @Override
        public void onSuccess(UserFeedbackModel.Response response) {

        }

        @Override
        public void onError(Throwable e) {

        }
    };
}
