/*
 * RecyclerView row holder for one TestServer. bind fills in the locality, IP, distance, flag
 * visibility and a favourite background. setListener routes row taps to onItemSelected. Row long
 * presses, and taps or long presses on the favourite icon, go to onItemMenuRequested. Each call
 * passes the holder's current adapter position.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtestengine.DistanceUnit;
import com.dranenor.speedtestengine.TestServer;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.ServerItemBinding;

class ServerViewHolder extends RecyclerView.ViewHolder {
    ImageView flagView;
    ImageView favoriteButton;
    ConstraintLayout rowLayout;
    TextView nameView;
    TextView countryView;
    TextView distanceView;

    ServerViewHolder(View view) {
        super(view);
        ServerItemBinding binding = ServerItemBinding.bind(view);
        flagView = binding.flagImage;
        favoriteButton = binding.favoriteIcon;
        rowLayout = binding.rowContainer;
        nameView = binding.nameText;
        countryView = binding.countryText;
        distanceView = binding.distanceText;
    }

    /**
     * Static bridge that the anonymous listeners in setListener call.
     */
    static boolean performLongClickOf(ServerViewHolder holder, ServerSelectionAdapter.ServerClickListener listener) {
        return holder.performLongClick(listener);
    }

    @VisibleForTesting
    static double distanceTo(Location location, TestServer server) {
        // Without a location the distance is 0, which then displays as 0 in either unit.
        if (location == null) {
            return 0.0d;
        }
        return server.distanceTo(location.getLatitude(), location.getLongitude());
    }

    private boolean performLongClick(ServerSelectionAdapter.ServerClickListener listener) {
        if (listener != null) {
            // getAdapterPosition returns NO_POSITION when the holder no longer maps to an adapter
            // item. Such presses, and any press without a listener, return false so the long press
            // is not consumed.
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemMenuRequested(itemView, pos);
                return true;
            }
        }
        return false;
    }

    void bind(TestServer item, Location fromLocation, boolean displayFlag, boolean isFavorite, DistanceUnit preferredDistanceUnit) {
        int showFlagVisibility = displayFlag ? View.VISIBLE : View.GONE;
        // Favourites get a solid colour and other rows an explicit transparent background, which
        // matters because holders are reused for other servers.
        int rowBackground = isFavorite ? R.color.dranenor_midnight_navy : android.R.color.transparent;

        rowLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), rowBackground));

        flagView.setVisibility(showFlagVisibility);
        // The main line shows the server's locality and the second line its IP address.
        nameView.setText(item.getLocality());
        countryView.setText(item.getIp());

        // The distance to the given location is treated as kilometres. For MILE it is converted
        // with DistanceUnit and the miles string resource is used instead.
        double distanceInKm = distanceTo(fromLocation, item);
        int place = R.string.dranenor_distance_km;

        if (preferredDistanceUnit == DistanceUnit.MILE) {
            place = R.string.dranenor_distance_miles;
            distanceInKm = DistanceUnit.KILOMETER.convert(distanceInKm, DistanceUnit.MILE);
        }

        // Writes the displayed-unit value back into the TestServer, so the object's distance
        // changes on every bind.
        item.setDistance(distanceInKm);

        // Math.floor drops the fraction before formatting, so 12.9 becomes 12.0; the string
        // resource decides how that double is printed.
        String distance = String.format(itemView.getResources().getString(place), Math.floor(distanceInKm));
        distanceView.setText(distance);
    }

    void setListener(ServerSelectionAdapter.ServerClickListener listener) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return ServerViewHolder.performLongClickOf(ServerViewHolder.this, listener);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        listener.onItemSelected(itemView, pos);
                    }
                }
            }
        });

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the favourite icon requests the same menu as a long press on the row;
                // for a click, the boolean result is unused.
                ServerViewHolder.performLongClickOf(ServerViewHolder.this, listener);
            }
        });
        favoriteButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return ServerViewHolder.performLongClickOf(ServerViewHolder.this, listener);
            }
        });
    }

}
