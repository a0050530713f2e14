/*
 * Sets the bold sans-serif typeface after the superclass constructor has applied the XML
 * attributes, so it replaces any typeface chosen there.
 */
package com.example.livevideoaudiocall.lvc_view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the bold system sans-serif font.
 */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
