/*
 * Holds one bar of the month chart: a day of the month and the money summed over that day's
 * records.
 */
package note.sldfg.biji.entity;

public class BarChartItemBean {
    int day;
    float summoney;

    public BarChartItemBean(int day, float summoney) {
        this.day = day;
        this.summoney = summoney;
    }

    public int getDay() {
        return day;
    }

    public float getSummoney() {
        return summoney;
    }
}
