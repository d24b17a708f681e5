/*
 * Binds JizhangModel rows in item_activity_more, loading the img with Glide and showing the title
 * framed by hash marks.
 */
package note.sldfg.biji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import note.sldfg.biji.R;
import note.sldfg.biji.entity.JizhangModel;

public class Tab3MoreAdapter extends BaseQuickAdapter<JizhangModel, BaseViewHolder> {
    public Tab3MoreAdapter() {
        super(R.layout.item_activity_more);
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
