/*
 * Shows a feedback text box with a submit button and hands user actions to an injected presenter,
 * reacting to two streams that the presenter exposes. Injection runs in onAttach through Injector,
 * and onCreateView then binds the views and starts with the button disabled. Each onStart
 * subscribes to the submit-enabled stream, which toggles the button, and to the completion stream,
 * which hides the keyboard and pops this fragment. It then starts the presenter and shows the
 * keyboard. Text edits reach the presenter through afterTextChanged, and onStop stops the
 * presenter and clears both subscriptions held in mCompositeDisposable.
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

import com.dranenor.framework.FindInContextChain;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenu;
import com.dranenor.mobile4.views.PillButtonV2;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.FeedbackBinding;

public class UserFeedbackFragment extends Fragment implements TextWatcher {

    private FeedbackBinding binding;

    @Inject
    FeedbackPresenter mPresenter;

    @Inject
    FragmentStackNavigator mFragmentStackNavigator;

    @Inject
    SideMenu mSideMenu;

    EditText mFeedbackText;

    PillButtonV2 mSubmitButton;

    /**
     * Mirrors the presenter's submit-enabled stream onto the button: typing "a" yields true and
     * enables it, and deleting back to empty yields false and disables it.
     */
    Observer<Boolean> mAllowsSubmissionChangesObserver = new Observer<Boolean>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Registering the subscription here lets onStop dispose of it along with the other
            // one.
            mCompositeDisposable.add(d);
        }

        @Override
        public void onNext(Boolean allowSubmission) {
            mSubmitButton.setEnabledState(allowSubmission);
        }

        @Override
        public void onError(Throwable e) {}

        @Override
        public void onComplete() {}
    };

    /**
     * Runs on the main thread because onStart applies observeOn. Completion means the presenter is
     * done with the screen, so the keyboard is hidden while the field still has focus, and then
     * the fragment is popped off the navigator stack.
     */
    CompletableObserver mDismissObserver = new CompletableObserver() {
        @Override
        public void onSubscribe(Disposable d) {
            mCompositeDisposable.add(d);
        }

        @Override
        public void onComplete() {
            hideSoftKeyboard();
            mFragmentStackNavigator.popFragment();
        }

        @Override
        public void onError(Throwable e) {
            // A close request that errors just closes down
            mFragmentStackNavigator.popFragment();
        }
    };

    /**
     * Holds both observers' subscriptions. onStop calls clear rather than dispose, so the same
     * container accepts new subscriptions on the next onStart.
     */
    @VisibleForInnerAccess
    CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public static UserFeedbackFragment newInstance() {
        return new UserFeedbackFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here, after super.onAttach gives the fragment a context and before
        // onCreateView reads mSideMenu.
        Injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FeedbackBinding.inflate(inflater, container, false);

        mFeedbackText = binding.userFeedbackEntryText;
        mSubmitButton = binding.submitButton;
        // The fragment is its own TextWatcher, and only afterTextChanged forwards anything.
        mFeedbackText.addTextChangedListener(this);
        mSideMenu.setTitle(getString(R.string.menu_support_give_us_feedback));
        mSubmitButton.setOnClickListener(this::onDoneClicked);

        // Configure initial state
        mSubmitButton.setEnabledState(false);

        return binding.getRoot().getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the view hierarchy can be collected while the fragment instance
        // lives on.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both streams are subscribed before presenter.start(), so anything that start emits
        // reaches them. The presenter implementation uses subjects that do not replay past items
        // to later subscribers.
        mPresenter.observeCompletion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDismissObserver);

        mPresenter.observeSubmitEnabled()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAllowsSubmissionChangesObserver);

        mPresenter.start();

        showSoftKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();

        mPresenter.stop();
        mCompositeDisposable.clear();
    }

    public void onDoneClicked(View button) {
        // Sends the raw text and leaves the meaning of empty input to the presenter;
        // UserFeedbackPresenterImpl closes the screen without sending in that case.
        mPresenter.submit(mFeedbackText.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires after every edit, including deletions, so the presenter always sees the current
        // length.
        mPresenter.onCommentChanged(s);
    }

    /**
     * Does nothing once the activity is gone or finishing. Focus is requested first so that the
     * input method attaches to the feedback field before it is asked to show.
     */
    void showSoftKeyboard() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mFeedbackText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mFeedbackText, 0);
    }

    void hideSoftKeyboard() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Uses whichever view holds focus, because hiding needs only a window token. If no view
        // has focus, the keyboard is left alone.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Dependency injection container for {@link UserFeedbackFragment}
     */
    static class Injector {
        private static Function1<UserFeedbackFragment, Void> sInject = new Function1<UserFeedbackFragment, Void>() {
            @Override
            public Void invoke(UserFeedbackFragment fragment) {
                FindInContextChain.findContextWith(fragment.getContext(),
                        UserFeedbackSubComponent.UserFeedbackSubComponentProvider.class)
                        .createUserFeedbackSubComponent(fragment)
                        .inject(fragment);
                return null;
            }
        };

        static void inject(UserFeedbackFragment fragment) {
            sInject.invoke(fragment);
        }
    }
}
