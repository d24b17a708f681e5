/*
 * Covers the bookkeeping screens. RecordActivity's expense and income forms save a row into the
 * accounttb table of tally.db. OutcomChartFragment charts one month's daily expenses as bars. Form
 * tests pick the second type on a tab and check the single stored row against today's date from
 * the test's Calendar. Chart tests insert rows through DBManager before the fragment is attached,
 * so they exist when it first loads its month. They then check the bar data, axis maxima, value
 * labels and, in native graphics mode, drawn pixels.
 */
package note.sldfg.biji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.List;

import note.sldfg.biji.activty.RecordActivity;
import note.sldfg.biji.entity.AccountBean;
import note.sldfg.biji.entity.DBManager;
import note.sldfg.biji.fragment.OutcomChartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    Calendar c = Calendar.getInstance();
    /**
     * Calendar.MONTH counts from 0, so 1 is added to match the month column the screen stores.
     */
    int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1;

    /** On the tab's form: taps the second type, enters the amount and saves. */
    private RecordActivity record(int tab, String amount) {
        RecordActivity a = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ((TabLayout) a.findViewById(R.id.record_tabs)).getTabAt(tab).select();
        TestSupport.idle();
        // Tab 0 holds the expense form and tab 1 the income form; the fragment list index follows
        // the tab index.
        View form = a.getSupportFragmentManager().getFragments().get(tab).requireView();
        ((GridView) form.findViewById(R.id.frag_record_gv)).performItemClick(null, 1, 1);
        ((EditText) form.findViewById(R.id.frag_record_et_money)).setText(amount);
        form.findViewById(R.id.frag_record_btn_save).performClick();
        return a;
    }

    private Cursor rows() {
        // Opens the app's database file directly; the columns come back in the order assertSaved
        // reads them.
        return RuntimeEnvironment.getApplication().openOrCreateDatabase("tally.db", 0, null)
                .rawQuery("select typename,money,year,month,day,kind from accounttb", null);
    }

    private void assertSaved(int kind, String type) {
        Cursor cur = rows();
        assertTrue(cur.moveToFirst());
        assertEquals(type, cur.getString(0));
        assertEquals(12.5, cur.getDouble(1), 0);
        assertEquals(y, cur.getInt(2));
        assertEquals(m, cur.getInt(3));
        assertEquals(c.get(Calendar.DAY_OF_MONTH), cur.getInt(4));
        assertEquals(kind, cur.getInt(5));
        // Exactly one row, so one save writes one record.
        assertEquals(1, cur.getCount());
    }

    @Test
    public void savesExpenseOfChosenType() {
        assertTrue(record(0, "12.5").isFinishing());
        assertSaved(0, "交通");
    }

    @Test
    public void incomeTabSavesKindOne() {
        assertTrue(record(1, "12.5").isFinishing());
        assertSaved(1, "奖金");
    }

    @Test
    public void emptyAmountIsRefused() {
        // An empty amount keeps the screen open, shows a toast and writes no row.
        assertFalse(record(0, "").isFinishing());
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows().getCount());
    }

    @Test
    public void backArrowCloses() {
        RecordActivity a = Robolectric.buildActivity(RecordActivity.class).setup().get();
        a.findViewById(R.id.record_iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    private OutcomChartFragment chart() {
        OutcomChartFragment f = new OutcomChartFragment();
        // commitNow attaches the fragment synchronously, so its view exists when chart() returns.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private void add(float money, int year, int month, int day, int kind) {
        DBManager.insertItemToAccounttb(new AccountBean("餐饮", money, year, month, day, kind));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chartShowsDailyExpenseOfThisMonth() {
        add(5, y, m, 5, 0);
        add(7.5f, y, m, 5, 0);
        add(3.2f, y, m, 20, 0);
        // Kind 1 is income; this 100 must stay out of the expense chart, or the axis maximum would
        // pass 13.
        add(100, y, m, 5, 1);
        BarChart bc = chart().requireView().findViewById(R.id.chart_bar);
        assertEquals(View.VISIBLE, bc.getVisibility());
        IBarDataSet set = bc.getData().getDataSets().get(0);
        List<BarEntry> bars = set.getEntries();
        // The test expects 31 bars, one per possible day, with day d at index d-1. Day 5 sums 5 +
        // 7.5 = 12.5 at index 4, and day 20 holds 3.2 at index 19.
        assertEquals(31, bars.size());
        assertEquals(12.5f, bars.get(4).getY(), 0);
        assertEquals(3.2f, bars.get(19).getY(), 0);
        assertEquals(0f, bars.get(5).getY(), 0);
        // With a largest day of 12.5, both axes top out at 13.
        assertEquals(13f, bc.getAxisLeft().getAxisMaximum(), 0);
        assertEquals(13f, bc.getAxisRight().getAxisMaximum(), 0);
        // A zero bar gets an empty label, while a nonzero bar shows its amount.
        assertEquals("", set.getValueFormatter().getFormattedValue(0f, bars.get(5), 0, null));
        assertEquals("12.5", set.getValueFormatter().getFormattedValue(12.5f, bars.get(4), 0, null));
        Bitmap bitmap = Bitmap.createBitmap(310, 100, Bitmap.Config.ARGB_8888);
        bc.layout(0, 0, 310, 100);
        bc.draw(new Canvas(bitmap));
        // On a 310-pixel-wide chart, x 45 on the bottom row lands on the red day 5 bar. x 55 lands
        // on day 6, which has no amount, so that pixel stays 0.
        assertEquals(Color.RED, bitmap.getPixel(45, 99));
        assertEquals(0, bitmap.getPixel(55, 99));
    }

    @Test
    public void monthWithoutRecordsShowsText() {
        View v = chart().requireView();
        // With no rows for the month, the chart is gone and the text view shows instead.
        assertEquals(View.GONE, v.findViewById(R.id.chart_bar).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.chart_tv).getVisibility());
    }

    @Test
    public void setDateSwitchesMonth() {
        add(9, 2000, 1, 3, 0);
        OutcomChartFragment f = chart();
        // setDate reloads for January 2000: day 3's 9 sits at index 2, and here the axis maximum
        // is exactly 9.
        f.setDate(2000, 1);
        BarChart bc = f.requireView().findViewById(R.id.chart_bar);
        assertEquals(View.VISIBLE, bc.getVisibility());
        assertEquals(9f, bc.getData().getDataSets().get(0).getEntries().get(2).getY(), 0);
        assertEquals(9f, bc.getAxisLeft().getAxisMaximum(), 0);
    }
}
