/*
 * Fills the four views of one result row into a ResultViewHolder's fields, then clears them again
 * on unbind. The holder's constructor starts this through ButterKnife.bind, which passes the row's
 * view as source.
 */
package com.dranenor.mobile4.screens.main.results.main.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.VpnRingImageView;

import org.syrario.android.speedtest.china.R;

public class ResultsLayout$ResultViewHolder_ViewBinding implements Unbinder {
  private ResultsLayout.ResultViewHolder target;

  public ResultsLayout$ResultViewHolder_ViewBinding(ResultsLayout.ResultViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and checks the view against the given class. A missing id
    // or a wrong type throws an exception whose message uses the quoted field description.
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.table_cell_date, "field 'mDateText'", TextView.class);
    target.mDownloadText = Utils.findRequiredViewAsType(source, R.id.table_cell_download, "field 'mDownloadText'", TextView.class);
    target.mUploadText = Utils.findRequiredViewAsType(source, R.id.table_cell_upload, "field 'mUploadText'", TextView.class);
    target.mConnectionImageRing = Utils.findRequiredViewAsType(source, R.id.table_cell_type, "field 'mConnectionImageRing'", VpnRingImageView.class);
  }

  @Override
  public void unbind() {
    ResultsLayout.ResultViewHolder target = this.target;
    // unbind may run only once. The first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateText = null;
    target.mDownloadText = null;
    target.mUploadText = null;
    target.mConnectionImageRing = null;
  }
}
