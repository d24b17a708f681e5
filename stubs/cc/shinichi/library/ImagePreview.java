// Stand-in for ImagePreview: shows a picture list full screen in a dialog, swiping from the index.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreview {
    private Context context;
    private int index;
    private List<String> images;
    private boolean showClose;

    /**
     * Returns a new builder on each call; the library's getInstance returns one shared instance.
     */
    public static ImagePreview getInstance() {
        return new ImagePreview();
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        this.images = images;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        this.showClose = show;
        return this;
    }

    // The stand-in has no download button.
    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public void start() {
        // Shows a full-screen dialog with a ViewPager2, where the library starts its own preview
        // activity.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView iv = new ImageView(parent.getContext());
                iv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(iv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Glide.with(context).load(images.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        pager.setCurrentItem(index, false);
        root.addView(pager);
        if (showClose) {
            Button close = new Button(context);
            close.setText("关闭");
            close.setOnClickListener(v -> dialog.dismiss());
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(root);
        dialog.show();
    }
}
