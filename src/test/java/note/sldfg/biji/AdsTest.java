/*
 * Robolectric tests checking that tapping the first hot item on tab 2 leads to
 * ArticleDetailActivity1, both with ads on and with AdConfig.adDisable set. The first test also
 * checks the config data that the ad SDK was started with. enableAds runs after every test.
 */
package note.sldfg.biji;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import note.sldfg.biji.activty.ArticleDetailActivity1;
import note.sldfg.biji.ad.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * adDisable is a static flag, so it is reset after every test to keep the next test from
     * inheriting it.
     */
    @After
    public void enableAds() {
        AdConfig.adDisable = false;
    }

    /** Taps the first hot item on the 发现 tab; it must open its bundled article. */
    private void tapHotItemOpensArticle() {
        MainActivity main = TestSupport.startMainOnTab(2);
        RecyclerView hot = main.findViewById(R.id.listHot);
        hot.getChildAt(0).performClick();
        TestSupport.idle();
        // The next started activity must be the article screen, whichever ad path ran before it.
        assertEquals(ArticleDetailActivity1.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void videoAdServesNoAdThenTheTapGoesOn() {
        tapHotItemOpensArticle();
        // App started the ad SDK with personalised ads allowed.
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", TTAdSdk.getConfig().getData());
    }

    @Test
    public void adsDisabledTapOpensAtOnce() {
        AdConfig.adDisable = true;
        tapHotItemOpensArticle();
    }
}
