/*
 * Feeds JizhangModel items to a banner. Each page is an ImageView created in code that fills its
 * parent and is center-cropped. On bind, Glide loads the item's img into it, with a placeholder
 * shown while the image loads.
 */
package note.sldfg.biji.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import note.sldfg.biji.R;
import note.sldfg.biji.entity.JizhangModel;

public class Tab3BannerAdapter extends BannerAdapter<JizhangModel, Tab3BannerAdapter.BannerViewHolder> {
    private List<JizhangModel> data;
    public Tab3BannerAdapter(List<JizhangModel> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes each page fill the whole banner, since no layout
        // is inflated.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, JizhangModel data, int position, int size) {
        // Passing the item view scopes the Glide request to the screen that hosts it.
        Glide.with(holder.itemView)
                .load(data.img)
                .placeholder(R.drawable.placeholder)
                .into(holder.imageView);
    }

    /**
     * Keeps the ImageView as a typed field, so onBindView can use it without casting itemView.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
