/*
 * A note saved through LitePal, with time and date strings, the content, a perfectTime string and
 * a list of image strings. It holds no logic; saving and querying go through the LitePalSupport
 * methods it inherits.
 */
package note.sldfg.biji.entity;

import org.litepal.crud.LitePalSupport;

import java.util.List;

public class DataModel extends LitePalSupport {
    private String time;
    private String date;
    private String content;
    private String perfectTime;
    private List<String> imgs;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPerfectTime() {
        return perfectTime;
    }

    public void setPerfectTime(String perfectTime) {
        this.perfectTime = perfectTime;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
