// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): an axis, its label formatter, step and minimum.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    private ValueFormatter mValueFormatter = new ValueFormatter() {};
    private float mGranularity = 1f;
    private Float mAxisMinimum;
    /**
     * These flags are only stored here and the stub chart draws neither line, while MPAndroidChart
     * draws the axis line and grid lines when they are on.
     */
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f == null ? new ValueFormatter() {} : f;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /** The set minimum, or NaN when the axis starts at the data's minimum. */
    public float getAxisMinimum() {
        return mAxisMinimum == null ? Float.NaN : mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }
}
