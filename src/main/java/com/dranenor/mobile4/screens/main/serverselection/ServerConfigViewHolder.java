package com.dranenor.mobile4.screens.main.serverselection;

import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtestengine.DistanceUnit;
import com.dranenor.speedtestengine.ServerConfig;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.ServerSelectionItemBinding;

/**
 * Row for one server; the root background marks the selected server and the favorite icon marks
 * the favorite.
 */
class ServerConfigViewHolder extends RecyclerView.ViewHolder {

  ImageView mFavorite;
  ImageView mThreeDots;
  ConstraintLayout mRoot;
  TextView mServerName;
  TextView mServerLocation;
  TextView mServerDistance;

  ServerConfigViewHolder(View view) {
    super(view);

    ServerSelectionItemBinding binding = ServerSelectionItemBinding.bind(view);
    mFavorite = binding.favorite;
    mThreeDots = binding.threeDots;
    mRoot = binding.root;
    mServerName = binding.serverName;
    mServerLocation = binding.serverLocation;
    mServerDistance = binding.serverDistance;
  }

  /**
   * Returns true, consuming the long press, only when a listener exists and the holder still has
   * an adapter position.
   */
  static boolean dispatchLongClick(
      ServerConfigViewHolder holder, ServerSelectionAdapter.OnItemClickListener listener) {
    return holder.notifyLongClick(listener);
  }

  @VisibleForTesting
  static double calculateDistanceInKilometers(Location currentUserLocation, ServerConfig server) {
    // Without a location the distance is 0.
    if (currentUserLocation == null) {
      return 0;
    }

    return server.getDistance(currentUserLocation.getLatitude(), currentUserLocation.getLongitude());
  }

  private boolean notifyLongClick(ServerSelectionAdapter.OnItemClickListener listener) {
    if (listener != null) {
      int position = getAdapterPosition();
      // NO_POSITION means the row is being removed or awaits layout; the event is then dropped.
      if (position != RecyclerView.NO_POSITION) {
        listener.onItemLongClick(itemView, position);
        return true;
      }
    }
    return false;
  }

  void bind(
      ServerConfig server,
      Location currentUserLocation,
      boolean isFavorite,
      boolean isSelected,
      DistanceUnit distanceUnit) {

    int favoriteVisibility = (isFavorite) ? View.VISIBLE : View.GONE;
    // Holds a colour resource id, not a visibility.
    int selectedVisibility =
        (isSelected) ? R.color.dranenor_midnight_navy : android.R.color.transparent;

    mRoot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), selectedVisibility));

    mFavorite.setVisibility(favoriteVisibility);
    mServerName.setText(server.getSponsor());
    mServerLocation.setText(server.getName());

    int titleResId = R.string.dranenor_distance_km;

    double distanceKm = calculateDistanceInKilometers(currentUserLocation, server);

    if (distanceUnit == DistanceUnit.MILE) {
      // Converted before storing, so with MILE the server keeps the mile value.
      distanceKm = DistanceUnit.KILOMETER.convert(distanceKm, DistanceUnit.MILE);
      titleResId = R.string.dranenor_distance_miles;
    }

    // Writes into the shared ServerConfig; other readers see the value in the selected unit.
    server.setDistance(distanceKm);
    // Whole units only: 12.7 shows as 12.
    mServerDistance.setText(
        String.format(
            itemView.getResources().getString(titleResId), Math.floor(distanceKm)));
  }

  void setClickDelegate(ServerSelectionAdapter.OnItemClickListener clickDelegate) {
    itemView.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View view) {
            return dispatchLongClick(ServerConfigViewHolder.this, clickDelegate);
          }
        });

    itemView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (clickDelegate != null) {
              int position = getAdapterPosition();
              if (position != RecyclerView.NO_POSITION) {
                clickDelegate.onItemClick(itemView, position);
              }
            }
          }
        });

    // A tap on the three-dots icon takes the long-press path, so both gestures lead to the same
    // action.
    mThreeDots.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dispatchLongClick(ServerConfigViewHolder.this, clickDelegate);
          }
        });

    mThreeDots.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View view) {
            return dispatchLongClick(ServerConfigViewHolder.this, clickDelegate);
          }
        });
  }
}
