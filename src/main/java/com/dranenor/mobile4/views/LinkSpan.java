/*
 * Colours a clickable text span from a checked flag, switching text and background between a
 * normal pair and a checked pair, and forwards clicks to a View.OnClickListener.
 */
package com.dranenor.mobile4.views;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

public abstract class LinkSpan extends ClickableSpan {

    /**
     * The four int arguments are used directly as colour values; createLinkWithColors resolves
     * resource ids before calling this.
     */
    public static LinkSpan create(int normalColorRes, int normalBgColorRes, int checkedColorRes,
                                  int checkedBgColorRes, boolean underline,
                                  final View.OnClickListener clickListener) {
        return new LinkSpan(normalColorRes, normalBgColorRes, checkedColorRes,
                checkedBgColorRes, underline) {
            @Override
            public void onClick(View widget) {
                clickListener.onClick(widget);
            }
        };
    }

    /**
     * Uses the same colours for both states, so toggling checked changes nothing visible.
     */
    public static LinkSpan createLink(Context context, int colorRes, int bgColorRes,
                                      boolean underline,
                                      View.OnClickListener clickListener) {
        return createLinkWithColors(context, colorRes, bgColorRes, colorRes, bgColorRes, underline,
                clickListener);
    }

    /**
     * Resolves four colour resource ids with ContextCompat.getColor; pair 1 is the unchecked look
     * and pair 2 the checked look.
     */
    public static LinkSpan createLinkWithColors(Context context, int colorRes1, int bgColorRes1,
                                                int colorRes2, int bgColorRes2,
                                                boolean hasUnderline,
                                                View.OnClickListener clickListener) {
        return LinkSpan.create(
                ContextCompat.getColor(context, colorRes1),
                ContextCompat.getColor(context, bgColorRes1),
                ContextCompat.getColor(context, colorRes2),
                ContextCompat.getColor(context, bgColorRes2),
                hasUnderline,
                clickListener);
    }

    private int normalColor;
    private int normalBgColor;

    private int checkedColor;
    private int checkedBgColor;

    private boolean underlined;
    /**
     * Read at the next updateDrawState; setChecked itself does not redraw the text.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Applies ClickableSpan's defaults first, then overrides colour, background and underline from
     * the current checked state.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(checked ? checkedColor : normalColor);
        ds.bgColor = checked ? checkedBgColor : normalBgColor;
        ds.setUnderlineText(underlined);
    }

    /**
     * Private, so instances come only from the static factories, which supply onClick.
     */
    private LinkSpan(int normalColor, int normalBgColor, int checkedColor,
                     int checkedBgColor, boolean underlined) {
        this.normalColor = normalColor;
        this.normalBgColor = normalBgColor;
        this.checkedColor = checkedColor;
        this.checkedBgColor = checkedBgColor;
        this.underlined = underlined;
    }
}
