/*
 * Callbacks for a two-thumb seek bar: range value changes, flagged by whether the user caused
 * them, and the start and stop of a drag on either thumb.
 */
package com.dt.fifth.base.common.widget.seekbar;

/**
 * 滑动监听器
 */

public interface OnSeekBarChangedListener {

    void onRangeChanged(JMSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(JMSeekBar view, boolean isLeft);

    void onStopTrackingTouch(JMSeekBar view, boolean isLeft);

}
