/*
 * Binds the seven result views of a test from a source view onto a ResultsAssemblyViewHolder:
 * three ping values, a jitter value, download and upload transfer results, and their enclosing
 * layout. Each lookup must find the id with the right type or the constructor throws. Unbind first
 * checks that the binding is still live, then clears every one of the seven fields.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.IconTitleValueResultView;
import com.dranenor.mobile4.views.IconValueResultView;
import com.dranenor.mobile4.views.TransferResultView;

import org.syrario.android.speedtest.china.R;

public class ResultsAssemblyViewHolder_ViewBinding implements Unbinder {
  private ResultsAssemblyViewHolder target;

  public ResultsAssemblyViewHolder_ViewBinding(ResultsAssemblyViewHolder target, View source) {
    this.target = target;

    // The three ping views share IconValueResultView while jitter below is an
    // IconTitleValueResultView, so the layout must keep these exact classes for each id.
    target.mPingIdleTestResult = Utils.findRequiredViewAsType(source, R.id.test_result_item_ping_idle, "field 'mPingIdleTestResult'", IconValueResultView.class);
    target.mPingDownloadTestResult = Utils.findRequiredViewAsType(source, R.id.test_result_item_ping_download, "field 'mPingDownloadTestResult'", IconValueResultView.class);
    target.mPingUploadTestResult = Utils.findRequiredViewAsType(source, R.id.test_result_item_ping_upload, "field 'mPingUploadTestResult'", IconValueResultView.class);
    target.mJitterTestResult = Utils.findRequiredViewAsType(source, R.id.test_result_item_jitter, "field 'mJitterTestResult'", IconTitleValueResultView.class);
    target.mDownloadResultsView = Utils.findRequiredViewAsType(source, R.id.download_result_view, "field 'mDownloadResultsView'", TransferResultView.class);
    target.mUploadResultsView = Utils.findRequiredViewAsType(source, R.id.upload_result_view, "field 'mUploadResultsView'", TransferResultView.class);
    // The same container id is also looked up by GoToPingCompleteViewHolder's binding.
    target.mResultsAssemblyLayout = Utils.findRequiredViewAsType(source, R.id.results_assembly_layout, "field 'mResultsAssemblyLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ResultsAssemblyViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPingIdleTestResult = null;
    target.mPingDownloadTestResult = null;
    target.mPingUploadTestResult = null;
    target.mJitterTestResult = null;
    target.mDownloadResultsView = null;
    target.mUploadResultsView = null;
    target.mResultsAssemblyLayout = null;
  }
}
