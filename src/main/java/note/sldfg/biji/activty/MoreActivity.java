/*
 * Shows a one-column list of recommended JizhangModel entries under a top bar with a back button
 * and two banner slots. Tapping a row opens ArticleDetailActivity for that row's model. The list
 * and topbar fields used by init are assigned by MoreActivity_ViewBinding from the activity_more
 * layout.
 */
package note.sldfg.biji.activty;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import note.sldfg.biji.R;
import note.sldfg.biji.ad.AdActivity;
import note.sldfg.biji.adapter.Tab3MoreAdapter;
import note.sldfg.biji.decoration.GridSpaceItemDecoration;
import note.sldfg.biji.entity.JizhangModel;

@SuppressLint("NonConstantResourceId")
public class MoreActivity extends AdActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private Tab3MoreAdapter mAdapter;

    @Override
    protected void init() {
        showSecondPageAd_TwoBanner(findViewById(R.id.bannerView),findViewById(R.id.bannerView2));

        topbar.setTitle("精选推荐");
        topbar.addLeftBackImageButton().setOnClickListener((v)->{
            finish();
        });
        mAdapter = new Tab3MoreAdapter();
        mAdapter.addData(JizhangModel.getTab3Tuijian());
        list.setLayoutManager(new GridLayoutManager(activity, 1));
        // The spacing values are given in dp and converted to pixels for the screen density, with
        // a span count of 1 to match the one-column layout manager.
        list.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(activity, 20), QMUIDisplayHelper.dp2px(activity, 14)));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's data, so getItem returns the same model that addData
            // placed in that row.
            JizhangModel model = mAdapter.getItem(position);
            ArticleDetailActivity.showDetail(activity, model,1);
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_more;
    }
}
