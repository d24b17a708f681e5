// Stand-in for MPAndroidChart.
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean enabled = true;
    /**
     * Zero unless set; MPAndroidChart derives it from data.
     */
    private float axisMinimum;
    private float axisMaximum;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
