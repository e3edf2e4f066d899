/*
 * TextView subclass whose only change is the isFocused override. The three constructors forward
 * unchanged, so the view can be created in code or inflated from XML, with or without a default
 * style.
 */
package com.dt.fifth.modules.car;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context contex){
        super(contex);
    }
    public MarqueeTextView(Context contex, AttributeSet attrs){
        super(contex, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    // Always report focus so the marquee keeps scrolling
    @Override
    public boolean isFocused() {
        return true;
    }
}
