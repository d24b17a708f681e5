/*
 * Discover tab showing JizhangModel articles three ways: a two-column recommended grid, a
 * one-column hot list and a banner. Every article tap stores the article in item and a display
 * type in type, then calls showVideoAd. fragmentAdClose later opens the article in the detail
 * screen that type selects. Because item and type are shared between the click handlers and
 * fragmentAdClose, the last tap before the ad decides what opens.
 */
package note.sldfg.biji.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import note.sldfg.biji.R;
import note.sldfg.biji.activty.ArticleDetailActivity;
import note.sldfg.biji.activty.ArticleDetailActivity1;
import note.sldfg.biji.activty.MoreActivity;
import note.sldfg.biji.ad.AdFragment;
import note.sldfg.biji.adapter.Tab3BannerAdapter;
import note.sldfg.biji.adapter.Tab3HotAdapter;
import note.sldfg.biji.adapter.Tab3TuijianAdapter;
import note.sldfg.biji.decoration.GridSpaceItemDecoration;
import note.sldfg.biji.entity.JizhangModel;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.listHot)
    RecyclerView listHot;
    @BindView(R.id.listTj)
    RecyclerView listTj;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.more)
    TextView more;
    private Tab3HotAdapter mTab3HotAdapter;
    private Tab3TuijianAdapter mTab3TuijianAdapter;
    private Tab3BannerAdapter mTab3BannerAdapter;
    /**
     * The article picked by the last tap; null until something is tapped.
     */
    private JizhangModel item;
    /**
     * -1 until the first tap; then 1 for recommended items and 2 for hot and banner items.
     */
    private int type = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void init() {
        topbar.setTitle("发现");

        initTuijian();

        initHot();

        initBanner();

        more.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), MoreActivity.class));
        });
    }

    private void initBanner() {
        // The banner shows the hot-list items at indices 3 and 4; subList throws if there are
        // fewer than 5 hot items.
        List<JizhangModel> datas = JizhangModel.getTab3Hot().subList(3, 5);

        mTab3BannerAdapter = new Tab3BannerAdapter(datas);
        mBanner.setIndicator(new CircleIndicator(getActivity()));
        mBanner.setIndicatorNormalColor(Color.parseColor("#FDFDFB"));
        mBanner.setIndicatorSelectedColor(Color.parseColor("#ED7094"));
        mBanner.setIndicatorRadius(10);
        mBanner.setBannerGalleryEffect(8, 11);
        mBanner.setAdapter(mTab3BannerAdapter);
        mTab3BannerAdapter.setOnBannerListener(new OnBannerListener<JizhangModel>() {
            @Override
            public void OnBannerClick(JizhangModel data, int position) {
                // Banner clicks use type 2, like hot-list clicks, so they open in the same detail
                // screen.
                item = data;
                type = 2;
                showVideoAd();
            }
        });

    }

    private void initHot() {
        List<JizhangModel> datas = JizhangModel.getTab3Hot();
        mTab3HotAdapter = new Tab3HotAdapter();
        mTab3HotAdapter.addData(datas);
        listHot.setLayoutManager(new GridLayoutManager(getContext(), 1));
        listHot.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 20),
                QMUIDisplayHelper.dp2px(getContext(), 14)));
        listHot.setAdapter(mTab3HotAdapter);
        mTab3HotAdapter.setOnItemClickListener((adapter, view, pos) -> {
            item = mTab3HotAdapter.getItem(pos);
            type = 2;
            showVideoAd();
        });
    }

    private void initTuijian() {
        mTab3TuijianAdapter = new Tab3TuijianAdapter();
        // Only the first two recommended articles are shown, one row of the two-column grid; fewer
        // than two would make subList throw.
        List<JizhangModel> datas = JizhangModel.getTab3Tuijian().subList(0, 2);
        mTab3TuijianAdapter.addData(datas);
        listTj.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listTj.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 20),
                QMUIDisplayHelper.dp2px(getContext(), 14)));
        listTj.setAdapter(mTab3TuijianAdapter);
        mTab3TuijianAdapter.setOnItemClickListener((adapter, view, pos) -> {
            item = mTab3TuijianAdapter.getItem(pos);
            type = 1;
            showVideoAd();
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Nothing opens if no article has been tapped yet.
        if (item == null) return;
        // type 1 opens ArticleDetailActivity with a mode of 1; any other type opens
        // ArticleDetailActivity1.
        if (type == 1) {
            ArticleDetailActivity.showDetail(getContext(), item, 1);
        } else {
            ArticleDetailActivity1.showDetail(getContext(), item);
        }
    }
}
