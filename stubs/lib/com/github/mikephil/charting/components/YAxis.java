// Stand-in for MPAndroidChart (com.github.mikephil.charting): the y axis; its minimum and top space set the bar scale.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 10f;

    /** Room above the highest value, in percent of it. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setZeroLineColor(int color) {
    }
}
