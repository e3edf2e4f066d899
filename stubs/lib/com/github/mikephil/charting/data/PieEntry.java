// Stand-in for MPAndroidChart (com.github.mikephil.charting): one pie slice with its label. Icons are not drawn (the app
// turns them off), so the icon is not kept.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Drawable icon) {
        super(0f, value, null);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return getY();
    }
}
