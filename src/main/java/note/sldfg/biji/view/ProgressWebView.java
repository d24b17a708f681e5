/*
 * The bar is a 2 dp child view at the top left, driven by the WebChromeClient set here. A later
 * setWebChromeClient call replaces that client, and the bar then stops updating.
 */
package note.sldfg.biji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * A WebView with a thin progress bar on top that follows the page's load progress.
 */
public class ProgressWebView extends WebView {

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A WebView's LayoutParams take width, height, x and y, so 0, 0 pins the bar to the top
        // left.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(context, 2), 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a new load reports less.
                bar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }
        });
    }
}
