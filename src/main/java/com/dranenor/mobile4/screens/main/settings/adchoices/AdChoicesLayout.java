/*
 * Shows the ad choices screen as a scrolling view that inflates its own content and fills two
 * paragraphs with tappable HTML links built from string resources. Switch toggles and back-icon
 * taps go to a single InteractionListener, and events that occur while no listener is set are
 * dropped. The owner sets the switch state through setChecked and registers the listener through
 * setAdChoiceInteractionListener.
 */
package com.dranenor.mobile4.screens.main.settings.adchoices;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.syrario.android.speedtest.china.R;

public class AdChoicesLayout extends ScrollView implements AdChoicesView {

    @BindView(R.id.ad_choices_switch)
    Switch mAdChoicesSwitch;

    @BindView(R.id.backIcon)
    View mBackIcon;

    @BindView(R.id.ad_choices_boy_text_2)
    TextView mPrivacyPolicyText;

    @BindView(R.id.ad_choices_boy_text_3)
    TextView mConsumersTextView;

    private AdChoicesView.InteractionListener interactionListener;

    public AdChoicesLayout(Context context) {
        this(context, null);
    }

    public AdChoicesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdChoicesLayout(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating into this must come before ButterKnife.bind, which finds the children by id and
     * throws if they are absent. The listeners are attached after bind because they use the bound
     * fields.
     */
    private void initView(Context context) {
        inflate(context, R.layout.ad_choices_layout, this);
        // Stretches the inflated content to at least the scroll view's height when it is shorter.
        setFillViewport(true);
        ButterKnife.bind(this);
        mAdChoicesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (interactionListener != null) {
                    interactionListener.onAdChoicesToggled(isChecked);
                }
            }
        });
        mBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onBackPressed();
                }
            }
        });
        setPrivacyPolicyText();
        setConsumersText();
    }

    private static void setHtmlText(TextView textView, String text) {
        textView.setText(Html.fromHtml(text));
        // Without LinkMovementMethod the anchors look like links but tapping them does nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setConsumersText() {
        // The consumers URL is passed as both format arguments.
        String privacyText = String.format(getResources().getString(R.string.ad_choices_body_text_3),
                getResources().getString(R.string.ad_choices_consumers_url),
                getResources().getString(R.string.ad_choices_consumers_url));
        setHtmlText(mConsumersTextView, privacyText);
    }

    private void setPrivacyPolicyText() {
        String privacyText = String.format(getResources().getString(R.string.ad_choices_body_text_2),
                getResources().getString(R.string.dranenor_privacy_url),
                getResources().getString(R.string.ad_choices_ziff_privacy_policy));
        setHtmlText(mPrivacyPolicyText, privacyText);
    }

    @Override
    public void setChecked(boolean checked) {
        // Switch reports a programmatic change that flips its state to the checked-change listener
        // set in initView. So this call also reaches onAdChoicesToggled while a listener is
        // registered.
        mAdChoicesSwitch.setChecked(checked);
    }

    @Override
    public void setAdChoiceInteractionListener(AdChoicesView.InteractionListener listener) {
        interactionListener = listener;
    }
}
