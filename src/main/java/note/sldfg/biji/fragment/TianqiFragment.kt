/*
 * Shows the current weather and an hourly forecast for one saved city. On setup it restores the
 * city from preferences and starts an asynchronous Retrofit request. The response becomes one
 * list: the first entry is the current summary and the rest are hourly entries. `show` then fills
 * the header views and the horizontal adapter from that list. `over(false)` and `over(true)` lock
 * and unlock the controls around each request. Tapping the title plays a video ad, and closing the
 * ad opens a city picker whose choice is saved and then loaded.
 */
package note.sldfg.biji.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale

import note.sldfg.biji.App
import note.sldfg.biji.R
import note.sldfg.biji.ad.AdFragment
import note.sldfg.biji.adapter.Main1Adapter
import note.sldfg.biji.api.WeatherService
import note.sldfg.biji.entity.WeatherModel
import note.sldfg.biji.entity.XmWeatherModel
import note.sldfg.biji.util.CityDbUtil
import note.sldfg.biji.util.SpUtils
import note.sldfg.biji.util.XmWeatherUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TianqiFragment : AdFragment() {
    private lateinit var spUtils: SpUtils
    /**
     * The adapter holds this same instance, which is changed in place, so the adapter sees new
     * data only after `notifyDataSetChanged`; index 0 is always the current summary.
     */
    private lateinit var data: LinkedList<WeatherModel>
    private lateinit var adapter: Main1Adapter

    // 默认查询北京天气
    private var cityNum = "101010100"
    /**
     * Saved together with the city and number, but only `city` is shown in the title.
     */
    private var province = "北京"
    private var city = "北京"
    override fun getLayoutId(): Int {
        return R.layout.fragment_main1
    }

    /**
     * The list, adapter and preferences are set up before `loadData`, because its callback writes
     * into `data` and `adapter`; each saved value falls back to the default field value when
     * absent.
     */
    override fun initKotlinWidget() {
        requireView().findViewById<TextView>(R.id.tv_main1_title)
                .setOnClickListener { showVideoAd() }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.ib_main1_refresh)
                .setOnClickListener {
                    // The title and refresh controls are disabled before the request, so a second
                    // request can't start while one is in flight.
                    over(false)
                    loadData()
                }
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler_main1)
        recycler.layoutManager = manager
        data = LinkedList<WeatherModel>()
        adapter = Main1Adapter(data)
        recycler.adapter = adapter
        spUtils = SpUtils(context, "weather_radar")
        province = spUtils.getValue("weather_province", province)
        cityNum = spUtils.getValue("weather_city_num", cityNum)
        city = spUtils.getValue("weather_city", city)
        loadData()
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // `post` queues the picker on the view's message queue, so it opens after the ad-close
        // handling has returned.
        requireView().findViewById<QMUIAlphaImageButton>(R.id.ib_main1_refresh).post(Runnable { selectCity() })
    }

    /**
     * A new Retrofit client is built on every call; `enqueue` runs the request off the main thread
     * and delivers the callbacks on the main thread.
     */
    private fun loadData() {
        // 接口调用
        val retrofit = Retrofit.Builder()
                .baseUrl(App.getWeatherUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val service = retrofit.create(WeatherService::class.java)
        val call = service.getWeather("0",
                "0", "weathercn:$cityNum", "1", "YOUR_APP_KEY",
                "YOUR_SIGN", "false", "zh_cn")
        call.enqueue(object : Callback<XmWeatherModel?> {
            override fun onResponse(call: Call<XmWeatherModel?>, response: Response<XmWeatherModel?>) {
                // The page's view is gone when another tab was selected meanwhile.
                view ?: return
                // Only a 2xx response reaches the parser; other status codes show a toast and
                // unlock the controls.
                if (response.isSuccessful) {
                    loadData(response.body())
                } else {
                    Toast.makeText(context, "天气查询失败！", Toast.LENGTH_LONG).show()
                    over(true)
                }
            }

            override fun onFailure(call: Call<XmWeatherModel?>, t: Throwable) {
                view ?: return
                Toast.makeText(context, "天气查询错误！", Toast.LENGTH_LONG).show()
                over(true)
            }
        })
    }

    /**
     * Rebuilds the whole list: one current entry that uses day 0 of the daily forecast for the
     * low/high range, then one entry per hourly temperature, labelled with the clock hour.
     */
    private fun loadData(model: XmWeatherModel?) {
        model ?: return
        data.clear()
        val weatherModel = WeatherModel()
        weatherModel.temperature = model.current.temperature.value
        weatherModel.icon = XmWeatherUtils.weatherIconUtils(model.current.weather)
        weatherModel.bg = XmWeatherUtils.weatherBgUtils(model.current.weather)
        weatherModel.title = XmWeatherUtils.weatherTextUtils(model.current.weather)
        weatherModel.time = "NOW"
        weatherModel.from = model.forecastDaily.temperature.value[0].from + " ℃"
        weatherModel.to = model.forecastDaily.temperature.value[0].to + " ℃"
        data.addFirst(weatherModel)
        // If the publish time can't be parsed, the labels start at 00:00.
        var hour = 0
        try {
            val isoFormatter = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssXXX", Locale.CHINA)
            val date = isoFormatter.parse(model.forecastHourly.temperature.pubTime) ?: return
            // The same formatter is reused to print only the hour (0–23) in the device's default
            // time zone.
            isoFormatter.applyPattern("H")
            hour = isoFormatter.format(date).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val temperatures = model.forecastHourly.temperature.value
        val weatherCodes = model.forecastHourly.weather.value
        for (i in temperatures.indices) {
            val temp = WeatherModel()
            temp.temperature = temperatures[i]
            temp.icon = XmWeatherUtils.weatherIconUtils(weatherCodes[i])
            // The labels wrap past midnight: if the hour is 22 and i is 3, then 25 becomes 1.
            var time = i + hour
            if (time >= 24) {
                time -= 24
            }
            // Single digits are zero-padded, so 7 becomes "07:00".
            if (time < 10) {
                temp.time = "0$time:00"
            } else {
                temp.time = "$time:00"
            }
            data.addLast(temp)
        }
        show()
    }

    /**
     * Reads `data.first`, which is never empty here because `loadData(model)` adds the current
     * entry before calling `show`.
     */
    private fun show() {
        requireView().findViewById<TextView>(R.id.tv_main1_title).text = city
        requireView().findViewById<TextView>(R.id.tv_main1_1).text = data.first.temperature
        requireView().findViewById<TextView>(R.id.tv_main1_2).text = data.first.title
        requireView().findViewById<TextView>(R.id.tv_main1_3).text = data.first.from
        requireView().findViewById<TextView>(R.id.tv_main1_4).text = data.first.to
        requireView().findViewById<ImageView>(R.id.iv_main1_bg).setImageResource(data.first.bg)
        // The full list was replaced, so the whole list is refreshed and scrolled back to the
        // current entry.
        adapter.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.recycler_main1).scrollToPosition(0)
        over(true)
    }

    /**
     * `load` = true means loading has finished: the content is shown, the controls are re-enabled
     * and the spinner is hidden after 500 ms. `false` shows the spinner and disables the controls
     * but leaves the content as it is.
     */
    private fun over(load: Boolean) {
        if (load) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_main1).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_main1_title).isEnabled = true
            requireView().findViewById<QMUIAlphaImageButton>(R.id.ib_main1_refresh).isEnabled = true
            requireView().findViewById<ProgressBar>(R.id.progress_main1).postDelayed(object : Runnable {
                override fun run() {
                    // This uses `view?` because the page's view may be gone by the time the delay
                    // ends.
                    view?.findViewById<ProgressBar>(R.id.progress_main1)?.visibility = View.GONE
                }
            }, 500)
        } else {
            requireView().findViewById<ProgressBar>(R.id.progress_main1).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_main1_title).isEnabled = false
            requireView().findViewById<QMUIAlphaImageButton>(R.id.ib_main1_refresh).isEnabled = false
        }
    }

    private fun selectCity() {
        val picker = AddressPicker(requireActivity())
        // 仅选择省、市两级
        picker.setAddressMode(1)
        // The county is ignored, and a null province or city name is passed on as an empty string.
        picker.setOnAddressPickedListener { p: ProvinceEntity, c: CityEntity, _: CountyEntity? ->
            changeCity(p.name ?: "", c.name ?: "")
        }
        picker.show()
    }

    private fun changeCity(newProvince: String, newCity: String) {
        // The number is looked up by city name alone; an empty or null result leaves all state
        // unchanged.
        val newCityNum = CityDbUtil.queryCityNumByName(newCity)
        if (TextUtils.isEmpty(newCityNum)) {
            Toast.makeText(activity, "暂不支持该城市", Toast.LENGTH_SHORT)
                    .show()
            return
        }
        province = newProvince
        city = newCity
        cityNum = newCityNum
        // These are the same keys that `initKotlinWidget` reads, so the choice is restored on the
        // next setup.
        spUtils.putValue("weather_province", province)
        spUtils.putValue("weather_city_num", cityNum)
        spUtils.putValue("weather_city", city)
        over(false)
        loadData()
    }
}
