/*
 * Notes list tab: shows every DataModel stored through LitePal, highest id first, and opens
 * NoteActivity to view or write a note. The add button calls showVideoAd, and fragmentAdClose
 * continues the flow. That method posts a storage-permission request and then either starts a new
 * note or, if one already exists for today, asks whether to edit it. onResume re-queries the
 * database each time, so notes saved in NoteActivity appear on return.
 */
package note.sldfg.biji.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.text.SimpleDateFormat;
import java.util.List;

import note.sldfg.biji.R;
import note.sldfg.biji.activty.NoteActivity;
import note.sldfg.biji.ad.AdFragment;
import note.sldfg.biji.adapter.Tab2Adapter;
import note.sldfg.biji.decoration.GridSpaceItemDecoration;
import note.sldfg.biji.entity.DataModel;

import org.litepal.LitePal;

public class Tab1Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.addSome)
    QMUIAlphaImageButton add;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.empty_view)
    TextView empty_view;

    private Tab2Adapter mAdapter;

    /**
     * Holds today's date as yyyyMMdd; it is set in the permission callback and read by
     * EditTodayAction as the note's type extra.
     */
    String mNowTime;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        topbar.setTitle("笔记");
        // Ordering by id desc puts the most recently inserted notes first.
        List<DataModel> mDatas = LitePal.order("id desc").find(DataModel.class);
        mAdapter = new Tab2Adapter();
        mAdapter.addData(mDatas);
        // This runs after addData, so the empty view reflects the loaded count.
        hideEmptyView();
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        list.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 10), QMUIDisplayHelper.dp2px(getContext(), 12)));
        list.setAdapter(mAdapter);
        mAdapter.openImgListener(new Tab2Adapter.OpenImgListener() {
            @Override
            public void openImg(List<String> imgs, int pos) {
                ImagePreview.getInstance()
                        .setContext(getContext())
                        .setIndex(pos)
                        .setImageList(imgs)
                        .setShowCloseButton(true)
                        .setShowDownButton(false)
                        .start();
            }
        });
        // Tapping a note opens NoteActivity with pos 1 and that note's perfectTime as type, the
        // same extras EditTodayAction sends for today's note.
        mAdapter.setOnItemClickListener((adapter, view, pos) -> {
            String type = mAdapter.getItem(pos).getPerfectTime();
            Intent intent = new Intent(getContext(), NoteActivity.class);
            intent.putExtra("pos", 1);
            intent.putExtra("type", type);
            startActivity(intent);
        });

        // The add flow does not start here; it continues in fragmentAdClose.
        add.setOnClickListener(v -> showVideoAd());
    }

    /**
     * Shows the empty view when the adapter has no items, and hides it otherwise.
     */
    private void hideEmptyView() {
        int itemCount = mAdapter.getItemCount();
        if (itemCount > 0) {
            empty_view.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    private void getPermission() {
        //申请读写内存卡内容的权限
        XXPermissions.with(getContext()).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request((permissions, allGranted) -> {
            // If any requested permission is denied, nothing happens and the user must tap add
            // again.
            if (!allGranted) return;
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // The format yields eight digits for year, month and day, the same form that
            // perfectTime is matched against below.
            mNowTime = format.format(currentTimeMillis);
            // Notes whose perfectTime equals today's string decide between editing and creating.
            List<DataModel> all = LitePal.where("perfectTime=?", mNowTime).find(DataModel.class);
            if (all != null && all.size() > 0) {
                QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(getActivity());
                messageDialogBuilder.setMessage("您今天已经写了日记，是否要修改？");
                // Cancel only dismisses; confirm opens today's note through EditTodayAction, which
                // reads the mNowTime set above.
                messageDialogBuilder.addAction("取消", new DismissAction()).addAction("确定", new EditTodayAction(this)).show();
            } else {
                Intent intent = new Intent(getContext(), NoteActivity.class);
                // pos 0 with no type extra, unlike the pos 1 edit path.
                intent.putExtra("pos", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void fragmentAdClose() {
        // Posting to the top bar defers the permission request to the view's message queue, after
        // the current callback returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                getPermission();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter's data is replaced with a fresh query on every resume, and the empty view is
        // refreshed to match.
        List<DataModel> mDatas = LitePal.order("id desc").find(DataModel.class);
        mAdapter.setNewInstance(mDatas);
        mAdapter.notifyDataSetChanged();
        hideEmptyView();
    }

}
