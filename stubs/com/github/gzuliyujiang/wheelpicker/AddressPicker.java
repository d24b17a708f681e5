// Stand-in for AndroidPicker (wheelpicker): a plain dialog over the app's assets/city.csv.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddressPicker {
    public interface OnAddressPickedListener {
        void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
    }

    private final Activity activity;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /** The table has no counties, so every mode picks a province and a city, with county null. */
    public void setAddressMode(int mode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    /** Lists the provinces, then the picked province's cities; picking a city calls the listener. */
    public void show() {
        Map<String, List<String>> table = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                activity.getAssets().open("city.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] cols = line.split(",");
                table.computeIfAbsent(cols[0], k -> new ArrayList<>()).add(cols[1]);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        String[] provinces = table.keySet().toArray(new String[0]);
        // Two list dialogs stand in for the library's wheel dialog, and a pick calls the listener
        // at once rather than on a confirm button.
        new AlertDialog.Builder(activity).setTitle("选择省份").setItems(provinces, (d, i) -> {
            String[] cities = table.get(provinces[i]).toArray(new String[0]);
            new AlertDialog.Builder(activity).setTitle("选择城市").setItems(cities, (d2, j) ->
                    listener.onAddressPicked(new ProvinceEntity(provinces[i]), new CityEntity(cities[j]), null))
                    .show();
        }).show();
    }
}
