package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The feedback page's presenter: the submit button is enabled while the comment has text; a
 * submitted comment is sent and completion tells the page to close.
 */
public interface FeedbackPresenter {

  void start();

  void stop();

  void finish();

  void onCommentChanged(CharSequence s);

  Observable<Boolean> observeSubmitEnabled();

  void submit(String s);

  Completable observeCompletion();
}
