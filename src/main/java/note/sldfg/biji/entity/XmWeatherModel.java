/*
 * Public fields follow the nesting of the weather API's answer, so they can be filled by name.
 * Most values sit under a value key, which the generic Value wrapper models.
 */
package note.sldfg.biji.entity;

import java.util.List;

/**
 * The weather API's answer, only the fields TianqiFragment reads.
 */
public class XmWeatherModel {
    public Current current;
    public Daily forecastDaily;
    public Hourly forecastHourly;

    public static class Value<T> {
        public T value;
    }

    public static class Current {
        public Value<String> temperature;
        public String weather;
    }

    public static class Range {
        public String from;
        public String to;
    }

    public static class Daily {
        public Value<List<Range>> temperature;
    }

    public static class Hourly {
        public HourlyTemperature temperature;
        public Value<List<String>> weather;
    }

    /**
     * The hourly temperature has a pubTime beside its list of values, so it extends Value instead
     * of being wrapped in one.
     */
    public static class HourlyTemperature extends Value<List<String>> {
        public String pubTime;
    }
}
