// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {

    private final TextView mTitle;
    private NiceVideoPlayer mPlayer;

    /**
     * Only a title and an enter-full-screen button; the library's controller also has play, seek
     * and exit controls.
     */
    public TxVideoPlayerController(Context context) {
        super(context);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle);
        Button full = new Button(context);
        full.setText("全屏");
        full.setOnClickListener(v -> mPlayer.enterFullScreen());
        addView(full, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        mPlayer = player;
    }
}
