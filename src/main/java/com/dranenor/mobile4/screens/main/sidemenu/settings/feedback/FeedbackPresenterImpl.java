package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import com.dranenor.framework.Stable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Tracks whether submit is allowed and signals when the feedback screen is done.
 */
class FeedbackPresenterImpl implements FeedbackPresenter {

  private final FeedbackService service;

  @Stable
  CompositeDisposable disposables = new CompositeDisposable();

  final PublishSubject<Boolean> enabledSubject = PublishSubject.create();
  /**
   * Once completed it stays completed, so any later subscriber receives onComplete at once.
   */
  final CompletableSubject completionSubject = CompletableSubject.create();

  public FeedbackPresenterImpl(FeedbackService service) {
    this.service = service;
  }

  @Override
  public void start() {

  }

  @Override
  public void stop() {
    // After a stop, the subjects stay open so the screen can resume on start.
    disposables.clear();
  }

  @Override
  public void finish() {
    completionSubject.onComplete();
  }

  @Override
  public void onCommentChanged(CharSequence s) {
    // Enabled for any non-empty text, whitespace included, so "  " gives true. The argument s must
    // not be null.
    enabledSubject.onNext(s.length() > 0);
  }

  @Override
  public Observable<Boolean> observeSubmitEnabled() {
    return enabledSubject;
  }

  @Override
  public void submit(String s) {
    if (s != null && !s.isEmpty()) {
      // Completion fires right after the send call, without waiting for a server reply.
      service.sendFeedback(s);
      completionSubject.onComplete();
    } else {
      // Empty or null text still completes, so the screen closes without sending anything.
      finish();
    }
  }

  private final SingleObserver<UserFeedbackModel.Response> resultObserver = new SingleObserver<UserFeedbackModel.Response>() {

    @Override
    public void onSubscribe(Disposable disposable) {
      disposables.add(disposable);
    }

    @Override
    public void onSuccess(UserFeedbackModel.Response value) {
      handleResult(value);
    }

    @Override
    public void onError(Throwable e) {
      // Hotel California... We're already "done" so there is nothing really to do here
    }

    private void handleResult(UserFeedbackModel.Response result) {
      // View/Ui doesn't care about the result. Success or failure, it treats the
      // request as done.
    }
  };

  @Override
  public Completable observeCompletion() {
    return completionSubject;
  }
}
