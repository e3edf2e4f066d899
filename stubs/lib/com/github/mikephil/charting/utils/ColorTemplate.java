// Stand-in for MPAndroidChart (com.github.mikephil.charting): ready-made colour lists.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] MATERIAL_COLORS = {
            Color.parseColor("#2ecc71"), Color.parseColor("#f1c40f"),
            Color.parseColor("#e74c3c"), Color.parseColor("#3498db")
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
