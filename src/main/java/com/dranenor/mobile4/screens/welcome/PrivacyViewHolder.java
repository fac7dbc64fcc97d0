/*
 * Shows the privacy notice page of the welcome flow: agree and disagree buttons plus a subtitle
 * with two tappable links. The constructor turns the four listener callbacks into click listeners
 * once. Each bind call attaches those same listeners to freshly bound views. The @BindView fields
 * are read only after the base bind call has returned. getAnalyticsType tags the page as the
 * privacy notice.
 */
package com.dranenor.mobile4.screens.welcome;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dranenor.mobile4.screens.welcome.WelcomeEvents.AnalyticsEvent;

import butterknife.BindView;

import com.dranenor.mobile4.views.ClickableSpans;
import com.dranenor.mobile4.views.PillButton;

import com.dranenor.mobile4.screens.welcome.WelcomeContract.WelcomeListener;

import org.syrario.android.speedtest.china.R;

public class PrivacyViewHolder extends WelcomeActivity.BaseViewHolder {

    private final Resources resources;
    private final View.OnClickListener privacyPolicyListener;
    private final View.OnClickListener termsOfUseListener;
    private final View.OnClickListener agreeListener;
    private final View.OnClickListener disagreeListener;

    @BindView(R.id.gdpr_privacy_agree_button)
    PillButton mPrivacyAgreeButton;
    @BindView(R.id.gdpr_privacy_disagree_button)
    PillButton mPrivacyDisagreeButton;
    @BindView(R.id.gdpr_privacy_sub_title_2_text_view)
    TextView mPrivacySubtitle2;

    /**
     * The resources are kept so that bind can resolve strings later; the listeners just forward
     * each tap to the matching WelcomeListener method, so all decisions stay with viewModel.
     */
    public PrivacyViewHolder(Resources resources, boolean AFWAvailable, WelcomeListener viewModel) {
        this.resources = resources;

        this.privacyPolicyListener = view -> viewModel.onPrivacyPolicyClicked();
        this.termsOfUseListener = view -> viewModel.onTermsOfUseClicked();
        this.agreeListener = view -> viewModel.onPrivacyAgreeClicked();
        this.disagreeListener = view -> viewModel.onPrivacyDisagreeClicked();
    }


    @Override
    AnalyticsEvent.ScreenImpression.NoticeType getAnalyticsType() {
        return AnalyticsEvent.ScreenImpression.NoticeType.PRIVACY_NOTICE;
    }

    @Override
    protected void bind(View view) {
        // The base bind runs first because every field used below is a bound view.
        super.bind(view);

        mPrivacyAgreeButton.setOnClickListener(agreeListener);
        mPrivacyAgreeButton.setText(R.string.gdpr_privacy_button_agree);
        mPrivacyDisagreeButton.setOnClickListener(disagreeListener);
        mPrivacyDisagreeButton.setText(R.string.gdpr_privacy_button_disagree);

        // Each link text is resolved once and used twice, as a format argument of the subtitle and
        // as the text handed to linkSpan. Both uses must stay in step.
        String policyLinkStr = resources.getString(R.string.gdpr_privacy_policy_link);
        String touLinkStr = resources.getString(R.string.dranenor_terms_of_use);
        // SpannableString.valueOf wraps the formatted string so that clickable spans can be
        // attached to parts of it.
        SpannableString span = SpannableString.valueOf(resources.getString(R.string.gdpr_privacy_subtitle_2_with_tou,
                policyLinkStr, touLinkStr));
        // The two links get the same colour setup and differ only in which listener fires.
        WelcomeActivity.linkSpan(span, policyLinkStr,
                ClickableSpans.create(view.getContext(), R.color.dranenor_ui_blue, android.R.color.transparent,
                        true, privacyPolicyListener));
        WelcomeActivity.linkSpan(span, touLinkStr,
                ClickableSpans.create(view.getContext(), R.color.dranenor_ui_blue, android.R.color.transparent,
                        true, termsOfUseListener));
        mPrivacySubtitle2.setText(span);
        // Without LinkMovementMethod the TextView draws the clickable spans but never passes taps
        // to them.
        mPrivacySubtitle2.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
