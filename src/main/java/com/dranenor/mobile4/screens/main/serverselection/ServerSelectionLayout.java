/*
 * A screen view that lists test servers in a RecyclerView with a search field, an auto-select
 * header and close and back buttons, forwarding each user action to listeners set through
 * ServerSelectionView. Every constructor inflates ServerSelectionBinding into this layout and
 * wires the views. setServerManager creates the adapter lazily and copies in the click listener,
 * distance unit and location stored so far. The matching setters store their value and push it to
 * the adapter once it exists, so they work in either order. A favourite or unfavourite popup
 * blocks list touches and load-more requests until it is dismissed.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.PopupMenuFactory;
import com.dranenor.mobile4.views.DividerItemDecoration;
import com.dranenor.mobile4.views.TopBarButton;
import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.speedtestengine.DistanceUnit;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.TestServer;

import java.util.List;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.ServerSelectionBinding;

import timber.log.Timber;

public class ServerSelectionLayout extends ConstraintLayout implements ServerSelectionView {

    @VisibleForTesting
    ServerSelectionView.OnSelectAutoClickListener onSelectAutoListener;
    @VisibleForTesting
    ServerSelectionView.OnPopupMenuItemClickListener popupItemListener;
    @VisibleForTesting
    ServerSelectionAdapter serverAdapter;
    @VisibleForTesting
    ServerSelectionView.SearchDelegate searchDelegate;
    @VisibleForTesting
    ServerSelectionView.OnInfiniteScrollListener infiniteScrollListener;
    @VisibleForTesting
    ServerSelectionView.OnSearchClearListener searchClearListener;
    @VisibleForTesting
    ServerSelectionView.OnCloseListener closeListener;
    @VisibleForTesting
    ServerSelectionView.OnItemClickListener itemClickListener;
    @VisibleForTesting
    Location location;
    O2TextView headerText;
    /**
     * Miles until setDistanceUnit is called; this value is copied into the adapter when it is
     * created.
     */
    private DistanceUnit distanceUnit = DistanceUnit.MILE;
    private PopupMenu popupMenu;
    /**
     * Starts false, so load-more requests are dropped until setInfiniteScrollEnabled(true) is
     * called or a popup is dismissed.
     */
    private boolean infiniteScrollEnabled = false;
    private ServerSelectionBinding binding;

    // Views the ButterKnife form (ServerSelectionLayout_ViewBinding) binds by id.
    RecyclerView mRecyclerView;
    SearchView mSearchBox;
    ConstraintLayout mSearchBoxContainer;
    O2TextView mSelectAutoView;
    O2TextView mNoResultsView;
    TopBarButton mCloseIcon;
    TopBarButton mBackIcon;
    /**
     * Returning true consumes every touch on the list, so while this listener is installed the
     * user can neither scroll nor tap rows.
     */
    private View.OnTouchListener touchBlocker = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    public ServerSelectionLayout(Context context) {
        super(context);
        initViews(context);
    }

    public ServerSelectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ServerSelectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void showBackButton() {
        // INVISIBLE rather than GONE keeps the hidden button's space in the layout while the other
        // button is shown.
        binding.closeButton.setVisibility(INVISIBLE);
        binding.backIcon.setVisibility(VISIBLE);
    }

    @Override
    public void showCloseButton() {
        binding.closeButton.setVisibility(VISIBLE);
        binding.backIcon.setVisibility(INVISIBLE);
    }

    @Override
    public void setDistanceUnit(DistanceUnit unit) {
        distanceUnit = unit;
        // The adapter may not exist yet; in that case setServerManager applies the stored unit
        // when it creates one.
        if (serverAdapter != null) {
            serverAdapter.setDistanceUnits(unit);
        }
    }

    @Override
    public void showEndOfList() {
        // Needs the adapter from setServerManager; hides the adapter's progress row and shows a
        // fixed toast.
        serverAdapter.hideProgress();
        Toast.makeText(getContext(), "You've reached the end of the list",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFavoritePopup(View anchorView, TestServer item) {
        // Replaces the stored popup so dismissPopupMenu targets the newest one; scrolling is
        // blocked before showing and released by onPopupDismissed.
        popupMenu = createPopupMenu(anchorView, R.menu.dranenor_popup_favorite_server, item);
        blockScrolling();
        popupMenu.show();
    }

    @Override
    public void showUnfavoritePopup(View anchorView, TestServer item) {
        popupMenu = createPopupMenu(anchorView, R.menu.dranenor_popup_unfavorite_server, item);
        blockScrolling();
        popupMenu.show();
    }

    public void dismissPopupMenu() {
        // Clearing the field makes a second call do nothing; dismissing triggers the dismiss
        // listener, which unblocks scrolling.
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
    }

    @Override
    public void updateServers(List<TestServer> servers) {
        // Unlike setServers, this performs no adapter check, so setServerManager must have run
        // first.
        serverAdapter.setServers(servers);
    }

    @Override
    public void setDisplayNoSearchResults(boolean display) {
        // With display true the list becomes INVISIBLE, keeping its layout space, and the empty
        // message becomes VISIBLE; with false the list shows and the message is GONE.
        int emptyVisible = display ? VISIBLE : GONE;
        int resultsVisible = display ? INVISIBLE : VISIBLE;

        binding.serverList.setVisibility(resultsVisible);
        binding.noResultsView.setVisibility(emptyVisible);
    }

    @Override
    public void setInfiniteScrollEnabled(boolean enabled) {
        infiniteScrollEnabled = enabled;
    }

    @Override
    public void setLocation(Location location) {
        this.location = location;
        if (serverAdapter != null) {
            serverAdapter.setLocation(location);
        }
    }

    @Override
    public void setOnCloseListener(ServerSelectionView.OnCloseListener listener) {
        closeListener = listener;
    }

    @Override
    public void setOnInfiniteScrollListener(ServerSelectionView.OnInfiniteScrollListener listener) {
        infiniteScrollListener = listener;
    }

    @Override
    public void setOnItemClickListener(ServerSelectionView.OnItemClickListener listener) {
        itemClickListener = listener;
        if (serverAdapter != null) {
            serverAdapter.setClickListener(listener);
        }
    }

    @Override
    public void setOnPopupMenuItemClickListener(ServerSelectionView.OnPopupMenuItemClickListener listener) {
        popupItemListener = listener;
    }

    @Override
    public void setOnSearchClearListener(ServerSelectionView.OnSearchClearListener listener) {
        searchClearListener = listener;
    }

    @Override
    public void setOnSelectAutoClickListener(ServerSelectionView.OnSelectAutoClickListener listener) {
        onSelectAutoListener = listener;
    }

    @Override
    public void setSearchDelegate(ServerSelectionView.SearchDelegate delegate) {
        searchDelegate = delegate;
    }

    @Override
    public void setServerManager(ServerManager serverManager) {
        // Only the first call creates and attaches an adapter; later calls with another
        // ServerManager leave the existing adapter in place. Values given earlier to the setters
        // are copied in here, because those setters skip the adapter while it is null.
        if (serverAdapter == null) {
            serverAdapter = new ServerSelectionAdapter(serverManager);
            serverAdapter.setClickListener(itemClickListener);
            serverAdapter.setDistanceUnits(distanceUnit);
            serverAdapter.setLocation(location);
            binding.serverList.setAdapter(serverAdapter);
        }
    }

    @Override
    public void setServers(List<TestServer> servers) {
        if (serverAdapter == null) {
            throw new IllegalStateException("You must call setServerManager(ServerManager) before" +
                    " you can use this adapter");
        }
        serverAdapter.setServers(servers);
    }

    @Override
    public void notifySearchCleared() {
        // Like the other notify methods, this does nothing when no listener is set.
        if (searchClearListener != null) {
            searchClearListener.onSearchClear(this);
        }
    }

    void notifyClose() {
        if (closeListener != null) {
            closeListener.onClose(this);
        }
    }

    public void openSearch() {
        // setIconified(false) expands the search field so the user can type at once.
        binding.searchView.setIconified(false);
    }

    public void notifyAutoSelect() {
        if (onSelectAutoListener != null) {
            onSelectAutoListener.onSelectAutoClick(this);
        }
    }

    private void blockScrolling() {
        // While a popup is open, both touches and load-more requests stop. unblockScrolling then
        // sets infinite scrolling to enabled, whatever its value was before blocking.
        binding.serverList.setOnTouchListener(touchBlocker);
        setInfiniteScrollEnabled(false);
    }

    private void unblockScrolling() {
        binding.serverList.setOnTouchListener(null);
        setInfiniteScrollEnabled(true);
    }

    private void initViews(Context context) {
        binding = ServerSelectionBinding.inflate(LayoutInflater.from(context), this);
        Drawable dividerDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.horizontal_divider);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(dividerDrawable);
        dividerItemDecoration.setStartEndMargin(getResources()
                .getDimensionPixelSize(R.dimen.dranenor_recyclerview_item_decoration_start_end_margin));

        // Pads the root by the status bar's left, top and right insets with no bottom padding, so
        // content starts below the status bar. Returning the insets unconsumed lets child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            androidx.core.graphics.Insets statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(statusBar.left, statusBar.top, statusBar.right, 0);
            return insets;
        });

        headerText = binding.autoSelectText;
        binding.serverList.setLayoutManager(layoutManager);
        binding.serverList.addItemDecoration(dividerItemDecoration);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change goes to the delegate along with this view, and returning true
                // marks the change as handled; without a delegate the text is only logged.
                if (searchDelegate == null) {
                    Timber.w("No search delegate set, nothing to handle query text: " + newText);
                } else {
                    searchDelegate.onQueryTextChanged(ServerSelectionLayout.this, newText);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only logs; returning true tells SearchView the query was handled, so
                // it runs no default action of its own.
                Timber.d("onQueryTextSubmit: " + query);
                return true;
            }
        });
        binding.serverList.addOnScrollListener(new InfiniteScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int atPosition) {
                // The base listener fires only near the end of the list. The request is passed on
                // only when infinite scrolling is enabled and a listener exists. A dropped request
                // still counts as loading in the base listener, so it fires again only after the
                // list grows.
                if (infiniteScrollEnabled && infiniteScrollListener != null) {
                    infiniteScrollListener.onLoadMore(ServerSelectionLayout.this, atPosition);
                }
            }
        });

        binding.searchButton.setOnClickListener(this::onSearchClick);
        binding.autoSelectText.setOnClickListener(this::onAutoSelectClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        // Close and back both end in notifyClose, so they differ only in which one is visible.
        binding.backIcon.setOnClickListener(this::onBackClick);

    }

    void onSearchClick(View view) {
        openSearch();
    }

    void onAutoSelectClick(View view) {
        notifyAutoSelect();
    }

    void onCloseClick(View view) {
        notifyClose();
    }

    private void onBackClick(View view) {
        notifyClose();
    }

    private boolean onPopupItemClick(TestServer item, MenuItem menuItem) {
        // The adapter is redrawn after the listener runs so rows reflect any favourite change;
        // returning true consumes the menu click whether or not a listener exists.
        if (popupItemListener != null) {
            popupItemListener.onPopupMenuItemClick(menuItem, item);
            serverAdapter.notifyDataSetChanged();
        }
        return true;
    }

    private void onPopupDismissed(PopupMenu menu) {
        unblockScrolling();
    }

    @VisibleForTesting
    PopupMenu createPopupMenu(View anchor, int menuRes, TestServer item) {
        // The lambda captures item, so each popup acts on the server it was opened for.
        PopupMenu.OnMenuItemClickListener clickListener = menuItem -> onPopupItemClick(item, menuItem);
        PopupMenu.OnDismissListener dismissListener = this::onPopupDismissed;

        return new PopupMenuFactory.PopupMenuBuilder()
                .withMenuResource(menuRes)
                .withItemClickListener(clickListener)
                .withDismissListener(dismissListener)
                .withAnchor(anchor)
                .build(getContext().getApplicationContext());
    }

}
