/*
 * Makes a TextView report the baseline of its last line rather than its first, so baseline
 * alignment in a parent layout lines up with the bottom line of wrapped text.
 */
package com.dalralix.virtualrace.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaselineLastLineTextView extends TextView {

    public BaselineLastLineTextView(Context context) {
        super(context);
    }

    public BaselineLastLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaselineLastLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaselineLastLineTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getBaseline() {
        Layout layout = getLayout();
        // Before the text is laid out there is no Layout, so the stock first-line baseline is
        // returned.
        if (layout == null) {
            return super.getBaseline();
        }
        // Offset of the first line's baseline, applied to the last line instead
        int extraTopMargin = super.getBaseline() - layout.getLineBaseline(0);
        // For example, a stock baseline of 40 and a first-line baseline of 30 give an offset of
        // 10; with a last-line baseline of 90 the result is 100.
        int lastLineBaseline = layout.getLineBaseline(layout.getLineCount() - 1);
        return extraTopMargin + lastLineBaseline;
    }
}
