package note.sldfg.biji;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * Robolectric's application in every test. Retrofit picks its callback thread once, by java.vm.name:
 * "Dalvik" makes it deliver on the main looper as it does on a phone. Outside hosts (pictures that
 * Glide loads, article pages) go to a proxy on a closed loopback port; loopback servers stay reachable.
 * The host has shared storage, as a phone has.
 */
public class TestApp extends App {
    static {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Override
    public void onCreate() {
        ShadowEnvironment.addExternalDir("sdcard");
        super.onCreate();
    }
}
