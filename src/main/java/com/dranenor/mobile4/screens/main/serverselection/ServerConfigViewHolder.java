/*
 * Holds one server row of the selection list, showing a TestServer in the row's texts, icon and
 * background and turning touches into calls on a ServerSelectionAdapter.ServerClickListener. bind
 * draws the row and writes the shown distance back into the server. setClickDelegate sends a row
 * click to onItemSelected, and a row long click or any touch on mThreeDots to onItemMenuRequested
 * through dispatchLongClick. Callbacks carry the adapter position and are skipped when the
 * listener is null or the holder has no position.
 */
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
import com.dranenor.speedtestengine.TestServer;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.ServerItemBinding;

class ServerConfigViewHolder extends RecyclerView.ViewHolder {

  ImageView mFavorite;
  ImageView mThreeDots;
  ConstraintLayout mRoot;
  TextView mServerName;
  TextView mServerLocation;
  TextView mServerDistance;

  ServerConfigViewHolder(View view) {
    super(view);

    // Each field takes the binding view assigned beside it: mFavorite is the flag image and
    // mThreeDots the favorite icon.
    ServerItemBinding binding = ServerItemBinding.bind(view);
    mFavorite = binding.flagImage;
    mThreeDots = binding.favoriteIcon;
    mRoot = binding.rowContainer;
    mServerName = binding.nameText;
    mServerLocation = binding.countryText;
    mServerDistance = binding.distanceText;
  }

  /**
   * Every long-press path and the mThreeDots tap go through here; the result says whether the
   * event was consumed.
   */
  static boolean dispatchLongClick(
      ServerConfigViewHolder holder, ServerSelectionAdapter.ServerClickListener listener) {
    return holder.notifyLongClick(listener);
  }

  @VisibleForTesting
  static double calculateDistanceInKilometers(Location currentUserLocation, TestServer server) {
    // Without a known user location the distance is 0 instead of a failure.
    if (currentUserLocation == null) {
      return 0;
    }

    return server.distanceTo(currentUserLocation.getLatitude(), currentUserLocation.getLongitude());
  }

  private boolean notifyLongClick(ServerSelectionAdapter.ServerClickListener listener) {
    if (listener != null) {
      int position = getAdapterPosition();
      // NO_POSITION is reported while the item is being removed or the adapter is updating;
      // returning false then leaves the long click unconsumed.
      if (position != RecyclerView.NO_POSITION) {
        listener.onItemMenuRequested(itemView, position);
        return true;
      }
    }
    return false;
  }

  void bind(
      TestServer server,
      Location currentUserLocation,
      boolean isFavorite,
      boolean isSelected,
      DistanceUnit distanceUnit) {

    int favoriteVisibility = (isFavorite) ? View.VISIBLE : View.GONE;
    // Holds a color resource, not a visibility: a highlight for the selected row, transparent
    // otherwise.
    int selectedVisibility =
        (isSelected) ? R.color.dranenor_midnight_navy : android.R.color.transparent;

    mRoot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), selectedVisibility));

    mFavorite.setVisibility(favoriteVisibility);
    // The sponsor and the server's name: TestServer keeps them as locality and ip (its name is the URL).
    mServerName.setText(server.getLocality());
    mServerLocation.setText(server.getIp());

    int titleResId = R.string.dranenor_distance_km;

    double distanceKm = calculateDistanceInKilometers(currentUserLocation, server);

    // For MILE the value is converted with DistanceUnit and labelled with the miles string instead
    // of the km one.
    if (distanceUnit == DistanceUnit.MILE) {
      distanceKm = DistanceUnit.KILOMETER.convert(distanceKm, DistanceUnit.MILE);
      titleResId = R.string.dranenor_distance_miles;
    }

    // Stores the value in the chosen unit, so the server holds miles when MILE is chosen.
    server.setDistance(distanceKm);
    // Math.floor rounds down first, e.g. 12.9 becomes 12.0, before the resource's format pattern
    // is applied.
    mServerDistance.setText(
        String.format(
            itemView.getResources().getString(titleResId), Math.floor(distanceKm)));
  }

  void setClickDelegate(ServerSelectionAdapter.ServerClickListener clickDelegate) {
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
            // A plain click reaches onItemSelected only when both the listener and the position
            // are present.
            if (clickDelegate != null) {
              int position = getAdapterPosition();
              if (position != RecyclerView.NO_POSITION) {
                clickDelegate.onItemSelected(itemView, position);
              }
            }
          }
        });

    mThreeDots.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // A tap here opens the same item menu as a long press; its result is not needed for a
            // click.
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
