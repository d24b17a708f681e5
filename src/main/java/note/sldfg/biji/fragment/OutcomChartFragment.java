/*
 * Draws a bar chart of daily totals for one month and one kind, read from DBManager. The base
 * class's loadData is called on resume and again whenever setDate changes the month. This class
 * overrides setAxisData to fill the bars and setYAxis to scale and hide the axes. When the month
 * has no rows, the chart is hidden and a text view is shown instead.
 */
package note.sldfg.biji.fragment;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import note.sldfg.biji.entity.BarChartItemBean;
import note.sldfg.biji.entity.DBManager;

public class OutcomChartFragment extends BaseChartFragment{
    /**
     * kind is passed to every DBManager query here; it stays 0 because nothing in this class
     * changes it.
     */
    int kind = 0;

    @Override
    public void onResume() {
        super.onResume();
        loadData(year,month,kind);
    }

    @Override
    protected void setAxisData(int year,int month){
        List<IBarDataSet> sets = new ArrayList<>();
        List<BarChartItemBean> dataList = DBManager.getSumMoneyOneDayInMonth(year,month,kind);
        // An empty month swaps the chart for chartTv and returns early, so no data set is built.
        if (dataList.size() == 0){
            barChart.setVisibility(View.GONE);
            chartTv.setVisibility(View.VISIBLE);
            return;
        }
        // Both visibilities are reset, because an earlier empty month may have hidden the chart.
        barChart.setVisibility(View.VISIBLE);
        chartTv.setVisibility(View.GONE);
        List<BarEntry> list = new ArrayList<>();
        // Pre-fills 31 zero bars at indices 0 to 30, so every possible day has an x slot and days
        // without data draw as empty.
        for (int i = 0; i < 31; i++) {
            list.add(new BarEntry(i, 0f));
        }
        for (int i = 0; i < dataList.size(); i++) {
            BarChartItemBean bean = dataList.get(i);
            // Day numbers are 1-based, so day 5's total goes to index 4; a day outside 1 to 31
            // would throw IndexOutOfBoundsException.
            list.get(bean.getDay() - 1).setY(bean.getSummoney());

        }
        BarDataSet barDataSet = new BarDataSet(list, "");
        barDataSet.setValueTextColor(Color.BLACK);
        barDataSet.setValueTextSize(8f);
        barDataSet.setColor(Color.RED);
        barDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Zero bars get no label, so the pre-filled empty days show no text; other values
                // print through float-to-string, e.g. 12.5 as "12.5" and 12 as "12.0".
                if (value == 0f){
                    return "";
                }
                return value+"";
            }
        });
        sets.add(barDataSet);
        BarData barData = new BarData(sets);
        barData.setBarWidth(0.2f);
        barChart.setData(barData);
    }

    @Override
    protected void setYAxis(int year,int month){
        double money = DBManager.getMaxMoneyOneDayInMonth(year,month,kind);
        // Rounds the largest daily total up, e.g. 87.3 becomes 88, so the tallest bar fits under
        // the axis maximum.
        float maxmoney = (float) Math.ceil(money);
        YAxis axisRight = barChart.getAxisRight();
        axisRight.setAxisMaximum(maxmoney);
        axisRight.setAxisMinimum(0f);
        // Both Y axes get the same range but are disabled, and so is the legend, so only the bars
        // and their value labels show.
        axisRight.setEnabled(false);

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMaximum(maxmoney);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setEnabled(false);
        barChart.getLegend().setEnabled(false);
    }

    @Override
    public void setDate(int year, int month) {
        // super.setDate runs first, then the chart reloads for the new year and month.
        super.setDate(year, month);
        loadData(year,month,kind);
    }
}
