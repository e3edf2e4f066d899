// Stand-in for MPAndroidChart (com.github.mikephil.charting): the x axis. setSelTextColor and setSelPosition are the app's
// own additions: the label at the selected position is drawn in its own colour.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;
    private Integer selTextColor;
    private int selPosition = -1;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setSelTextColor(int color) {
        this.selTextColor = color;
    }

    public void setSelPosition(int position) {
        this.selPosition = position;
    }

    /** The colour of the label at x. */
    public int getLabelColor(float x) {
        return selTextColor != null && Math.round(x) == selPosition ? selTextColor : getTextColor();
    }
}
