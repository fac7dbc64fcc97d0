/*
 * Gives every tab a custom text view and colors that view itself so its text follows selection.
 * The layout listens to its own tab events, and each select, unselect or reselect picks the
 * selected or plain color from getTabTextColors. addTab and setTabTextColors apply the same
 * coloring.
 */
package com.dranenor.mobile4.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.google.android.material.tabs.TabLayout;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class O2TabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    /**
     * Lets a listener implement only onTabSelected; unselect and reselect default to doing
     * nothing.
     */
    public interface TabSelectionListener extends OnTabSelectedListener {
        @Override
        void onTabSelected(Tab tab);

        @Override
        default void onTabUnselected(Tab tab) {

        }

        @Override
        default void onTabReselected(Tab tab) {

        }
    }

    public O2TabLayout(Context context) {
        super(context);
        registerOwnListener();
    }

    public O2TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerOwnListener();
    }

    public O2TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerOwnListener();
    }

    private void registerOwnListener() {
        addOnTabSelectedListener(this);
    }

    private O2TextView getTabTextView(Tab tab) {
        // Expects the custom view set in addTab; tabIndex for the setTabText methods must be in
        // range, since getTabAt gives null otherwise.
        return tab.getCustomView().findViewById(R.id.tab_text_view);
    }

    private void applyTabTextColor(O2TextView tv, ColorStateList cs, boolean selected) {
        // The default color covers states the list lacks; a list with one color gives it both
        // selected and not.
        int defaultColor = cs.getDefaultColor();
        tv.setTextColor(selected ?
                cs.getColorForState(HorizontalScrollView.SELECTED_STATE_SET, defaultColor) :
                cs.getColorForState(HorizontalScrollView.EMPTY_STATE_SET, defaultColor));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        O2TextView text = getTabTextView(tab);
        applyTabTextColor(text, getTabTextColors(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        O2TextView text = getTabTextView(tab);
        applyTabTextColor(text, getTabTextColors(), false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        O2TextView text =  getTabTextView(tab);
        applyTabTextColor(text, getTabTextColors(), true);
    }

    public void setTabTextResource(int tabIndex, int strResId) {
        O2TextView textView = getTabTextView(getTabAt(tabIndex));
        textView.setText(strResId);
    }

    public void setTabTextValue(int tabIndex, CharSequence value) {
        O2TextView textView = getTabTextView(getTabAt(tabIndex));
        textView.setText(value);
    }

    @Override
    public void addTab(Tab tab, int position, boolean selected) {
        // The custom view is set and colored before super adds the tab, copying the text the tab
        // holds at this moment.
        tab.setCustomView(R.layout.o2_tab_text_view);
        O2TextView text = getTabTextView(tab);
        text.setText(tab.getText());
        applyTabTextColor(text, getTabTextColors(), selected);
        super.addTab(tab, position, selected);
    }

    @Override
    public void setTabTextColors(ColorStateList textColor) {
        // Existing tabs are recolored here; tabs added later read the new list in addTab.
        for (int i = 0; i < getTabCount(); ++i) {
            Tab tab = getTabAt(i);
            O2TextView tv = getTabTextView(tab);
            applyTabTextColor(tv, textColor, tab.isSelected());
        }
        super.setTabTextColors(textColor);
    }
}
