/*
 * Shows image paths or URLs as rounded, center-cropped thumbnails in item_note_img rows, loading
 * each one with Glide. The constructor takes no list, so items are supplied later through the
 * adapter's data methods.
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

public class NoteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NoteAdapter() {
        super(R.layout.item_note_img);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // CenterCrop runs before RoundedCorners, so the 10px corners are cut on the already
        // cropped bitmap; in the other order, the crop could trim the rounded corners away.
        Glide.with(getContext()).load(item)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                .into((ImageView) helper.findView(R.id.img));
    }
}
