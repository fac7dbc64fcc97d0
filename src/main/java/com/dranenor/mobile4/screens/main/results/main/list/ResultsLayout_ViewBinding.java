/*
 * Binds the eleven views ResultsLayout uses into its fields by id and clears them all on unbind.
 * The one-argument constructor uses the layout itself as the view root. Lookups need the views
 * present, so this must run after the layout's content is inflated.
 */
package com.dranenor.mobile4.screens.main.results.main.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class ResultsLayout_ViewBinding implements Unbinder {
  private ResultsLayout target;

  public ResultsLayout_ViewBinding(ResultsLayout target) {
    // The layout is both the object whose fields are filled and the view searched.
    this(target, target);
  }

  public ResultsLayout_ViewBinding(ResultsLayout target, View source) {
    this.target = target;

    target.mTypeHeaderView = Utils.findRequiredViewAsType(source, R.id.table_header_type, "field 'mTypeHeaderView'", O2TextView.class);
    target.mDateHeaderView = Utils.findRequiredViewAsType(source, R.id.table_header_date, "field 'mDateHeaderView'", O2TextView.class);
    // The download and upload headers, share, trash and top bar fields are typed View, so
    // findRequiredView skips the type check that findRequiredViewAsType makes.
    target.mDownloadHeaderView = Utils.findRequiredView(source, R.id.table_header_download, "field 'mDownloadHeaderView'");
    target.mUploadHeaderView = Utils.findRequiredView(source, R.id.table_header_upload, "field 'mUploadHeaderView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mShareView = Utils.findRequiredView(source, R.id.shareIcon, "field 'mShareView'");
    target.mTrashView = Utils.findRequiredView(source, R.id.trashIcon, "field 'mTrashView'");
    target.mUploadUnitsText = Utils.findRequiredViewAsType(source, R.id.dranenor_speedtes_results_history_header_upload_units_label, "field 'mUploadUnitsText'", O2TextView.class);
    target.mDownloadUnitsText = Utils.findRequiredViewAsType(source, R.id.dranenor_speedtes_results_history_header_download_units_label, "field 'mDownloadUnitsText'", O2TextView.class);
    target.mTopBarText = Utils.findRequiredViewAsType(source, R.id.dranenor_top_bar_logo_text, "field 'mTopBarText'", O2TextView.class);
    target.mResultsTopBar = Utils.findRequiredView(source, R.id.results_top_bar, "field 'mResultsTopBar'");
  }

  @Override
  public void unbind() {
    ResultsLayout target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeHeaderView = null;
    target.mDateHeaderView = null;
    target.mDownloadHeaderView = null;
    target.mUploadHeaderView = null;
    target.mRecyclerView = null;
    target.mShareView = null;
    target.mTrashView = null;
    target.mUploadUnitsText = null;
    target.mDownloadUnitsText = null;
    target.mTopBarText = null;
    target.mResultsTopBar = null;
  }
}
