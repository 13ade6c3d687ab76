package com.zalrolio.live.mall.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView with extra space between its letters (the live room's title).
 */
public class ChangeTextViewSpace extends AppCompatTextView {

    public ChangeTextViewSpace(Context context) {
        super(context);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the space between letters, in dp.
     */
    public void setSpacing(float spacing) {
        float px = spacing * getResources().getDisplayMetrics().density;
        setLetterSpacing(px / getTextSize());
    }
}
