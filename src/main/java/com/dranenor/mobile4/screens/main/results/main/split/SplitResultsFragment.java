/*
 * A fragment that shows a results list layout and a result detail layout, each driven by its own
 * injected presenter, while a third presenter sends action events. Dependencies are injected on
 * attach, views are bound and the top-bar buttons wired in onCreateView, and the two layout
 * presenters are attached in onViewCreated and detached in onDestroyView. Between onStart and
 * onStop the fragment subscribes, on the main thread, to the presenter's action stream. Each
 * event's action and state code choose a popup menu, a dialog or an in-progress notice. The list
 * pauses updates while a popup is open and resumes when it is dismissed.
 */
package com.dranenor.mobile4.screens.main.results.main.split;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranenor.framework.Inject;
import com.dranenor.mobile4.screens.PopupMenuFactory;
import com.dranenor.mobile4.app.ComponentFinder;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsDialogs;
import com.dranenor.mobile4.screens.main.results.main.details.ResultDetailLayout;
import com.dranenor.mobile4.screens.main.results.main.details.ResultDetailView;
import com.dranenor.mobile4.screens.main.results.main.list.ResultsLayout;
import com.dranenor.mobile4.views.TopBarButton;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.syrario.android.speedtest.china.R;

import timber.log.Timber;

public class SplitResultsFragment extends Fragment {

    /**
     * Built in injectDependencies, which then uses it to fill the javax-annotated fields below.
     */
    @Inject
    FragmentComponent fragmentComponent;
    @javax.inject.Inject
    SplitResultsPresenter presenter;
    @javax.inject.Inject
    SplitLayoutPresenter splitPresenter;
    @javax.inject.Inject
    SplitDetailPresenter detailPresenter;
    @javax.inject.Inject
    ResultsDialogs dialogs;
    @javax.inject.Inject
    PopupMenuFactory popupFactory;
    @BindView(R.id.split_results_detail_layout)
    ResultDetailLayout mSplitResultsDetailLayout;
    @BindView(R.id.split_results_layout)
    ResultsLayout mSplitResultsLayout;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound layout fields.
     */
    private Unbinder unbinder;
    /**
     * Holds the popup currently shown so onStop can dismiss it; each dismiss listener sets it back
     * to null.
     */
    private PopupMenu popupMenu;
    /**
     * Anchors for the share and delete popups; null until onCreateView, which is why showShareMenu
     * and showDeleteAllMenu return early when they are null.
     */
    private TopBarButton shareButton;
    private TopBarButton trashButton;

