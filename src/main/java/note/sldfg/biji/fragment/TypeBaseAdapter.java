/*
 * Adapter over a list of TypeBean that draws each entry as an icon with its name. The entry at
 * selectPos shows the bean's selected image, and all others show the normal image.
 */
package note.sldfg.biji.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import note.sldfg.biji.R;
import note.sldfg.biji.entity.TypeBean;

public class TypeBaseAdapter extends BaseAdapter {
    Context context;
    List<TypeBean> mDatas;
    /**
     * Index of the highlighted entry, the first by default; a change shows only when getView runs
     * again for the affected rows.
     */
    int selectPos = 0;

    public TypeBaseAdapter(Context context, List<TypeBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a fresh item view is inflated on every call.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recordfrag_gv, parent, false);
        ImageView imageView = itemView.findViewById(R.id.item_recordfrag_iv);
        TextView textView = itemView.findViewById(R.id.item_recordfrag_tv);
        final TypeBean typeBean = mDatas.get(position);

        textView.setText(typeBean.getTypename());
        // Only one position matches selectPos, so at most one entry uses the selected image.
        if (selectPos == position) {
            imageView.setImageResource(typeBean.getSimageId());
        } else {
            imageView.setImageResource(typeBean.getImageId());
        }

        return itemView;
    }
}
