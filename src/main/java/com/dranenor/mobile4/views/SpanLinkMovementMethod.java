/*
 * Tracks presses on LinkSpan ranges in a TextView and passes the touch on to LinkMovementMethod
 * only when a press that began on a span ends without leaving it. mSpan holds the span pressed at
 * ACTION_DOWN through the events that follow. Every event is consumed.
 */
package com.dranenor.mobile4.views;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanLinkMovementMethod extends LinkMovementMethod {

    private LinkSpan mSpan;

    private LinkSpan findTouchedSpan(TextView textView, Spannable spannable, MotionEvent event) {
        // The touch point is turned into layout coordinates: x 50 with left padding 10 and scroll
        // 0 gives 40.
        int x = (int)event.getX();
        int y = (int)event.getY();

        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);

        // Only the first span found at that offset is tried.
        LinkSpan[] links = spannable.getSpans(offset, offset, LinkSpan.class);

        if (links.length > 0 && isOffsetWithinSpan(offset, spannable, links[0])) {
            return links[0];
        }
        return null;
    }

    private boolean isOffsetWithinSpan(int offset, Spannable spannable, Object span) {
        return offset >= spannable.getSpanStart(span) && offset <= spannable.getSpanEnd(span);
    }

    @Override
    public boolean onTouchEvent(final TextView widget, final Spannable buffer,
            final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mSpan = findTouchedSpan(widget, buffer, event);
            if (mSpan != null) {
                mSpan.setChecked(true);
                // Selecting the span's range highlights it while the finger is down.
                Selection.setSelection(buffer, buffer.getSpanStart(mSpan), buffer.getSpanEnd(mSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            LinkSpan touchedSpan = findTouchedSpan(widget, buffer, event);
            // Moving off the span drops it, so the later up no longer reaches LinkMovementMethod.
            if (mSpan != null && touchedSpan != mSpan) {
                mSpan.setChecked(false);
                mSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            // Any action other than down or move, such as up or cancel, ends the press; super
            // handles it only while a span is still held.
            if (mSpan != null) {
                mSpan.setChecked(false);
                super.onTouchEvent(widget, buffer, event);
            }
            mSpan = null;
            Selection.removeSelection(buffer);
        }
        return true;
    }
}