    /**
     * Routes each event by its action code: 1 goes to share handling, 2 to 4 to delete handling, 5
     * and 6 to history-item handling, and any other code is ignored. Errors and completion are
     * ignored.
     */
    private Observer<SplitActionEvent> actionObserver = new Observer<SplitActionEvent>() {
        @Override
        public void onSubscribe(Disposable disposable) {
            // Registering the subscription here lets onStop end it through disposables.clear().
            disposables.add(disposable);
        }

        @Override
        public void onNext(SplitActionEvent value) {
            switch (value.getAction()) {
                case 1:
                    handleShareAction(value);
                    break;
                case 2:
                case 3:
                case 4:
                    handleDeleteAction(value);
                    break;
                case 5:
                    // Action 5 shows this alert and then takes the same history-item path as
                    // action 6.
                    dialogs.showPacketLossAlert(getActivity());
                    // fall through
                case 6:
                    handleHistoryItemAction(value);
                    break;
                default:
                    // nothing to do here
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };
    /**
     * Receives the subscription made in each onStart; onStop clears it, which disposes the
     * contents but keeps the container usable for the next start.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Registered on the detail presenter in onViewCreated; forwards packet-loss taps to the main
     * presenter.
     */
    private ResultDetailView.PacketLossListener packetLossListener = new ResultDetailView.PacketLossListener() {
        @Override
        public void onPacketLossClick() {
            presenter.onPacketLossClicked();
        }
    };

    /**
     * Each popup calls this before it is shown and calls resumeLayout from its dismiss listener,
     * so the list stays paused exactly while a menu is open.
     */
    private void pauseLayout() {
        mSplitResultsLayout.pauseUpdates();
    }

    private void resumeLayout() {
        mSplitResultsLayout.resumeUpdates();
    }

    public static SplitResultsFragment newInstance() {
        return new SplitResultsFragment();
    }

    /**
     * State 0 starts the delete flow for the event's action; states 1 and 2 only report that an
     * action is running; any other state is logged and dropped.
     */
    private void handleDeleteAction(SplitActionEvent event) {
        switch (event.getState()) {
            case 0:
                dispatchDeleteAction(event.getAction());
                break;
            case 1:
            case 2:
                splitPresenter.onActionInProgress();
                break;
            default:
                Timber.w("Unsupported state (%d) for action(%d)", event.getState(), event.getAction());
        }
    }

    /**
     * State 0 opens the share menu, 1 shares the single result carried by the event, which must
     * therefore hold a result, and 2 shares all results; other states are logged.
     */
    private void handleShareAction(SplitActionEvent event) {
        switch (event.getState()) {
            case 0:
                showShareMenu();
                break;
            case 1:
                dialogs.showShareResultDialog(event.getResult().getId(), getActivity());
                break;
            case 2:
                dialogs.showShareAllResultsDialog(getActivity());
                break;
            default:
                Timber.w("Unsupported state (%d) for action(%d)", event.getState(), event.getAction());
        }
    }

    /**
     * State 0 opens the menu for the item with the event's id; states 1 and 2 report an action in
     * progress; other states are ignored without logging.
     */
    private void handleHistoryItemAction(SplitActionEvent event) {
        switch (event.getState()) {
            case 0:
                showHistoryItemMenu(event.getItemId());
                break;
            case 1:
            case 2:
                splitPresenter.onActionInProgress();
                break;
            default:
                // nothing to do here
        }
    }

    /**
     * Called from every dismiss listener so that onStop does not dismiss a menu that has already
     * closed.
     */
    private void clearPopupMenu() {
        popupMenu = null;
    }

    /**
     * Action 2 offers a menu of delete choices; actions 3 and 4 open confirmation dialogs whose
     * listeners call the presenter only when the user confirms.
     */
    private void dispatchDeleteAction(int action) {
        switch (action) {
            case 2: {
                showDeleteAllMenu();
                break;
            }

            case 3: {
                dialogs.showDeleteHistoryDialog(getActivity(), new DeleteHistoryAction());
                break;
            }

            case 4: {
                dialogs.showDeleteDialog(getActivity(), new DeleteAllResultsAction());
                break;
            }

            default: // no-op
        }
    }

    private void showDeleteAllMenu() {
        if (trashButton == null) {
            return;
        }

        // Both menu entries only notify the presenter, which answers with a later action event;
        // returning true marks the click as handled.
        PopupMenu.OnMenuItemClickListener menuItemClick = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.dranenor_popup_delete_single_result) {
                    presenter.onDeleteSingleResultClicked();
                } else if (item.getItemId() == R.id.dranenor_popup_delete_all_results) {
                    presenter.onDeleteAllResultsClicked();
                }
                return true;
            }
        };

