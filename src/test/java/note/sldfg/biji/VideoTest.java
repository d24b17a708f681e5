/*
 * Robolectric tests of the SimplePlayer screen on a shadowed MediaPlayer. Setup registers the clip
 * with ShadowMediaPlayer, keeps the shadow of each MediaPlayer created afterwards, opens
 * SimplePlayer through its static playVideo entry and builds it with setup(). The tests then check
 * the title, source and state, the back-button path out of full screen, and the state after
 * destroy.
 */
package note.sldfg.biji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.ArrayList;

import note.sldfg.biji.activty.SimplePlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private static final String SRC = "android.resource://note.sldfg.biji/raw/clip";
    private ShadowMediaPlayer player;
    private ActivityController<SimplePlayer> screen;

    @Before
    public void playVideo() {
        // MediaInfo(5000, 0) gives the clip a 5000 ms duration and no preparation delay, so the
        // asynchronous prepare does not have to wait.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SRC), new MediaInfo(5000, 0));
        // Fires for every MediaPlayer created, so player holds the shadow of the most recent one.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = shadow);
        SimplePlayer.playVideo(TestSupport.startMain(), "风景", SRC);
        screen = Robolectric.buildActivity(SimplePlayer.class, TestSupport.nextStarted()).setup();
        TestSupport.idle();
    }

    @Test
    public void showsTheTitleAndPlaysTheSource() {
        QMUITopBarLayout topbar = screen.get().findViewById(R.id.topbar);
        assertEquals("风景", topbar.getTopBar().getTitle().toString());
        assertEquals(DataSource.toDataSource(SRC), player.getDataSource());
        assertEquals(State.STARTED, player.getState());
    }

    @Test
    public void backLeavesFullScreenFirstThenCloses() {
        SimplePlayer activity = screen.get();
        NiceVideoPlayer video = activity.findViewById(R.id.video_player);
        ArrayList<View> found = new ArrayList<>();
        // The full-screen control is found by its text 全屏; get(0) throws if no view under the
        // player shows that text.
        video.findViewsWithText(found, "全屏", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertTrue(video.isFullScreen());
        // The first back press only leaves full screen; the second one finishes the activity.
        activity.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyReleasesThePlayer() {
        screen.destroy();
        // release() moves a shadow player to END, so this state shows that destroying the activity
        // released the player.
        assertEquals(State.END, player.getState());
    }
}
