/*
 * A feedback-entry screen that lets the user type a comment and submit or close it. The work is
 * delegated to an injected FeedbackPresenter. Each text edit is forwarded to the presenter. The
 * presenter's submit-enabled stream recolours and enables the Done label, and its completion
 * stream hides the keyboard and pops the fragment through the navigator. Dependencies are injected
 * in onAttach, views are bound in onCreateView, and both streams are subscribed in onStart and
 * released in onStop, so they are only live while the fragment is started.
 */
package com.dranenor.mobile4.screens.main.settings.feedback;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranenor.framework.FindInContextChain;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackPresenter;
import com.dranenor.speedtest.view.O2TextView;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import org.syrario.android.speedtest.china.R;

public class UserFeedbackFragment extends Fragment implements TextWatcher {
    /**
     * Looks up a UserFeedbackComponent.Parent by walking the fragment's context, builds a
     * component for this fragment, and injects navigator and presenter. It needs an attached
     * context, which is why it runs from onAttach.
     */
    static class Injector {
        private static Function1<UserFeedbackFragment, Void> injectAction = receiver -> {
            FindInContextChain.findContextWith(receiver.getContext(), UserFeedbackComponent.Parent.class)
                    .createUserFeedbackComponent(receiver)
                    .inject(receiver);
            return null;
        };


        static void inject(UserFeedbackFragment fragment) {
            injectAction.invoke(fragment);
        }
    }

    private Unbinder unbinder;

    @Inject
    FragmentStackNavigator navigator;

    @Inject
    FeedbackPresenter presenter;

    @VisibleForInnerAccess
    CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.user_feedback_done_label)
    O2TextView mDoneText;

    @BindView(R.id.user_feedback_entry_text)
    EditText mFeedbackText;

    Observer<Boolean> enabledObserver = new Observer<Boolean>() {
        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        // Runs on the main thread because of observeOn in onStart. Example: true gives white text
        // and a clickable label, and false gives grey text and disables it so onDoneClicked cannot
        // fire.
        @Override
        public void onNext(Boolean aBoolean) {
            int color = aBoolean
                    ? ContextCompat.getColor(getContext(), android.R.color.white)
                    : ContextCompat.getColor(getContext(), R.color.dranenor_inactive_grey);

            mDoneText.setTextColor(color);
            mDoneText.setEnabled(aBoolean);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    CompletableObserver completionObserver = new CompletableObserver() {

        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        // The keyboard is hidden before popping, while the activity still has this screen's
        // focused view.
        @Override
        public void onComplete() {
            hideKeyboard();
            navigator.popFragment();
        }

        // On failure the screen is still popped, but the keyboard is not hidden first.
        @Override
        public void onError(Throwable e) {
            navigator.popFragment();
        }
    };

    public static UserFeedbackFragment newInstance() {
        return new UserFeedbackFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_feedback, container, false);
        // The binder is kept so onDestroyView can null the view fields and remove the click
        // listeners.
        unbinder = ButterKnife.bind(this, view);

        // Registers this fragment as the watcher, so every edit reaches afterTextChanged and then
        // the presenter.
        mFeedbackText.addTextChangedListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.user_feedback_close_icon)

    public void onCloseClicked(View v) {
        presenter.finish();
    }

    @OnClick(R.id.user_feedback_done_label)
    public void onDoneClicked(View v) {
        // Sends the full current text. Any resulting completion comes back through
        // completionObserver.
        presenter.submit(mFeedbackText.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both streams are subscribed before presenter.start, so the fragment is already listening
        // when the presenter begins.
        presenter.observeCompletion().observeOn(AndroidSchedulers.mainThread()).subscribe(completionObserver);
        presenter.observeSubmitEnabled().observeOn(AndroidSchedulers.mainThread()).subscribe(enabledObserver);

        presenter.start();

    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
        // Called after presenter.stop, so subscriptions end only once the presenter has stopped.
        disposables.clear();
    }

    void hideKeyboard() {
        Activity activity = getActivity();
        // With no activity, or one that is finishing, there is no window worth updating, so the
        // method returns.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        View focusedView = activity.getCurrentFocus();
        // Works only when some view has focus, because its window token is what the input method
        // manager needs to close the keyboard.
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * Left empty because TextWatcher requires it. Only afterTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        presenter.onCommentChanged(s);
    }
}
