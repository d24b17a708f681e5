package note.sldfg.biji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;
import server.WeatherServer;

/**
 * The start (README): does the host's part. It starts the stand-in servers from stubs/ on loopback,
 * launches MainActivity as the launcher does, selects each tab, saves target/tab-N.png and prints
 * the texts that show. The normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        System.setProperty("biji.server", AppServer.start());
        System.setProperty("biji.weather", WeatherServer.start());
        MainActivity main = TestSupport.startMain();
        for (int i = 0; i < 4; i++) {
            main.tabSegment.selectTab(i);
            for (int k = 0; k < 50; k++) {
                Thread.sleep(20);
                TestSupport.idle();
            }
            View root = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/tab-" + (i + 1) + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder texts = new StringBuilder();
            collect(root, texts);
            System.out.println("tab " + main.tabSegment.getTab(i).getText() + " (target/tab-" + (i + 1) + ".png):" + texts);
        }
        AppServer.stop();
        WeatherServer.stop();
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Of the pager's pages only the one on screen.
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) collect(child, texts);
            }
        }
    }
}
