/*
 * Feeds a RecyclerView with server rows, followed by one trailing progress row while loading is
 * still under way. The row count is the server list size plus one when showProgress is set.
 * getItemViewType treats the position equal to that size as the progress row, so the two methods
 * must change together. Clicks on a row are mapped back to a TestServer by position and passed to
 * the listener given to setClickListener. Location, distance units and the ServerManager's
 * favorite and current selection are read at bind time to decorate each row.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtestengine.DistanceUnit;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.TestServer;

import java.util.ArrayList;
import java.util.List;

import org.syrario.android.speedtest.china.R;

class ServerSelectionAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  /**
   * These must match the literals used in onCreateViewHolder() and getItemViewType(): 1 for a
   * server row and 2 for the progress row.
   */
  @VisibleForTesting
  static final int VIEW_TYPE_ITEM = 1;
  @VisibleForTesting
  static final int VIEW_TYPE_PROGRESS = 2;
  /**
   * Null until setClickListener is called, and clicks are dropped while it is null.
   */
  private ServerSelectionView.OnItemClickListener clickListener;
  private DistanceUnit distanceUnits;
  private Location location;
  private ServerManager serverManager;
  @VisibleForTesting
  List<TestServer> servers = new ArrayList();
  @VisibleForTesting
  boolean showProgress = true;
  
  ServerSelectionAdapter(ServerManager paramServerManager)
  {
    serverManager = paramServerManager;
  }
  
  /**
   * Any view type other than 1 yields a progress row, so an unknown type never fails here.
   */
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    LayoutInflater localLayoutInflater = LayoutInflater.from(paramViewGroup.getContext());
    if (paramInt == 1)
    {
      View localView = localLayoutInflater.inflate(R.layout.server_selection_item, paramViewGroup, false);
      ServerViewHolder localServerViewHolder = new ServerViewHolder(localView);
      // The holder reports an adapter position, which is looked up in servers when the click
      // happens, so the row maps to whatever list is current at that moment.
      localServerViewHolder.setListener(new ServerSelectionAdapter.ServerClickListener()
      {
        public void onItemMenuRequested(View paramAnonymousView, int paramAnonymousInt)
        {
          if (clickListener == null) {
            return;
          }
          clickListener.onItemMenuRequested(paramAnonymousView, servers.get(paramAnonymousInt));
        }
        
        public void onItemSelected(View paramAnonymousView, int paramAnonymousInt)
        {
          if (clickListener == null) {
            return;
          }
          clickListener.onItemSelected(paramAnonymousView, servers.get(paramAnonymousInt));
        }
      });
      return localServerViewHolder;
    }
    View localView = localLayoutInflater.inflate(R.layout.server_selection_progress_item, paramViewGroup, false);
    return new ServerSelectionAdapter.ProgressViewHolder(localView);
  }
  
  void hideProgress()
  {
    // A removal is sent only when the row goes from shown to hidden, so calling this twice reports
    // one removal and RecyclerView stays in step with getItemCount.
    boolean wasShown = showProgress;
    showProgress = false;
    // the progress row is always the last one
    if (wasShown) {
      notifyItemRemoved(servers.size());
    }
  }
  
  /**
   * For example, 3 servers with progress shown give 4 rows: positions 0 to 2 are servers and 3 is
   * the progress row. After hideProgress the count is 3.
   */
  public int getItemCount()
  {
    int j = servers.size();
    int i;
    if (showProgress) {
      i = 1;
    } else {
      i = 0;
    }
    return j + i;
  }
  
  public int getItemViewType(int paramInt)
  {
    // the row right after the servers is the progress row
    if (paramInt == servers.size()) {
      paramInt = 2;
    } else {
      paramInt = 1;
    }
    return paramInt;
  }
  
  void setClickListener(ServerSelectionView.OnItemClickListener paramOnItemClickListener)
  {
    clickListener = paramOnItemClickListener;
  }
  
  void setDistanceUnits(DistanceUnit paramDistanceUnit)
  {
    distanceUnits = paramDistanceUnit;
  }
  
  void setLocation(Location paramLocation)
  {
    location = paramLocation;
  }
  
  /**
   * A non-empty current list is refilled in place and the whole data set is redrawn. An empty one
   * is replaced, and the new rows are reported as inserted from 0, so 5 servers give an inserted
   * range covering positions 0 to 4. In both branches the caller's items are copied into servers,
   * and the caller's list object itself is not stored.
   */
  void setServers(List<TestServer> paramList)
  {
    List localList = servers;
    if ((localList != null) && (!localList.isEmpty()))
    {
      servers.clear();
      servers.addAll(paramList);
      notifyDataSetChanged();
    }
    else
    {
      servers = new ArrayList();
      servers.addAll(paramList);
      notifyItemRangeInserted(0, paramList.size());
    }
  }
  
  public void onBindViewHolder(RecyclerView.ViewHolder paramF, int paramInt)
  {
    // Progress rows carry no data, so only server holders are bound.
    if ((paramF instanceof ServerViewHolder))
    {
      TestServer localTestServer = servers.get(paramInt);
      ServerSelection2 localServerSelection = serverManager.getCurrentSelection();
      boolean bool1 = localTestServer.equals(serverManager.getFavoriteServer());
      boolean bool2;
      // A row counts as selected only when a current selection exists and its primary server
      // equals this row's server.
      if ((localServerSelection != null) && (localServerSelection.getPrimaryServer().equals(localTestServer))) {
        bool2 = true;
      } else {
        bool2 = false;
      }
      ((ServerViewHolder)paramF).bind(localTestServer, location, bool1, bool2, distanceUnits);
    }
  }
  
  private static class ProgressViewHolder
    extends RecyclerView.ViewHolder
  {
    ProgressViewHolder(View paramView)
    {
      super(paramView);
    }
  }
  
  /**
   * Position-based callbacks from ServerViewHolder, which the listener built in onCreateViewHolder
   * turns into server objects.
   */
  static abstract interface ServerClickListener
  {
    public abstract void onItemSelected(View paramView, int paramInt);
    
    public abstract void onItemMenuRequested(View paramView, int paramInt);
  }
}
