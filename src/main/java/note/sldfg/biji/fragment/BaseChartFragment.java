/*
 * Base for the month bar-chart fragments. init finds the chart and its caption; loadData fills the
 * x and y axes through the subclass hooks and then redraws. year and month start at the current
 * month, and setDate only stores new values without redrawing.
 */
package note.sldfg.biji.fragment;

import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

import java.util.Calendar;

import note.sldfg.biji.R;
import note.sldfg.biji.base.BaseFragment;

/**
 * A month's bar chart; month is 1-based and starts at this month.
 */
public abstract class BaseChartFragment extends BaseFragment {
    BarChart barChart;
    TextView chartTv;
    int year = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Calendar.MONTH counts from 0, hence the +1.
     */
    int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart;
    }

    @Override
    protected void init() {
        barChart = requireView().findViewById(R.id.chart_bar);
        chartTv = requireView().findViewById(R.id.chart_tv);
    }

    public void loadData(int year, int month, int kind) {
        setAxisData(year, month);
        setYAxis(year, month);
        barChart.invalidate();
    }

    protected abstract void setAxisData(int year, int month);

    protected abstract void setYAxis(int year, int month);

    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
    }
}
