// Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar fill, a vertical gradient from startColor (top) to
// endColor (bottom). setHighGradientColors is the app's own addition: the gradient of a
// highlighted bar.
package com.github.mikephil.charting.utils;

public class Fill {
    private final int startColor;
    private final int endColor;
    private int highStartColor;
    private int highEndColor;

    public Fill(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.highStartColor = startColor;
        this.highEndColor = endColor;
    }

    public void setHighGradientColors(int startColor, int endColor) {
        this.highStartColor = startColor;
        this.highEndColor = endColor;
    }

    public int getStartColor(boolean highlighted) {
        return highlighted ? highStartColor : startColor;
    }

    public int getEndColor(boolean highlighted) {
        return highlighted ? highEndColor : endColor;
    }
}
