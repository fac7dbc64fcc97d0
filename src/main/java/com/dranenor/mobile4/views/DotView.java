package com.dranenor.mobile4.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the small round views: the ring image and the dots of the host assembly. Subclasses do
 * their own drawing in onDraw; a dot that is never attached is drawn by its parent through
 * {@link View#draw}.
 */
public class DotView extends View {

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
