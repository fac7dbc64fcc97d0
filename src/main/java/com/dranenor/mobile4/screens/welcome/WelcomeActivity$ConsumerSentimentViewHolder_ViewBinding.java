/*
 * Fills ConsumerSentimentViewHolder's subtitle TextView and done PillButton from the inflated
 * page, so the holder's bind can set the linked text and the click listener; unbind reverses this.
 */
package com.dranenor.mobile4.screens.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.PillButton;

import org.syrario.android.speedtest.china.R;

public class WelcomeActivity$ConsumerSentimentViewHolder_ViewBinding implements Unbinder {
  private WelcomeActivity.ConsumerSentimentViewHolder target;

  public WelcomeActivity$ConsumerSentimentViewHolder_ViewBinding(
      WelcomeActivity.ConsumerSentimentViewHolder target, View source) {
    this.target = target;

    // A plain TextView; setHtmlText later replaces its text with clickable spans.
    target.mConsumerSentimentSubtitle = Utils.findRequiredViewAsType(source, R.id.gdpr_consumer_sentiment_subtitle, "field 'mConsumerSentimentSubtitle'", TextView.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.gdpr_consumer_sentiment_done, "field 'mDoneButton'", PillButton.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity.ConsumerSentimentViewHolder target = this.target;
    // Throws on a second call, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsumerSentimentSubtitle = null;
    target.mDoneButton = null;
  }
}
