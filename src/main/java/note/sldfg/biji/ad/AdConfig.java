package note.sldfg.biji.ad;

public class AdConfig {
    public static boolean adDisable = false;
    // 2 shows the full-screen video ad on the home screen
    public static int vacation = 1;

    public static String getAdAppId() {
        return "5000000";
    }
}
