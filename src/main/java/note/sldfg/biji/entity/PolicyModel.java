/*
 * Holds a response with an int code, msg text, and obj carrying privContent; the constants give
 * code values 1, 200 and 0.
 */
package note.sldfg.biji.entity;

public class PolicyModel {
    public int code;
    public String msg;
    public Obj obj;
    public static class Obj{
       public String privContent;
    }
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
}
