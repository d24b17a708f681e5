package note.sldfg.biji.util;

import java.io.IOException;

public class CityDbUtil {

    /**
     * The city's weather number from assets/city.csv (province,city,number); empty when it has none.
     */
    public static String queryCityNumByName(String name) {
        try {
            for (String line : FileUtils.getStringFromAssets("city.csv").split("\n")) {
                String[] cols = line.split(",", -1);
                if (cols[1].equals(name)) {
                    return cols[2];
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
