/*
 * Grid entry pairing an image file with an id; id 0 marks the add tile.
 */
package com.dt.fifth.modules.record.share;

import java.io.File;

public class RecordShareBean {
    public int id;
    public File file;

    public RecordShareBean(int id, File file) {
        this.id = id;
        this.file = file;
    }

    public RecordShareBean() {

    }
}
