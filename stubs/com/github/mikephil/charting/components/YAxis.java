// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): the value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /**
     * This flag is only stored, and the stub chart always draws the top label.
     */
    boolean mDrawTopYLabelEntry = true;

    public void setDrawTopYLabelEntry(boolean enabled) {
        mDrawTopYLabelEntry = enabled;
    }
}
