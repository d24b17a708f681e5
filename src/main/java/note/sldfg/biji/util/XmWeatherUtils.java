/*
 * Turns a weather code string into an icon drawable, a background drawable and a Chinese text.
 * Icon and background share one lookup: the code indexes GROUP, and the digit found there picks
 * the entry in ICON and BG. Codes that are not numbers, are negative or are past the table fall
 * into group 5.
 */
package note.sldfg.biji.util;

import note.sldfg.biji.R;

/**
 * Icon, background and text of the weather API's codes.
 */
public class XmWeatherUtils {
    private static final String[] TEXT = {"晴", "多云", "阴", "阵雨", "雷阵雨", "雷阵雨伴有冰雹", "雨夹雪",
            "小雨", "中雨", "大雨", "暴雨", "大暴雨", "特大暴雨", "阵雪", "小雪", "中雪", "大雪", "暴雪", "雾",
            "冻雨", "沙尘暴", "小到中雨", "中到大雨", "大到暴雨", "暴雨到大暴雨", "大暴雨到特大暴雨", "小到中雪",
            "中到大雪", "大到暴雪", "浮尘", "扬沙", "强沙尘暴"};
    // The group of each code in TEXT: 0 晴, 1 多云, 2 阴, 3 雨, 4 雪, 5 雾、霾、沙尘 (also other codes)
    private static final String GROUP = "01233333333334444453533333444555";
    private static final int[] ICON = {R.drawable.weather_sun, R.drawable.weather_cloud, R.drawable.weather_overcast,
            R.drawable.weather_rain, R.drawable.weather_snow, R.drawable.weather_fog};
    private static final int[] BG = {R.drawable.weather_bg_sun, R.drawable.weather_bg_cloud,
            R.drawable.weather_bg_overcast, R.drawable.weather_bg_rain, R.drawable.weather_bg_snow,
            R.drawable.weather_bg_fog};

    /**
     * null and non-numeric strings both make parseInt throw, so both become -1.
     */
    private static int code(String weather) {
        try {
            return Integer.parseInt(weather);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int group(String weather) {
        int code = code(weather);
        // Example: "7" reads GROUP digit 3, so ICON[3] and BG[3] are used. "53" is past the
        // 32-character table, so group 5 applies.
        return code >= 0 && code < GROUP.length() ? GROUP.charAt(code) - '0' : 5;
    }

    public static int weatherIconUtils(String weather) {
        return ICON[group(weather)];
    }

    public static int weatherBgUtils(String weather) {
        return BG[group(weather)];
    }

    public static String weatherTextUtils(String weather) {
        int code = code(weather);
        // 53 lies beyond TEXT's 32 entries, so it is checked before the range test. Other codes
        // outside the table, such as "99", give 未知.
        if (code == 53) {
            return "霾";
        }
        return code >= 0 && code < TEXT.length ? TEXT[code] : "未知";
    }
}
