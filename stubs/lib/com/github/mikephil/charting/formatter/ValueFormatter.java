// Stand-in for MPAndroidChart (com.github.mikephil.charting): turns a value into the label drawn for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
