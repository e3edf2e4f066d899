package com.dt.fifth.base.common.widget.ovalbutton;

/**
 * Told when an OvalButton is tapped.
 */
public interface OnOvalButtonListener {

    /**
     * @param status the button's state after the tap
     * @param id     the button's view id
     */
    void onClick(boolean status, int id);
}
