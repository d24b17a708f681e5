/*
 * Binds "hot" JizhangModel rows: a rounded, center-cropped image plus the miaoshu and redu texts
 * in item_tab3_hot.
 */
package note.sldfg.biji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import note.sldfg.biji.R;
import note.sldfg.biji.entity.JizhangModel;

public class Tab3HotAdapter extends BaseQuickAdapter<JizhangModel, BaseViewHolder> {
    public Tab3HotAdapter() {
        super(R.layout.item_tab3_hot);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, JizhangModel item) {
        // Cropping comes before rounding, so the 10px corners show on the final image; the
        // placeholder is shown while the image loads.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.launcher_icon)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.miaoshu, item.miaoshu);
        helper.setText(R.id.redu, item.redu );
    }
}
