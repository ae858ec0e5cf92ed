// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): draws the lines, points and axis labels; a tap selects the nearest point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends android.view.View {
    private final AxisBase xAxis = new AxisBase();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private OnChartValueSelectedListener listener;
    private boolean drawGridBackground = true, drawBorders, touchEnabled = true, dragEnabled = true;
    /**
     * The drag, scale and pinch-zoom flags are only stored, so no gesture pans or zooms as in
     * MPAndroidChart. The legend, the description and the right axis are also never drawn here.
     */
    private boolean scaleXEnabled = true, scaleYEnabled = true, pinchZoom;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AxisBase getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public ComponentBase getDescription() { return description; }
    public ComponentBase getLegend() { return legend; }
    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    private float px(float x) {
        float pad = getWidth() * 0.1f;
        return maxX == minX ? getWidth() / 2f : pad + (x - minX) / (maxX - minX) * (getWidth() - 2 * pad);
    }

    private float py(float y) {
        float pad = getHeight() * 0.12f;
        return maxY == minY ? getHeight() / 2f : getHeight() - pad - (y - minY) / (maxY - minY) * (getHeight() - 2 * pad);
    }

    private boolean measureRange() {
        if (data == null) return false;
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return false;
        if (!Float.isNaN(axisLeft.getAxisMinimum())) minY = axisLeft.getAxisMinimum();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(24f);
        if (!measureRange()) {
            paint.setColor(Color.GRAY);
            canvas.drawText("No chart data available", 10f, getHeight() / 2f, paint);
            return;
        }
        if (drawGridBackground) canvas.drawColor(Color.rgb(240, 240, 240));
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        float step = Math.max(xAxis.getGranularity(), 1e-3f);
        if (xAxis.isEnabled()) {
            for (float x = minX; x <= maxX; x += step) {
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px(x), getHeight() - 4f, paint);
            }
        }
        // Only the lowest and highest values get labels here, and no grid or axis lines are drawn,
        // while MPAndroidChart spaces several labels and draws grid lines.
        if (axisLeft.isEnabled()) {
            canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(minY, axisLeft), 2f, py(minY), paint);
            canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(maxY, axisLeft), 2f, py(maxY), paint);
        }
        for (ILineDataSet set : data.getDataSets()) {
            Entry prev = null;
            for (Entry e : set.getEntries()) {
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth() * 2);
                if (prev != null) canvas.drawLine(px(prev.getX()), py(prev.getY()), px(e.getX()), py(e.getY()), paint);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * 2, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * 2);
                    canvas.drawText(data.getValueFormatter().getPointLabel(e), px(e.getX()), py(e.getY()) - 10f, paint);
                    paint.setTextSize(24f);
                }
                prev = e;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) return false;
        // The point nearest by x is chosen when the finger lifts. MPAndroidChart also draws a
        // highlight and clears it when the same point is tapped again, which this stub never does.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        Entry nearest = null;
        int nearestSet = -1;
        if (measureRange()) {
            for (int i = 0; i < data.getDataSets().size(); i++) {
                for (Entry e : data.getDataSets().get(i).getEntries()) {
                    if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                        nearest = e;
                        nearestSet = i;
                    }
                }
            }
        }
        if (listener != null) {
            if (nearest == null) listener.onNothingSelected();
            else listener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
