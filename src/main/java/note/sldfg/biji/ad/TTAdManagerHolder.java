/*
 * Handles one-time setup of the ad SDK and the user's personalized-ads switch. init passes through
 * to doInit. On the first call, doInit builds a config from AdConfig and the stored switch, hands
 * it to TTAdSdk.init, and sets a static flag. Later calls skip the SDK and just report success to
 * the callback. The switch is stored in the "ADNotice" preferences under "isOpen", and
 * updateNotice both saves it and pushes the matching data to the running SDK.
 */
package note.sldfg.biji.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import note.sldfg.biji.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class TTAdManagerHolder {
    /**
     * Set as soon as TTAdSdk.init is called, before its callback has run, so every later init call
     * goes straight to callback.success().
     */
    private static boolean sInit;
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        doInit(callback);
    }

    //接入网盟广告sdk的初始化操作，只执行一次
    private static void doInit(TTAdSdk.InitCallback callback) {
        if (!sInit) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            sInit = true;
        } else {
            // A null callback is allowed; on repeat calls nothing else happens.
            if (callback != null) {
                callback.success();
            }
        }
    }

    private static TTAdConfig buildConfig() {
        // The two branches differ only in calling directDownloadNetworkType() with no arguments
        // when vacation is not 2; all other options are the same.
        if (AdConfig.vacation == 2)
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .data(getData(getNoticeState()))
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .debug(false)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .supportMultiProcess(false)//是否支持多进程
                    .build();
        else
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .directDownloadNetworkType()
                    .data(getData(getNoticeState()))
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(false)
                    .supportMultiProcess(false)//是否支持多进程
                    .build();
    }

    //保存个性化广告开关并更新广告配置
    public static void updateNotice(boolean b){
        // apply() writes to disk in the background, but the in-memory value changes at once, so
        // getNoticeState sees it straight away.
        App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .edit().putBoolean("isOpen", b).apply();
        //更新广告配置信息
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(getData(b))
                .build());
    }
    /**
     * Defaults to true when nothing was saved, so personalized ads stay on until
     * updateNotice(false) is called.
     */
    public static boolean getNoticeState() {
        return  App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .getBoolean("isOpen", true);
    }
    /**
     * 服务端配置开关，用于设置是否允许获取个性化推荐广告
     */
    private static String getData(boolean b) {
        // For example, getData(true) returns [{"name":"personal_ads_type","value":"1"}], and false
        // gives "0" as the value.
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            //广告开关参数，"0"表示不允许开启个性化推荐等广告
            object.put("name", "personal_ads_type");
            //"0"不允许，"1"允许
            object.put("value",b ?"1":"0");
            array.put(object);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached only if building the JSON throws, and the empty string is then passed to
        // data().
        return "";
    }

}
