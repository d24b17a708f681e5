/*
 * Plays one video using NiceVideoPlayer's native player type and a TxVideoPlayerController titled
 * from the intent. playVideo is the entry point: it packs the title and rawId extras that
 * initVideoPlayer reads back. Playback starts as soon as init runs. onDestroy releases the player
 * through NiceVideoPlayerManager, and a back press first leaves full screen.
 */
package note.sldfg.biji.activty;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import note.sldfg.biji.R;
import note.sldfg.biji.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @Override
    protected void init() {
        initVideoPlayer();
    }

    public static void playVideo(Context context,String title,String rawid)
    {
        Intent intent =new Intent(context,SimplePlayer.class);
        intent.putExtra("title",title);
        intent.putExtra("rawId",rawid);
        context.startActivity(intent);
    }

    private void initVideoPlayer() {
        String title = getIntent().getStringExtra("title");

        String rawId = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> {
            finish();
        });
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);

        // The rawId string is passed as the video source, with no headers.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);

        // The controller is attached before start, so it shows the title and controls from the
        // beginning.
        videoPlayer.setController(controller);
        videoPlayer.start();
        showSecondPageAd_TwoBanner(bannerView,findViewById(R.id.bannerView2));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base teardown runs.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // While the player is full screen, back only exits full screen; the next press goes to the
        // base handling.
        if(videoPlayer != null && videoPlayer.isFullScreen())
        {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();

    }
}