        PopupMenu.OnDismissListener dismissListener = new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                clearPopupMenu();
                resumeLayout();
            }
        };

        // Paused before the menu exists; only the dismiss listener resumes it.
        pauseLayout();

        // getContext() must be non-null here, so this runs only while the fragment is attached.
        PopupMenu popupMenu = popupFactory.createMenuWithListeners(getContext().getApplicationContext(),
                R.menu.dranenor_popup_delete_results_split,
                menuItemClick, dismissListener, trashButton);

        showPopupMenu(popupMenu);
    }

    /**
     * If the list has no view for this id, nothing is shown and the layout is not paused.
     */
    private void showHistoryItemMenu(final long id) {
        View rootView = mSplitResultsLayout.findItemView(id);
        if (rootView == null) {
            return;
        }

        // Share goes straight to the presenter, while delete first asks for confirmation through a
        // dialog bound to the captured id.
        PopupMenu.OnMenuItemClickListener menuItemClick = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.dranenor_popup_share_split) {
                    presenter.onShareHistoryItemClicked(id);
                } else if (item.getItemId() == R.id.dranenor_popup_delete_split) {
                    dialogs.showDeleteDialog(getActivity(), new DeleteSingleResultAction(id));
                }
                return true;
            }
        };

        PopupMenu.OnDismissListener dismissListener = new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                clearPopupMenu();
                resumeLayout();
            }
        };

        pauseLayout();

        PopupMenu popupMenu = popupFactory.createMenuWithListeners(getContext().getApplicationContext(),
                R.menu.dranenor_popup_results_history_item_split,
                menuItemClick, dismissListener, rootView);

        showPopupMenu(popupMenu);
    }

    /**
     * Stored before show() so onStop can reach the menu even if it is never dismissed by the user.
     */
    private void showPopupMenu(PopupMenu popupMenu) {
        this.popupMenu = popupMenu;
        popupMenu.show();
    }

    private void showShareMenu() {
        if (shareButton == null) {
            return;
        }

        PopupMenu.OnMenuItemClickListener menuItemClick = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.dranenor_popup_share_single_result) {
                    presenter.onShareSingleResultClicked();
                } else if (item.getItemId() == R.id.dranenor_popup_share_all_results) {
                    presenter.onShareAllResultsClicked();
                }
                return true;
            }
        };

        PopupMenu.OnDismissListener dismissListener = new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                clearPopupMenu();
                resumeLayout();
            }
        };

        pauseLayout();

        PopupMenu popupMenu = popupFactory
                .createMenuWithListeners(getContext().getApplicationContext(),
                        R.menu.dranenor_popup_share_results_split,
                        menuItemClick, dismissListener, shareButton);

        showPopupMenu(popupMenu);
    }

    /**
     * Runs on every attach, so a fragment that is attached again gets a freshly built component
     * and new injected instances.
     */
    @Inject
    void injectDependencies(Context context) {
        // dependency injection
        fragmentComponent = ComponentFinder.getComponent(context, FragmentComponent.Builder.class).build();
        fragmentComponent.inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectDependencies(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.split_results_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Animations start disabled
        mSplitResultsLayout.setAnimationsEnabled(false);
        mSplitResultsDetailLayout.setAnimationsEnabled(false);

        // The top-bar buttons are found by hand rather than bound, and they are stored only after
        // their click listeners are set; clicks just notify the presenter.
        View topBar = view.findViewById(R.id.split_results_top_bar);
        TopBarButton shareButton = topBar.findViewById(R.id.shareIcon);
        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onShareClicked();
            }
        };
        shareButton.setOnClickListener(buttonListener);

        TopBarButton trashButton = topBar.findViewById(R.id.trashIcon);
        trashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onTrashClicked();
            }
        });

        this.shareButton = shareButton;
        this.trashButton = trashButton;

        return view;
    }

    @Override
    public void onDestroyView() {
        // Presenters are detached before unbind() nulls the layouts they were given; unbind()
        // throws if it is called a second time.
        super.onDestroyView();
        splitPresenter.detachView();
        detailPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        splitPresenter.onResume();
        detailPresenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is started before the subscription so its actions begin at start;
        // observeOn keeps the handlers, which touch views and dialogs, on the UI thread.
        presenter.start();
        presenter.observeActions().observeOn(AndroidSchedulers.mainThread()).subscribe(actionObserver);
    }

    @Override
    public void onStop() {
        // Stops in reverse of onStart: dismisses any open popup, whose dismiss listener also
        // resumes the list, stops the list, closes any dialog, stops the presenter, then drops the
        // action subscription.
        super.onStop();
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
        mSplitResultsLayout.stop();
        dialogs.dismissDialog();
        presenter.stop();
        this.disposables.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife binding in onCreateView, so both layouts are non-null when they
        // are attached.
        splitPresenter.attachView(mSplitResultsLayout);
        detailPresenter.attachView(mSplitResultsDetailLayout);
        detailPresenter.setOnPacketLossClickListener(packetLossListener);
    }

    /**
     * Confirmation listener that deletes one result by the id captured when the item menu was
     * opened.
     */
    private class DeleteSingleResultAction extends ResultsDialogs.DismissListener {

        private final long itemId;

        public DeleteSingleResultAction(long itemId) {
            super(dialogs);
            this.itemId = itemId;
        }

        @Override
        protected void onConfirm() {
            presenter.deleteResult(itemId);
        }
    }

    /**
     * Confirmation listener for deleting all results.
     */
    private class DeleteAllResultsAction extends ResultsDialogs.DismissListener {

        DeleteAllResultsAction() {
            super(dialogs);
        }

        @Override
        protected void onConfirm() {
            presenter.deleteAllResults();
        }
    }

    /**
     * Confirmation listener for deleting the history.
     */
    private class DeleteHistoryAction extends ResultsDialogs.DismissListener {

        DeleteHistoryAction() {
            super(dialogs);
        }

        @Override
        public void onConfirm() {
            presenter.deleteHistory();
        }
    }

}
