/*
 * Drives a media picker grid. Each row shows a thumbnail, its duration, a video badge when the
 * flag is 2, and a check mark when its position is in checkMap. Tapping a row toggles that
 * position in checkMap and rebinds the row, so checkMap always holds the current selection.
 */
package note.sldfg.biji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;

import note.sldfg.biji.R;
import note.sldfg.biji.entity.MediaModel;

public class PickerPhotoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    /**
     * Keys are adapter positions taken at bind time; the values are the MediaModel items shown at
     * those positions.
     */
    public HashMap<Integer, MediaModel> checkMap = new HashMap<>();

    public PickerPhotoAdapter() {
        super(R.layout.item_picker_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MediaModel item) {
        ImageView iv = helper.getView(R.id.iv_item1);
        Glide.with(getContext()).load(item.getPath()).placeholder(R.mipmap.ic_video).into(iv);
        helper.setVisible(R.id.layoutVideo, item.getFlag() == 2);
        helper.setText(R.id.tv_time,item.getDuration());
        // Captured once per bind and used by the click lambda below.
        int pos = helper.getAdapterPosition();
        helper.setVisible(R.id.iv_item2, checkMap.containsKey(pos));

        // 点击切换选中状态
        helper.itemView.setOnClickListener(v -> {
            if (checkMap.containsKey(pos)){
                checkMap.remove(pos);
            }else {
                checkMap.put(pos,item);
            }
            // Rebinding this row runs convert again, which shows or hides the check mark to match
            // checkMap.
            notifyItemChanged(pos);
        });
    }
}
