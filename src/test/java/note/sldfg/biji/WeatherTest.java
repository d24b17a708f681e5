/*
 * Robolectric tests of MainActivity's weather tab against a local WeatherServer, whose start()
 * result reaches the app through the biji.weather system property. WeatherServer.lastLocationKey
 * holds the location key of the latest request; tests read it to see which city was asked for and
 * reset it to null to notice a new request. After each test the server is stopped, the property
 * cleared and the default time zone restored.
 */
package note.sldfg.biji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;
import java.util.TimeZone;

import note.sldfg.biji.adapter.Main1Adapter;
import note.sldfg.biji.entity.WeatherModel;
import note.sldfg.biji.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * Read when the test object is built, before any test changes the default zone, so tearDown
     * can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private MainActivity main;

    @Before
    public void setUp() {
        System.setProperty("biji.weather", WeatherServer.start());
    }

    @After
    public void tearDown() {
        WeatherServer.stop();
        System.clearProperty("biji.weather");
        TimeZone.setDefault(zone);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void open() {
        main = TestSupport.startMainOnTab(1);
        // Waits until tv_main1_1 holds text, the sign the tests use that weather has been shown.
        TestSupport.waitUntil(() -> !text(R.id.tv_main1_1).isEmpty());
    }

    /**
     * Clicks the entry equal to name in the newest dialog; a name that is not listed runs i past
     * the end and getItem throws.
     */
    private static void pick(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        int i = 0;
        while (!name.equals(items.getItem(i))) i++;
        shadowOf(dialog).clickOnItem(i);
        TestSupport.idle();
    }

    @Test
    public void defaultCityShowsWeatherAndHoursFromThePublishHour() {
        // A time zone where it is now 22:00, so the hourly labels wrap past 23:00.
        int utc = Instant.now().atZone(ZoneOffset.UTC).getHour();
        // floorMod(22 - utc + 12, 24) - 12 gives an offset in -12..+11 that puts local time at 22.
        // Example: utc 3 gives 7 - 12 = -5, and 3 - 5 wraps to 22.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(22 - utc + 12, 24) - 12)));
        open();
        assertEquals("weathercn:101010100", WeatherServer.lastLocationKey);
        assertEquals("北京 3 晴 -4 ℃ 6 ℃", text(R.id.tv_main1_title) + " " + text(R.id.tv_main1_1) + " "
                + text(R.id.tv_main1_2) + " " + text(R.id.tv_main1_3) + " " + text(R.id.tv_main1_4));
        assertEquals(R.drawable.weather_bg_sun, shadowOf(((ImageView) main.findViewById(R.id.iv_main1_bg))
                .getDrawable()).getCreatedFromResId());
        List<WeatherModel> data = ((Main1Adapter) ((RecyclerView) main.findViewById(R.id.recycler_main1))
                .getAdapter()).getData();
        // NOW plus 24 hourly labels from local 22:00, so index 24 is 22 + 23 = 45, which wraps to
        // 21:00.
        assertEquals(25, data.size());
        String[] times = {"NOW", "22:00", "23:00", "00:00", "01:00"};
        for (int i = 0; i < times.length; i++) assertEquals(times[i], data.get(i).getTime());
        assertEquals("21:00", data.get(24).getTime());
    }

    @Test
    public void refreshAsksAgain() {
        open();
        WeatherServer.lastLocationKey = null;
        main.findViewById(R.id.ib_main1_refresh).performClick();
        // The button stays disabled while a request is out and is enabled again when it ends,
        // which the wait below relies on.
        assertFalse(main.findViewById(R.id.ib_main1_refresh).isEnabled());
        TestSupport.waitUntil(() -> main.findViewById(R.id.ib_main1_refresh).isEnabled());
        assertEquals("weathercn:101010100", WeatherServer.lastLocationKey);
    }

    @Test
    public void failedAnswerAndUnreachableServerToast() {
        // Storing city number 1 before the activity starts makes it ask for weathercn:1, which the
        // server answers with a failure.
        new SpUtils(RuntimeEnvironment.getApplication(), "weather_radar").putValue("weather_city_num", "1");
        main = TestSupport.startMainOnTab(1);
        TestSupport.waitUntil(() -> "天气查询失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("weathercn:1", WeatherServer.lastLocationKey);
        main.findViewById(R.id.ib_main1_refresh).performClick();
        // This refresh must finish before the server stops, so that only the next one meets the
        // unreachable server.
        TestSupport.waitUntil(() -> main.findViewById(R.id.ib_main1_refresh).isEnabled());
        WeatherServer.stop();
        main.findViewById(R.id.ib_main1_refresh).performClick();
        TestSupport.waitUntil(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void answerAfterTheTabWasLeftIsDropped() throws InterruptedException {
        // The weather request still goes out with tab 3 shown; the sleep lets the answer arrive.
        // With no assertion, the test fails only if handling that late answer throws.
        WeatherServer.lastLocationKey = null;
        main = TestSupport.startMainOnTab(3);
        TestSupport.waitUntil(() -> WeatherServer.lastLocationKey != null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void changeCityThroughTheAdAndPicker() {
        open();
        SpUtils sp = new SpUtils(main, "weather_radar");
        main.findViewById(R.id.tv_main1_title).performClick();
        TestSupport.idle();
        // The two picks answer the province dialog and then the city dialog, both named 上海.
        pick("上海");
        pick("上海");
        TestSupport.waitUntil(() -> "上海".equals(text(R.id.tv_main1_title)));
        assertEquals("weathercn:101020100", WeatherServer.lastLocationKey);
        assertEquals("11 小雨", text(R.id.tv_main1_1) + " " + text(R.id.tv_main1_2));
        assertEquals("上海 101020100 上海", sp.getValue("weather_province", "") + " "
                + sp.getValue("weather_city_num", "") + " " + sp.getValue("weather_city", ""));

        main.findViewById(R.id.tv_main1_title).performClick();
        TestSupport.idle();
        // 三沙 under 海南 is refused with a toast, and the stored number and shown title stay those of
        // 上海.
        pick("海南");
        pick("三沙");
        assertEquals("暂不支持该城市", ShadowToast.getTextOfLatestToast());
        assertEquals("101020100 上海", sp.getValue("weather_city_num", "") + " " + text(R.id.tv_main1_title));
        // A refresh after the refusal still names the city whose weather it shows.
        main.findViewById(R.id.ib_main1_refresh).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.ib_main1_refresh).isEnabled());
        assertEquals("上海", text(R.id.tv_main1_title));
    }
}
