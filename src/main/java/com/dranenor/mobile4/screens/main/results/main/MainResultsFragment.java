/*
 * Shows the main results screen and switches it between list results, split results and a
 * no-results message. Dependencies, including the presenter, are injected in onAttach. The view is
 * bound in onCreateView, where the layout gets the child FragmentManager it needs to swap
 * fragments. Between onStart and onStop the fragment observes the presenter's state stream on the
 * main thread. It maps each state onto one of the layout's show methods and clears the
 * subscription in onStop.
 */
package com.dranenor.mobile4.screens.main.results.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranenor.mobile4.app.ComponentFinder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import org.syrario.android.speedtest.china.R;

public class MainResultsFragment extends Fragment {

    private Unbinder unbinder;
    @Inject
    MainResultsPresenter presenter;
    @BindView(R.id.main_results_root)
    MainResultsViewLayout mMainResultsView;
    /**
     * Holds the state subscription that onSubscribe adds. onStop clears it, so each start/stop
     * cycle has at most the subscription made in that onStart.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private MainResultsComponent component;
    private Observer<MainResultsState> resultsObserver = new Observer<MainResultsState>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Registering the Disposable here is what lets disposables.clear() in onStop end the
            // subscription.
            disposables.add(d);
        }

        @Override
        public void onNext(MainResultsState state) {
            final int selectedState = state.getState();

            // 1: show split or list results, 2: show the no-results text, 3: show the results content
            switch (selectedState) {
                // State 1 replaces the content fragment with a new split or list fragment, picked
                // by isSplitResults().
                case 1:
                    if (state.isSplitResults()) {
                        mMainResultsView.showSplitResults();
                    } else {
                        mMainResultsView.showListResults();
                    }
                    break;
                case 2:
                    mMainResultsView.showNoResults();
                    break;
                // Unlike case 1, this only changes visibility and keeps whatever fragment is
                // already in the container. Values other than 1, 2 and 3 change nothing.
                case 3:
                    mMainResultsView.showResults();
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    private void injectDependencies(Context context) {
        // Builds the component from the builder found through the context, then injects this
        // fragment, so presenter is set from onAttach onward.
        component = ComponentFinder.getComponent(context, MainResultsComponent.Builder.class).build(this);

        component.inject(this);
    }

    public static MainResultsFragment newInstance() {
        return new MainResultsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectDependencies(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_results_fragment, container, false);
        // Binding must happen before setFragmentManager, because it fills mMainResultsView. The
        // layout needs the manager before any state reaches showSplitResults or showListResults.
        unbinder = ButterKnife.bind(this, view);
        mMainResultsView.setFragmentManager(getChildFragmentManager());
        return view;
    }

    @Override
    public void onDestroyView() {
        // After this call mMainResultsView is null, so states must not reach the observer once the
        // view is destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // States are delivered on the main thread because onNext changes views and runs fragment
        // transactions. The observer is subscribed before presenter.onStart() is called.
        presenter.observeState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultsObserver);
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the subscription is cleared, and the fragment's own
        // teardown runs last.
        presenter.onStop();
        disposables.clear();
        super.onStop();
    }
}
