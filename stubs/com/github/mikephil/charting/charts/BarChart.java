// Stand-in for MPAndroidChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Draws each entry as a bar from the bottom, scaled to the left axis range, with its label on top.
 */
public class BarChart extends View {
    private BarData data;
    private final YAxis axisLeft = new YAxis();
    /**
     * Never drawn, like the legend; MPAndroidChart draws both unless they are disabled.
     */
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float min = axisLeft.getAxisMinimum();
        float range = axisLeft.getAxisMaximum() - min;
        // Draws nothing without data or a hand-set axis range; MPAndroidChart computes the range
        // from the data and shows a no-data text instead.
        if (data == null || range <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        List<IBarDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IBarDataSet set = sets.get(i);
            float slot = (float) getWidth() / set.getEntries().size();
            float barWidth = data.getBarWidth() * slot;
            paint.setTextSize(set.getValueTextSize() * density);
            for (BarEntry e : set.getEntries()) {
                float left = (e.getX() + 0.5f) * slot - barWidth / 2;
                float top = getHeight() * (1 - (e.getY() - min) / range);
                paint.setColor(set.getColor());
                canvas.drawRect(left, top, left + barWidth, getHeight(), paint);
                paint.setColor(set.getValueTextColor());
                String label = set.getValueFormatter().getFormattedValue(e.getY(), e, i, null);
                canvas.drawText(label, left, Math.max(top, paint.getTextSize()), paint);
            }
        }
    }
}
