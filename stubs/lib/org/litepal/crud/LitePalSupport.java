package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's model base class: save() writes the model's instance fields as one row of
 * its class's table, and delete() removes that row.
 */
public class LitePalSupport {
    public transient long id;

    public boolean save() {
        id = LitePal.insert(this);
        return id != -1;
    }

    public void delete() {
        if (id > 0) {
            LitePal.delete(this);
            id = 0;
        }
    }
}
