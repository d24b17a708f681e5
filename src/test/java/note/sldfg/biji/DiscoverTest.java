/*
 * Robolectric tests of tab 2, the More list and the two article screens. The helper tap clicks one
 * row, lets the looper run and checks which activity the app started. The helper shown waits until
 * a screen's WebView has received HTML through loadDataWithBaseURL and returns that HTML. The
 * tests check list sizes and row intents, the trimming of a web article, the retry tip for an
 * unreachable page and the HTML of a bundled article.
 */
package note.sldfg.biji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import note.sldfg.biji.activty.ArticleDetailActivity;
import note.sldfg.biji.activty.ArticleDetailActivity1;
import note.sldfg.biji.activty.MoreActivity;
import note.sldfg.biji.entity.JizhangModel;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * findViewHolderForAdapterPosition needs the row to be laid out already. The Intent is
     * returned so that callers can check its extras.
     */
    private static Intent tap(Activity a, int list, int pos, Class<?> opens) {
        RecyclerView rv = a.findViewById(list);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        TestSupport.idle();
        Intent i = TestSupport.nextStarted();
        assertEquals(opens.getName(), i.getComponent().getClassName());
        return i;
    }

    private static JizhangModel model(Intent i) {
        return (JizhangModel) i.getSerializableExtra("model");
    }

    private static int count(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void discoverTabListsAndOpens() {
        MainActivity main = TestSupport.startMainOnTab(2);
        // Expected sizes: two recommended rows, ten hot rows and two banner pages.
        assertEquals(2, count(main, R.id.listTj));
        assertEquals(10, count(main, R.id.listHot));
        assertEquals(2, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        Intent tj = tap(main, R.id.listTj, 1, ArticleDetailActivity.class);
        assertEquals("坚持记账3个月后", model(tj).title);
        // A recommended row passes its model together with type 1.
        assertEquals(1, tj.getIntExtra("type", 0));
        assertEquals("f3", model(tap(main, R.id.listHot, 2, ArticleDetailActivity1.class)).url);
        main.findViewById(R.id.more).performClick();
        TestSupport.startNext(MoreActivity.class);
    }

    @Test
    public void moreListsTenAndOpensArticle() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(10, count(more, R.id.list));
        Intent i = tap(more, R.id.list, 0, ArticleDetailActivity.class);
        assertEquals("你会记账吗", model(i).title);
        assertEquals(1, i.getIntExtra("type", 0));
    }

    private static String shown(Activity a) {
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
        // The HTML may arrive after the activity starts, so the helper polls instead of reading
        // once.
        TestSupport.waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    /** The screen the user taps from. */
    private static Activity from() {
        // Built but never created, this activity serves only as the context that starts the
        // article screen.
        return Robolectric.buildActivity(Activity.class).get();
    }

    private static ArticleDetailActivity web(String url) {
        ArticleDetailActivity.showDetail(from(), new JizhangModel("文", null, url), 1);
        return TestSupport.startNext(ArticleDetailActivity.class);
    }

    @Test
    public void webArticleIsTrimmed() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The page body is the div with class _2rhmJa. The text outside it, the link's href
            // and the tail text 结尾 must be gone, while the protocol-relative data-original-src
            // must become an https src.
            server.enqueue(new MockResponse().setBody("<div class=\"_2rhmJa\"><p>正文<a href=\"/x\">链接</a>"
                    + "<img src=\"\" data-original-src=\"//img.test/a.png\">你对此结尾</p></div><p>外面</p>"));
            String html = shown(web(server.url("/p").toString()));
            assertTrue(html, html.contains("正文") && html.contains("链接") && html.contains("src=\"https://img.test/a.png\""));
            assertFalse(html, html.contains("href") || html.contains("结尾") || html.contains("外面"));
        }
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals the given string.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void unreachableArticleShowsTip() {
        // Port 9 on localhost is expected to refuse the connection, so the load fails and the tip
        // appears.
        web("http://127.0.0.1:9/p");
        TestSupport.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The tip dialog's text is found by walking its decor view.
            return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), "加载失败，请重试！");
        });
    }

    @Test
    public void bundledArticleShowsAsset() {
        JizhangModel hot = JizhangModel.getTab3Hot().get(0);
        ArticleDetailActivity1.showDetail(from(), hot);
        // The HTML must contain the item's miaoshu wrapped in a p tag.
        assertTrue(shown(TestSupport.startNext(ArticleDetailActivity1.class)).contains("<p>" + hot.miaoshu + "</p>"));
    }
}
