/*
 * An immutable media item made of a file path, a type flag and a duration string.
 * MediaUtils.loadPictures builds images with flag 1 and an empty duration.
 */
package note.sldfg.biji.entity;

public class MediaModel {
    private final String path;
    // 2 = video
    private final int flag;
    private final String duration;

    public MediaModel(String path, int flag, String duration) {
        this.path = path;
        this.flag = flag;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getFlag() {
        return flag;
    }

    public String getDuration() {
        return duration;
    }
}
