// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer).
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static final NiceVideoPlayerManager sInstance = new NiceVideoPlayerManager();
    private NiceVideoPlayer mPlayer;

    public static NiceVideoPlayerManager instance() {
        return sInstance;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        mPlayer = player;
    }

    public void releaseNiceVideoPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
