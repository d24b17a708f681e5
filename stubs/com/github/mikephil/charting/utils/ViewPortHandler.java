// Stand-in for MPAndroidChart.
package com.github.mikephil.charting.utils;

// Passed to value formatters; this stand-in draws over the whole view and passes null.
public class ViewPortHandler {
}
