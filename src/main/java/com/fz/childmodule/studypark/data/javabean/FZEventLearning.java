/*
 * An event carrying one album, with isEmpty fixed at construction; later changes to album do not
 * update it.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZEventLearning implements IKeep {
    public boolean isEmpty;
    public FZCourseAlbum album;

    public FZEventLearning(FZCourseAlbum album) {
        this.album = album;
        this.isEmpty = null == album;
    }
}
