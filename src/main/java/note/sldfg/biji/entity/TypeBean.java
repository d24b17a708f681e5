/*
 * One choice in the record form: a type name, the icon ids for the normal and selected states, and
 * its kind. DBManager.getTypeList gives every type the same pair of mipmaps.
 */
package note.sldfg.biji.entity;

public class TypeBean {
    String typename;
    int imageId;
    int simageId;
    int kind;

    public TypeBean(String typename, int imageId, int simageId, int kind) {
        this.typename = typename;
        this.imageId = imageId;
        this.simageId = simageId;
        this.kind = kind;
    }

    public String getTypename() {
        return typename;
    }

    public int getImageId() {
        return imageId;
    }

    public int getSimageId() {
        return simageId;
    }
}
