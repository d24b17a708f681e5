/*
 * Renders DataModel entries as rows of time, date and content, each with an inner three-column
 * image grid backed by a new Tab2ImgAdapter. A tap on an image in the grid is passed to the
 * OpenImgListener set through openImgListener, along with that row's full image list and the
 * tapped index.
 */
package note.sldfg.biji.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import note.sldfg.biji.R;
import note.sldfg.biji.decoration.GridSpaceItemDecoration;
import note.sldfg.biji.entity.DataModel;

public class Tab2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    /**
     * Replaced on every bind, so it only ever refers to the inner adapter of the most recently
     * bound row.
     */
    private Tab2ImgAdapter mAdapter;
    private OpenImgListener  mOpenImgListener;
    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.time, item.getTime());
        helper.setText(R.id.date, item.getDate());
        helper.setText(R.id.content, item.getContent());
        RecyclerView imgList = helper.getView(R.id.imglist);
        // A new inner adapter on each bind keeps a recycled row from showing the images of its
        // previous item; when there are no images it stays empty, so the row shows none.
        mAdapter = new Tab2ImgAdapter();
        imgList.setAdapter(mAdapter);
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            mAdapter.addData(item.getImgs());
            imgList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // 复用的列表只添加一次间距
            if (imgList.getItemDecorationCount() == 0) {
                // The grid spacing is 5dp in both directions, converted to pixels for this screen,
                // across 3 columns, matching the layout manager above.
                imgList.addItemDecoration(new GridSpaceItemDecoration(3,
                        QMUIDisplayHelper.dp2px(getContext(), 5), QMUIDisplayHelper.dp2px(getContext(), 5)));
            }
            // pos is the index within the inner list, which was filled from item.getImgs() in
            // order, so it points at the same image in that list.
            mAdapter.setOnItemClickListener((a, v, pos)->{
                // If no listener has been set, image taps are ignored.
                if (mOpenImgListener != null) {
                    mOpenImgListener.openImg(item.getImgs(), pos);
                }
            });
        }
    }

    public void openImgListener(OpenImgListener openImgListener) {
        this.mOpenImgListener = openImgListener;
    }

    public interface OpenImgListener {
        void openImg(List<String> imgs, int pos);
    }


}
