// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): what the chart reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();
    int getColor();
    int getCircleColor();
    float getLineWidth();
    float getCircleRadius();
    int getHighLightColor();
    boolean isDrawValuesEnabled();
    float getValueTextSize();
    int getValueTextColor();
}
