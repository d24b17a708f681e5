package note.sldfg.biji;

import android.app.Application;
import android.content.Context;

import note.sldfg.biji.ad.TTAdManagerHolder;
import note.sldfg.biji.entity.DBManager;

import org.litepal.LitePal;

import rxhttp.wrapper.param.RxHttp;

/**
 * Keeps the application context for {@link #getContext()}, starts LitePal and the ad SDK, and opens
 * the accounts database for the screens that are started without MainActivity.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    /** The app's server; the system property biji.server points it elsewhere (the start and the tests use stubs/). */
    public static String getServerUrl() {
        return System.getProperty("biji.server", "http://203.0.113.10/");
    }

    /** The weather API; the system property biji.weather points it elsewhere. */
    public static String getWeatherUrl() {
        return System.getProperty("biji.weather", "https://weatherapi.market.xiaomi.com");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        LitePal.initialize(this);
        RxHttp.init(App::getServerUrl);
        TTAdManagerHolder.init(null);
        DBManager.initDB(this);
    }
}
