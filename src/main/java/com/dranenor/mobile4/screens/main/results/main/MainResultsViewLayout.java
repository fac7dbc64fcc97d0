/*
 * A ConstraintLayout that inflates its own content and swaps between a no-results text and a
 * content container. The container can hold a list fragment or a split fragment.
 * setFragmentManager must be called before showListResults or showSplitResults, or they throw.
 * showResults and showNoResults only change visibility.
 */
package com.dranenor.mobile4.screens.main.results.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsFragment;
import com.dranenor.mobile4.screens.main.results.main.split.SplitResultsFragment;

import org.syrario.android.speedtest.china.R;

public class MainResultsViewLayout extends ConstraintLayout {

    @BindView(R.id.main_results_no_results_text_view)
    TextView mNoResultsTextView;
    @BindView(R.id.main_results_view_content)
    ViewGroup mResultsViewContent;

    /**
     * Stays null until setFragmentManager is called. The fragment-switching methods check for it.
     */
    private FragmentManager fragmentManager;

    public MainResultsViewLayout(Context context) {
        this(context, null);
    }

    public MainResultsViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainResultsViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inflates the layout into this view and then binds fields with this view as the source.
        // The two text and content fields therefore exist once construction finishes.
        inflate(context, R.layout.main_results_layout, this);
        ButterKnife.bind(this);
    }

    private void showFragmentAndHideNoResults(Fragment fragment) {
        // Without a manager no fragment can be placed, so this fails immediately instead of doing
        // nothing.
        if (fragmentManager == null) {
            throw new IllegalStateException("Can not call showFragmentAndHideNoResults() without adding a FragmentManager first");
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the content container. commit() schedules the
        // transaction rather than running it at once.
        transaction.replace(R.id.main_results_view_content, fragment);
        transaction.commit();

        mNoResultsTextView.setVisibility(GONE);
        mResultsViewContent.setVisibility(VISIBLE);
    }

    public void showNoResults() {
        mNoResultsTextView.setVisibility(VISIBLE);
        mResultsViewContent.setVisibility(GONE);
    }

    public void showResults() {
        mNoResultsTextView.setVisibility(GONE);
        mResultsViewContent.setVisibility(VISIBLE);
    }

    public void showListResults() {
        // Each call creates a new ResultsFragment instance, so repeated calls rebuild the list
        // fragment.
        showFragmentAndHideNoResults(ResultsFragment.newInstance());
    }

    public void showSplitResults() {
        showFragmentAndHideNoResults(SplitResultsFragment.newInstance());
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
