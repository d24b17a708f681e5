/*
 * Drives the 我的 tab of MainActivity and the screens its rows open: the ad-personalisation switch,
 * the user agreement and privacy pages, feedback and the about version. Tests that need a server
 * point the app at AppServer through the biji.server system property. tearDown clears that
 * property and stops the server, so no test inherits either one. The privacy tests cover three
 * cases: a page the server serves, a policy the server lacks, and a server that does not answer.
 * The last two end on the bundled asset.
 */
package note.sldfg.biji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import note.sldfg.biji.activty.AboutActivity;
import note.sldfg.biji.activty.FeedbackActivity;
import note.sldfg.biji.activty.PrivacyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Asset URL the privacy screen falls back to; both fallback tests compare the loaded URL
     * against it.
     */
    private static final String BUNDLED = "file:///android_asset/privacy_policy.html";

    @After
    public void tearDown() {
        System.clearProperty("biji.server");
        AppServer.stop();
    }

    /** The 我的 tab, once the 天气 tab is done: its late answer would need a view this tab drops. */
    private static MainActivity meTab() {
        MainActivity main = TestSupport.startMain();
        // A toast appearing marks that the 天气 tab's request has finished. One more second of
        // looper time then lets its queued work run before the tab is switched.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.tabSegment.selectTab(3);
        TestSupport.idle();
        return main;
    }

    /**
     * Clicks the given row on a fresh 我的 tab and builds the activity the click started; startNext
     * fails if a different activity was requested.
     */
    private static Activity open(int row, Class<? extends Activity> type) {
        meTab().findViewById(row).performClick();
        return TestSupport.startNext(type);
    }

    /**
     * Depth-first search for a TextView with exactly this text; unlike NotesTest.find, it does not
     * require the view to be shown.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Resource id that Robolectric records for the drawable's source, used to tell the open and
     * closed notice icons apart.
     */
    private static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchFlipsStoredFlagIconAndAdConfig() {
        // The stored flag starts on, and commit writes it before the tab is built and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .edit().putBoolean("isOpen", true).commit();
        ImageView notice = meTab().findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        notice.performClick();
        TestSupport.idle();
        assertEquals(R.mipmap.icon_set_notice_close, icon(notice));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // The ad SDK config data is a JSON string: off puts personal_ads_type value 0, on puts
        // value 1.
        assertTrue(TTAdSdk.getConfig().getData().contains("\"personal_ads_type\",\"value\":\"0\""));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .getBoolean("isOpen", true));
        notice.performClick();
        TestSupport.idle();
        assertEquals(R.mipmap.icon_set_notice_open, icon(notice));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(TTAdSdk.getConfig().getData().contains("\"value\":\"1\""));
    }

    @Test
    public void userAgreementShowsBundledPage() {
        Activity page = open(R.id.policy, PrivacyActivity.class);
        assertEquals("file:///android_asset/user_agreement.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static String privacyPage(String server) {
        // Set before the row is opened, so the screen's request goes to this address.
        System.setProperty("biji.server", server);
        WebView web = open(R.id.layoutPrivacy, PrivacyActivity.class).findViewById(R.id.webView);
        TestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Waits for the latest dialog to close as well, so the URL read is the one left once the
        // screen has its answer.
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void privacyPolicyLoadsServerPageOnCode200() throws Exception {
        String server = AppServer.start();
        String url = privacyPage(server);
        // In the 200 case, the loaded URL is the server base plus m/privacy.html, and fetching it
        // proves the served page contains 隐私政策.
        assertEquals(server + "m/privacy.html", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("隐私政策"));
        }
    }

    @Test
    public void privacyPolicyFallsBackOnOtherCode() {
        // Removing the note.sldfg.biji/8 entry makes the server answer with another code. The
        // finally block puts it back, so later tests see the full map.
        String page = AppServer.POLICIES.remove("note.sldfg.biji/8");
        try {
            assertEquals(BUNDLED, privacyPage(AppServer.start()));
        } finally {
            AppServer.POLICIES.put("note.sldfg.biji/8", page);
        }
    }

    @Test
    public void privacyPolicyFallsBackWhenServerIsDown() {
        // Nothing answers on loopback port 9, so the request fails and the bundled page loads.
        assertEquals(BUNDLED, privacyPage("http://127.0.0.1:9/"));
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsText() {
        System.setProperty("biji.server", AppServer.start());
        // FEEDBACK records every submitted text on the server. Clearing it first lets the empty
        // submit be shown to have sent nothing.
        AppServer.FEEDBACK.clear();
        Activity page = open(R.id.feedback, FeedbackActivity.class);
        page.findViewById(R.id.submit).performClick();
        TestSupport.idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        // An empty submit shows a dialog with the tip instead of sending; the search walks that
        // dialog's decor view.
        assertTrue(shows(tip.getWindow().getDecorView(), "请输入反馈内容"));
        assertTrue(AppServer.FEEDBACK.isEmpty());
        ((EditText) page.findViewById(R.id.content)).setText("希望支持导出笔记");
        page.findViewById(R.id.submit).performClick();
        // Sending is asynchronous, and the activity finishing marks the answer's arrival. After
        // that, exactly one text is recorded.
        TestSupport.waitUntil(page::isFinishing);
        assertEquals("[希望支持导出笔记]", AppServer.FEEDBACK.toString());
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsVersion() {
        // Built directly rather than through a 我的 row, so this test needs no tab or server setup.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.8", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }
}
