/*
 * A button that takes its font from XML attributes when built and lets callers change the font
 * later. The one- and two-argument constructors both end in the three-argument one. That
 * constructor creates a FontViewHelper and then reads the font attributes through it. Later,
 * applyFont goes through the same helper, while applyFontId goes straight to FontManager.
 */
package com.dranenor.speedtest.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dranenor.appcommon.R;

/**
 * Standard button style with default font & style.
 */
public class O2Button extends AppCompatButton implements ConnectingView, EditModeAware {

    private final FontViewHelper<O2Button> mFontableMixin;

    public O2Button(Context context) {
        this(context, null);
    }

    public O2Button(Context context, AttributeSet attrs) {
        // Falls back to the theme's o2ButtonStyle attribute, so a theme can restyle every button
        // built without an explicit style.
        this(context, attrs, R.attr.o2ButtonStyle);
    }

    public O2Button(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must be assigned before initializeAttributes runs, because that method applies the XML
        // font through this helper.
        mFontableMixin = new FontViewHelper<>(context, this);
        initializeAttributes(context, attrs, defStyle);
    }

    private void initializeAttributes(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is the default style attribute; the trailing 0 means no fallback style resource
        // is used.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.O2Button, defStyle, 0);
        try {
            mFontableMixin.applyFontAttribute(
                styledAttributes,
                R.styleable.O2Button_dranenorFont,
                R.styleable.O2Button_dranenorFontForcePrimary
            );
        } finally {
            // Recycled in finally so the TypedArray is released even if applying the font throws.
            styledAttributes.recycle();
        }
    }

    public void applyFont(TypefaceSpanStyle fontRequest) {
        mFontableMixin.applyFont(fontRequest);
    }

    @Override
    public boolean applyFontId(int id) {
        return FontManager.applyFontToView(getContext(), this, id);
    }

    @Override
    public void setTypefaceStyle(int typefaceStyle)
    {
        // Keeps the current typeface and changes only its style flags, such as bold or italic.
        setTypeface(this.getTypeface(), typefaceStyle);
    }

}
