/*
 * Loads each image string into an item_tab2_img cell with Glide, showing the launcher icon while
 * it loads. Tab2Adapter uses it as the inner grid adapter and fills it with addData.
 */
package note.sldfg.biji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import note.sldfg.biji.R;

public class Tab2ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Tab2ImgAdapter() {
        super(R.layout.item_tab2_img);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        Glide.with(getContext())
                .load(item).placeholder(R.mipmap.launcher_icon)
                .into((ImageView) helper.findView(R.id.img));

    }
}
