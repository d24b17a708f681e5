// Stand-in for the weather API: answers /wtr-v3/weather/all from stubs/server/weather.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class WeatherServer {
    /** The locationKey of the last request. */
    public static volatile String lastLocationKey;
    private static HttpServer server;

    public static synchronized String start() {
        if (server == null) {
            server = AppServer.loopback();
            server.createContext("/wtr-v3/weather/all", WeatherServer::weather);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void weather(HttpExchange ex) throws IOException {
        String key = "";
        String query = ex.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("locationKey=")) key = pair.substring(12);
        }
        lastLocationKey = key;
        JsonObject all = new Gson().fromJson(Files.readString(Path.of("stubs/server/weather.json")), JsonObject.class);
        JsonObject city = all.getAsJsonObject(key);
        if (city == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        // The hourly forecast starts at the current hour, in this machine's time zone.
        city.getAsJsonObject("forecastHourly").getAsJsonObject("temperature").addProperty("pubTime",
                ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:00:00xxx")));
        AppServer.send(ex, "application/json; charset=utf-8", city.toString());
    }
}
