// Stand-in for LitePal: the base class of stored models.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** The row this model was found as. */
    private long baseObjId;

    public boolean save() {
        return LitePal.save(this);
    }

    /** Deletes the row this model was found as. */
    public int delete() {
        return LitePal.deleteAll(getClass(), "id=?", String.valueOf(baseObjId));
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }
}
