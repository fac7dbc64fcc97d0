/*
 * Fills the favourite icon, menu icon, root and three text fields of a server list row from the
 * row view, and nulls them on unbind. Each lookup checks the view's type and throws on a missing
 * id or wrong type. The row then reads and writes these views through the holder's fields.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.syrario.android.speedtest.china.R;

public class ServerConfigViewHolder_ViewBinding implements Unbinder {
    private ServerConfigViewHolder target;

    /**
     * The source is the row's item view. Every lookup must succeed, or construction throws before
     * the holder can be used.
     */
    public ServerConfigViewHolder_ViewBinding(ServerConfigViewHolder target, View source) {
        this.target = target;

        target.mFavorite = Utils.findRequiredViewAsType(source, R.id.dranenor_imageview_server_selection_item_favorite, "field 'mFavorite'", ImageView.class);
        target.mThreeDots = Utils.findRequiredViewAsType(source, R.id.dranenor_imageview_server_selection_three_dots, "field 'mThreeDots'", ImageView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.dranenor_constraintlayout_server_selection_item_root, "field 'mRoot'", ConstraintLayout.class);
        target.mServerName = Utils.findRequiredViewAsType(source, R.id.dranenor_textview_server_selection_item_server_name, "field 'mServerName'", TextView.class);
        target.mServerLocation = Utils.findRequiredViewAsType(source, R.id.dranenor_textview_server_selection_item_server_location, "field 'mServerLocation'", TextView.class);
        target.mServerDistance = Utils.findRequiredViewAsType(source, R.id.dranenor_textview_server_selection_item_server_distance, "field 'mServerDistance'", TextView.class);
    }

    @Override
    public void unbind() {
        ServerConfigViewHolder target = this.target;
        // Throws if unbind has already run, because target is set to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFavorite = null;
        target.mThreeDots = null;
        target.mRoot = null;
        target.mServerName = null;
        target.mServerLocation = null;
        target.mServerDistance = null;
    }
}
