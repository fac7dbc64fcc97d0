package com.dranenor.mobile4.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button whose touch area reaches {@link #EXTRA_TOUCH_AREA_DP} beyond its bounds on each
 * side, through a TouchDelegate set on its parent once it is laid out. Meant for small close
 * buttons.
 */
public class ExtendedTouchableAreaImageButton extends AppCompatImageButton {

    static final int EXTRA_TOUCH_AREA_DP = 16;

    private final View.OnLayoutChangeListener layoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> extendTouchArea();

    public ExtendedTouchableAreaImageButton(Context context) {
        this(context, null);
    }

    public ExtendedTouchableAreaImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.imageButtonStyle);
    }

    public ExtendedTouchableAreaImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnLayoutChangeListener(layoutListener);
    }

    private void extendTouchArea() {
        if (!(getParent() instanceof View)) {
            return;
        }
        int extra = (int) (EXTRA_TOUCH_AREA_DP * getResources().getDisplayMetrics().density);
        Rect area = new Rect();
        getHitRect(area);
        area.inset(-extra, -extra);
        ((View) getParent()).setTouchDelegate(new TouchDelegate(area, this));
    }
}
