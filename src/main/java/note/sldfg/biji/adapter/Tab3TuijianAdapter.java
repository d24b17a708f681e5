/*
 * Binds recommended JizhangModel rows in item_tab3_tuijian: the img loaded with Glide and the
 * title framed by hash marks.
 */
package note.sldfg.biji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import note.sldfg.biji.R;
import note.sldfg.biji.entity.JizhangModel;

public class Tab3TuijianAdapter extends BaseQuickAdapter<JizhangModel, BaseViewHolder> {

    public Tab3TuijianAdapter() {
        super(R.layout.item_tab3_tuijian);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, JizhangModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.launcher_icon)
                .into((ImageView) helper.findView(R.id.img));
        // A title of "abc" is shown as "# abc #", and a null title becomes "# null #" through
        // string concatenation.
        helper.setText(R.id.title,"# "+item.title+" #");
    }
}
