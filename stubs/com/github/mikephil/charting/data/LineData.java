// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): the data sets of a line chart and their value labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    private ValueFormatter valueFormatter = new ValueFormatter() {};

    public LineData(ILineDataSet... dataSets) {
        // This list has a fixed size, so adding a set through getDataSets throws, unlike
        // MPAndroidChart, whose data keeps a growable list.
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }
}
