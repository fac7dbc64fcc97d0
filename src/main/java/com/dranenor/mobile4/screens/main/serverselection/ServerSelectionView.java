package com.dranenor.mobile4.screens.main.serverselection;

import android.location.Location;
import android.view.MenuItem;
import android.view.View;

import com.dranenor.speedtestengine.DistanceUnit;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.TestServer;

import java.util.List;

/**
 * The server picker's view as its presenter drives it and ServerSelectionLayout implements it:
 * the server list, paging, search, the server popups and the close buttons, with the listeners
 * through which the view reports the user's actions.
 */
public interface ServerSelectionView {

    void showBackButton();

    void showCloseButton();

    void setDistanceUnit(DistanceUnit unit);

    /** Paging reached the end: the progress row goes. */
    void showEndOfList();

    /** The popup of a server that is not the favourite (favourite, select). */
    void showFavoritePopup(View anchorView, TestServer item);

    /** The popup of the favourite server (unfavourite, select). */
    void showUnfavoritePopup(View anchorView, TestServer item);

    void updateServers(List<TestServer> servers);

    void setDisplayNoSearchResults(boolean display);

    void setInfiniteScrollEnabled(boolean enabled);

    void setLocation(Location location);

    void setOnCloseListener(OnCloseListener listener);

    void setOnInfiniteScrollListener(OnInfiniteScrollListener listener);

    void setOnItemClickListener(OnItemClickListener listener);

    void setOnPopupMenuItemClickListener(OnPopupMenuItemClickListener listener);

    void setOnSearchClearListener(OnSearchClearListener listener);

    void setOnSelectAutoClickListener(OnSelectAutoClickListener listener);

    void setSearchDelegate(SearchDelegate delegate);

    void setServerManager(ServerManager serverManager);

    void setServers(List<TestServer> servers);

    void notifySearchCleared();

    interface OnCloseListener {
        void onClose(ServerSelectionView view);
    }

    interface OnSearchClearListener {
        void onSearchClear(ServerSelectionView view);
    }

    interface SearchDelegate {
        void onQueryTextChanged(ServerSelectionView view, String query);
    }

    interface OnSelectAutoClickListener {
        void onSelectAutoClick(ServerSelectionView view);
    }

    interface OnInfiniteScrollListener {
        void onLoadMore(ServerSelectionView view, int atPosition);
    }

    interface OnItemClickListener {
        void onItemSelected(View view, TestServer server);

        void onItemMenuRequested(View view, TestServer server);
    }

    interface OnPopupMenuItemClickListener {
        void onPopupMenuItemClick(MenuItem item, TestServer server);
    }
}
