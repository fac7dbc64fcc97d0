/*
 * A settings view that inflates its own layout, shows the analytics flag in a switch, and sends
 * switch toggles and back-icon taps to an AnalyticsPresenter. The presenter is supplied later
 * through setAnalyticsInteractionListener, and until then user input is ignored. State comes in
 * through setAnalyticsEnabled, which drives the same switch.
 */
package com.dranenor.mobile4.screens.main.settings.analytics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.syrario.android.speedtest.china.R;

public class AnalyticsLayout extends ScrollView implements AnalyticsView {
    @BindView(R.id.analytics_switch)
    Switch mAnalyticsSwitch;
    @BindView(R.id.backIcon)
    View   mBackIcon;

    /**
     * Null until setAnalyticsInteractionListener runs. Both handlers check it, so taps made before
     * then are dropped rather than throwing.
     */
    private AnalyticsPresenter interactionListener;

    /**
     * Each constructor chains into the three-argument one, so initView runs once, whichever
     * constructor the inflater or code uses.
     */
    public AnalyticsLayout(Context context) {
        this(context, null);
    }

    public AnalyticsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalyticsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // Inflates the layout into this ScrollView itself, so the switch and back icon become its
        // descendants. Fill-viewport stretches shorter content to the viewport height.
        inflate(context, R.layout.analytics_layout, this);
        setFillViewport(true);

        // Must follow inflation and come before the listeners below, because it fills
        // mAnalyticsSwitch and mBackIcon from the inflated views.
        ButterKnife.bind(this);

        mAnalyticsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (interactionListener != null) {
                    interactionListener.setAnalyticsEnabled(b);
                }
            }
        });

        mBackIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) {
                    interactionListener.onBackPressed();
                }
            }
        });
    }

    @Override
    public void setAnalyticsEnabled(boolean enabled) {
        // setChecked fires the checked-change listener above when the state actually changes, so a
        // new value is also passed back to the presenter's setAnalyticsEnabled.
        mAnalyticsSwitch.setChecked(enabled);
    }

    @Override
    public void setAnalyticsInteractionListener(AnalyticsPresenter listener) {
        interactionListener = listener;
    }
}
