/*
 * Checks under Robolectric that a launcher-started MainActivity shows its four tabs in order, that
 * its pager refuses touches, and that selecting a tab moves the pager to the same page.
 */
package note.sldfg.biji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherShowsFourTabsOverAPagerThatDoesNotSwipe() {
        MainActivity main = TestSupport.startMain();
        String[] titles = {"笔记", "天气", "发现", "我的"};
        assertEquals(4, main.tabSegment.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], main.tabSegment.getTab(i).getText().toString());
        }
        long now = SystemClock.uptimeMillis();
        // A touch at (300, 300) makes onTouchEvent return false, so the pager takes no swipe and
        // pages change only through the tab segment.
        assertFalse(main.viewPager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0)));
        main.tabSegment.selectTab(2);
        // The selection reaches the pager through the main looper, so the looper must run before
        // the current item is read.
        TestSupport.idle();
        assertEquals(2, main.viewPager.getCurrentItem());
    }
}
