/*
 * Binds each WeatherModel to an item_main1 row: its temperature with ℃ appended, its time text,
 * and its icon.
 */
package note.sldfg.biji.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import note.sldfg.biji.R;
import note.sldfg.biji.entity.WeatherModel;

public class Main1Adapter  extends BaseQuickAdapter<WeatherModel, BaseViewHolder> {
    public Main1Adapter(@Nullable List<WeatherModel> data) {
        super(R.layout.item_main1, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WeatherModel item) {
        // getIcon must be a drawable resource id, since it goes to setImageResource; a temperature
        // of 25 is shown as "25℃".
        helper.setText(R.id.tv_item1, item.getTemperature() + "℃")
                .setText(R.id.tv_item2,item.getTime())
                .setImageResource(R.id.iv_item1,item.getIcon());
    }
}
