/*
 * RadioButton whose toggle flips the checked state both ways, so tapping a checked button unchecks
 * it.
 */
package com.dt.fifth.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class AgreenRadioButton extends AppCompatRadioButton {

    public AgreenRadioButton(Context context) {
        super(context);
    }
    public AgreenRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public AgreenRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The standard RadioButton toggle only ever checks; inverting here lets the user clear the
     * selection.
     */
    @Override
    public void toggle(){
        setChecked(!isChecked());
    }
}
