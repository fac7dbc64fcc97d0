/*
 * Screen with a text field and a submit button for sending feedback, driven by FeedbackPresenter.
 * Each edit goes to presenter.onCommentChanged, whose boolean stream enables or disables the
 * button. A tap passes the text to presenter.submit, and the completion stream pops the fragment
 * from the navigator. Injection happens in onAttach, views are bound in onCreateView, and the
 * streams are subscribed in onStart and disposed in onStop, so they are observed only while the
 * fragment is started.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dranenor.framework.ContextLookup;
import com.dranenor.framework.Stable;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.views.PillButtonV2;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.FeedbackBinding;

/**
 * Fragment to allow users to submit feedback.
 */
public class FeedbackFragment extends Fragment implements TextWatcher {

  @Inject
  FragmentStackNavigator navigator;
  @Inject
  SideMenuView sideMenu;

  /**
   * Assigned in onCreateView. The observers and keyboard helpers read them, so those must not run
   * before the view exists.
   */
  EditText commentInput;
  PillButtonV2 submitButton;
  /**
   * Mirrors the presenter's enabled stream onto the button. Its subscription goes into
   * disposables, so onStop cancels it.
   */
  Observer<Boolean> enabledObserver = new Observer<Boolean>() {
    @Override
    public void onSubscribe(Disposable d) {
      disposables.add(d);
    }

    @Override
    public void onNext(Boolean enabled) {
      setEnabled(enabled);
    }

    @Override
    public void onError(Throwable e) {
      // Observable is never supposed to error out
    }

    @Override
    public void onComplete() {
    }

    private void setEnabled(Boolean isEnabled) {
      submitButton.setEnabledState(isEnabled);
    }
  };

  /**
   * Holds both stream subscriptions. It is cleared rather than disposed in onStop, so it can
   * accept new ones on the next onStart.
   */
  @Stable
  io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  @Inject
  FeedbackPresenter presenter;

  /**
   * On completion it hides the keyboard and leaves the screen. On error it only pops the fragment,
   * and the keyboard is not hidden.
   */
  CompletableObserver submitObserver = new CompletableObserver() {

    @Override
    public void onSubscribe(Disposable disposable) {
      disposables.add(disposable);
    }

    // Note that this doesn't handle "success" case because presenter completable just completes
    // (see FeedbackPresenterImpl#completionSubject for details).

    @Override
    public void onComplete() {
      hideKeyboard();
      navigator.popFragment();
    }

    @Override
    public void onError(Throwable e) {
      navigator.popFragment();
    }
  };

  private FeedbackBinding binding;

  public static FeedbackFragment newInstance() {
    return new FeedbackFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Needs the context set by super.onAttach. It must finish before onCreateView uses sideMenu
    // and before onStart uses presenter.
    Injector.inject(this);
  }

  /**
   * Inflate view from XML, find all inner sub-views and return the resulting view.
   *
   * {@inheritDoc}
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FeedbackBinding.inflate(inflater,container,false);
    commentInput = binding.userFeedbackEntryText;
    submitButton = binding.submitButton;

    commentInput.addTextChangedListener(this);
    sideMenu.showEmail(getString(R.string.menu_support_give_us_feedback));
    submitButton.setOnClickListener(this::onSubmitClick);

    // Initial state is disabled
    submitButton.setEnabledState(false);

    return binding.getRoot().getRootView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Subscribed before presenter.start. Both streams are observed on the main thread because the
    // observers touch views and navigation. With the shown presenter, completion is a
    // CompletableSubject, so once it has completed, a later subscription completes at once and
    // pops again.
    presenter.observeCompletion().observeOn(AndroidSchedulers.mainThread())
        .subscribe(submitObserver);
    // With the shown presenter this is a PublishSubject, so only edits made after subscribing
    // reach the button. The button keeps its disabled initial state until the next text change.
    presenter.observeSubmitEnabled()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(enabledObserver);
    presenter.start();
    showKeyboard();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.stop();
    // Disposes the current subscriptions so the observers stop receiving events while the fragment
    // is stopped.
    disposables.clear();
  }


  void showKeyboard() {
    Activity activity = getActivity();
    // Skipped when detached or finishing. Focus is requested first so that showSoftInput targets
    // the comment field.
    if (activity != null && !activity.isFinishing()) {
      commentInput.requestFocus();
      InputMethodManager imm =
          (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(commentInput, 0);
    }
  }

  void hideKeyboard() {
    Activity activity = getActivity();
    if (activity != null && !activity.isFinishing()) {
      // Hides the keyboard for whichever view holds focus. If nothing is focused, nothing happens.
      View view = activity.getCurrentFocus();
      if (view != null) {
        InputMethodManager imm = (InputMethodManager) activity
            .getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // Reports after every edit. Clearing the field reports an empty text, which the shown
    // presenter turns into a disabled button.
    presenter.onCommentChanged(s);
  }

  public void onSubmitClick(View view) {
    // Sends the current text as a String. The presenter decides what an empty comment does.
    presenter.submit(commentInput.getText().toString());
  }

  static class Injector {

    private static Function1<FeedbackFragment, Void> injectAction = fragment -> {
      ContextLookup.find(fragment.getContext(), FeedbackComponent.FeedbackComponentContextKey.class)
          .feedbackComponent(fragment)
          .inject(fragment);
      return null;
    };

    static void inject(FeedbackFragment fragment) {
      injectAction.invoke(fragment);
    }
  }
}
